/*
 * Eight long slots with value equality and a 31-based hash over all of them in order.
 */
package unnamed;

public final class LongVector8 {
    public long pos0;

    public long pos1;

    public long pos2;

    public long pos3;

    public long pos4;

    public long pos5;

    public long pos6;

    public long pos7;

    @Override
    public final int hashCode() {
        long l1 = this.pos0;
        // Each step multiplies the running hash by 31 and adds the next Long.hashCode, which XORs
        // the high and low 32 bits. For example, all zeros hash to 0.
        return ((((((((Long.hashCode(l1) * 31 + Long.hashCode(this.pos1)) * 31 + Long.hashCode(this.pos2)) * 31 + Long.hashCode(this.pos3)) * 31 + Long.hashCode(this.pos4)) * 31 + Long.hashCode(this.pos5)) * 31 + Long.hashCode(this.pos6)) * 31 + Long.hashCode(this.pos7))
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        // Two vectors are equal only when all eight slots match pair by pair.
        if (other == null || !(other instanceof LongVector8))
            return false;
        long l = this.pos0;
        LongVector8 that = (LongVector8) other;
        return l == that.pos0 && this.pos1 == that.pos1 && this.pos2 == that.pos2
                && this.pos3 == that.pos3 && this.pos4 == that.pos4 && this.pos5 == that.pos5
                && this.pos6 == that.pos6 && this.pos7 == that.pos7;
    }
}
