/*
 * Immutable label placement made of x, y, width and an align code stored as a byte. Two helpers
 * shift the box by scale factors and pack the resulting point into one long.
 */
package unnamed;

public final class LabelBox {
    public final float x;
    public final float y;
    public final float width;
    public final byte align;

    public LabelBox(float x, float y, float width, int align) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.align = (byte) align;
    }

    @Override
    public final int hashCode() {
        int xHash = Float.hashCode(this.x) * 31;
        int withY = DataClassHelpers.hashFloat(this.y, xHash, 31);
        int withWidth = DataClassHelpers.hashFloat(this.width, withY, 31);
        return Integer.hashCode(this.align) + withWidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        LabelBox box = other instanceof LabelBox ? ((LabelBox) other) : null;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return box != null && Float.compare(this.x, box.x) == 0 && Float.compare(this.y, box.y) == 0 && Float.compare(this.width, box.width) == 0 && this.align == box.align;
    }

    @Override
    public final String toString() {
        String alignName = LabelAlign.describe(this.align);
        return DataClassHelpers.startBuilder("LabelBox(x=", this.x, ", y=", this.y, ", width=").append(this.width).append(", align=").append(alignName).append(")").toString();
    }

    // x goes into the high 32 bits, y into the low 32 bits
    public final long packedPosition(float scale) {
        // Subtracts 6*scale from x and adds 20*scale to y: x 100, y 50 and scale 2 give 88 and 90.
        float _x = this.x - 6.0F * scale;
        float _y = 40.0F * scale / 2.0F + this.y;
        long packed = ((long) Float.floatToRawIntBits(_x)) << 32;
        // The mask keeps y's sign bit from spreading into x's upper half.
        packed |= Float.floatToRawIntBits(_y) & 0xffffffffL;

        return packed;
    }

    public final long packedOffset(float scale, float scale2) {
        // Moves x to the box's scaled right edge and takes 4*scale2 off y: x 10, width 50 and
        // scale 2 give 110, and y 30 with scale2 1.5 gives 24.
        float _x = this.width * scale + this.x;
        float _y = this.y - 4.0F * scale2;
        long packed = ((long) Float.floatToRawIntBits(_x)) << 32;
        packed |= Float.floatToRawIntBits(_y) & 0xffffffffL;

        return packed;
    }
}
