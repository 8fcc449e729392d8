/*
 * Converts one coordinate from one layout scope into another, fixing the other axis at the source
 * scope's centre.
 */
package unnamed;

public final class FloatTransformer {
    public final byte mode;
    public final BinaryFunction transformer;

    public FloatTransformer(BinaryFunction binaryFunction, byte b) {
        this.mode = b;
        this.transformer = binaryFunction;
    }

    public final float transform(float f, LayoutScope layoutScope, LayoutScope layoutScope2) {
        // Sizes hold width and height as ints in the high and low 32 bits, and points hold x and y
        // float bits the same way. For example, mode 0 with width 200 maps (100.0, f) into
        // layoutScope2 and returns its y. Any other mode maps (f, half height) and returns its x.
        switch (this.mode) {
            case 0:
                long size = layoutScope.getSize();
                float halfWidth = (int) (size >> 32) / 2.0f;
                long point = ((long) Float.floatToRawIntBits(halfWidth) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
                return Float.intBitsToFloat((int) (layoutScope2.localPositionOf(layoutScope, point) & 4294967295L));
            default:
                float halfHeight = (int) (layoutScope.getSize() & 4294967295L) / 2.0f;
                return Float.intBitsToFloat((int) (layoutScope2.localPositionOf(layoutScope, ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(halfHeight) & 4294967295L)) >> 32));
        }
    }
}
