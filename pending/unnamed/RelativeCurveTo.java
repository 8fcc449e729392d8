/*
 * Path command holding two relative control offsets, with value equality over its four floats and
 * a matching hash and string form.
 */
package unnamed;

public final class RelativeCurveTo extends PathCommand {
    public float dx1;

    public float dy1;

    public float dx2;

    public float dy2;

    public RelativeCurveTo(int flags) {
        super(flags);
    }

    @Override
    public final int hashCode() {
        // Folds the four float hashes in field order with factor 31, so equal fields give equal
        // hashes. The flags given to the super constructor play no part.
        return ((((Float.hashCode(this.dx1) * 31 + Float.hashCode(this.dy1)) * 31 +
                Float.hashCode(this.dx2)) * 31 + Float.hashCode(this.dy2))
        );
    }

    @Override
    public final String toString() {
        float f1 = this.dx1;
        float f2 = this.dy1;
        float f3 = this.dx2;
        float f4 = this.dy2;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RelativeReflectiveCurveTo(dx1=");
        stringBuilder.append(f1);
        stringBuilder.append(", dy1=");
        stringBuilder.append(f2);
        stringBuilder.append(", dx2=");
        stringBuilder.append(f3);
        stringBuilder.append(", dy2=");
        stringBuilder.append(f4);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof RelativeCurveTo))
            return false;
        RelativeCurveTo that = (RelativeCurveTo) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with Float.hashCode and keeps equals and hashCode consistent.
        return Float.compare(this.dx1, that.dx1) == 0 && Float.compare(this.dy1, that.dy1) == 0
                && Float.compare(this.dx2, that.dx2) == 0 && Float.compare(this.dy2, that.dy2) == 0;
    }
}
