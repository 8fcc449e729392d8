/*
 * A path segment holding four mutable float coordinates, with equality, hash and text built from
 * them.
 */
package unnamed;

public final class QuadToSegment extends PathSegment {
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    public QuadToSegment(int type) {
        super(type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuadToSegment)) return false;

        QuadToSegment segment = (QuadToSegment) other;

        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0; the type given to the
        // superclass is not compared.
        if (Float.compare(x1, segment.x1) != 0) return false;
        if (Float.compare(y1, segment.y1) != 0) return false;
        if (Float.compare(x2, segment.x2) != 0) return false;
        return Float.compare(y2, segment.y2) == 0;
    }

    @Override
    public int hashCode() {
        // x1 is multiplied by 31, y1 and x2 are folded in by HashUtils.hashFloat, and y2 is added
        // last.
        int result = Float.hashCode(x1) * 31;
        result = HashUtils.hashFloat(y1, result, 31);
        result = HashUtils.hashFloat(x2, result, 31);
        return Float.hashCode(y2) + result;
    }

    @Override
    public String toString() {
        float v1 = x1;
        float v2 = y1;
        float v3 = x2;
        float v4 = y2;

        return HashUtils.startBuilder("QuadTo(x1=", v1, ", y1=", v2, ", x2=")
                .append(v3)
                .append(", y2=")
                .append(v4)
                .append(")")
                .toString();
    }
}
