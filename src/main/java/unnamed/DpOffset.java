/*
 * Holds an x/y pair packed into one long. Equality and hashing use the packed bits, and toString
 * prints both coordinates or the unspecified label.
 */
package unnamed;

public final class DpOffset {
    public long packed;

    @Override
    public final boolean equals(Object other) {
        return (other instanceof DpOffset) && packed == ((DpOffset) other).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        long v = packed;
        // 9205357640488583168L is the unspecified sentinel.
        if (v != 0x7FC00000_7FC00000L) {
            // x comes from the high 32 bits and y from the low 32 bits.
            float x = Float.intBitsToFloat((int) (v >> 32));
            float y = Float.intBitsToFloat((int) (v));
            return "(" + Dp.describe(x) + ", " + Dp.describe(y) + ")";
        }
        return "DpOffset.Unspecified";
    }
}
