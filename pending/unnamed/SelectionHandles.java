/*
 * Holds the accessibility key for selection handle info and a helper for packed float pairs.
 */
package unnamed;

public abstract class SelectionHandles {
    public static final AccessibilityKey selectionHandleInfo = new AccessibilityKey("SelectionHandleInfo");

    /**
     * Unpacks floats from the high and low 32 bits, subtracts 1 from the low one and repacks.
     * Example: (3f, 5f) becomes (3f, 4f).
     */
    public static final long decrementPackedY(long packed) {
        float f = Float.intBitsToFloat((int) (packed >> 32));
        float f2 = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        float decremented = f2 - 1.0f;
        return (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(decremented) & 0xFFFFFFFFL);
    }
}
