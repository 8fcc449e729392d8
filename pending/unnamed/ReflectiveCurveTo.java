/*
 * A path command holding two control points, with value equality over those four floats.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathCommand {
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    public ReflectiveCurveTo(int flags) {
        // flags are passed to PathCommand and are not compared in equals.
        super(flags);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo other = (ReflectiveCurveTo) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0.
        if (Float.compare(this.x1, other.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, other.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other.x2) != 0) {
            return false;
        }
        if (Float.compare(this.y2, other.y2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each coordinate is folded in with the multiplier 31, in order x1, y1, x2, y2.
        int result = Float.hashCode(this.x1) * 31;
        result = HashUtils.combineFloat(this.y1, result, 31);
        result = HashUtils.combineFloat(this.x2, result, 31);
        return Float.hashCode(this.y2) + result;
    }

    @Override
    public final String toString() {
        float f = this.x1;
        float f2 = this.y1;
        float f3 = this.x2;
        float f4 = this.y2;
        StringBuilder sb = HashUtils.startString("ReflectiveCurveTo(x1=", f, ", y1=", f2, ", x2=");
        sb.append(f3);
        sb.append(", y2=");
        sb.append(f4);
        sb.append(")");
        return sb.toString();
    }
}
