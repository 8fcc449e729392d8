/*
 * Immutable pair of float offsets dx and dy, with value equality, a matching hash and readable
 * text built from both fields.
 */
package unnamed;

public final class RelativeLineTo extends cn1 {

	public RelativeLineTo(float dx, float dy) {
		super(3);
		this.dx = dx;
		this.dy = dy;
	}

	public final float dx;
	public final float dy;

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof RelativeLineTo)) {
			return false;
		}

		final RelativeLineTo o = (RelativeLineTo) other;

		// Float.compare, unlike ==, counts NaN equal to NaN and 0.0 unequal to -0.0, which keeps
		// equals consistent with Float.hashCode.
		if (Float.compare(dx, o.dx) != 0)
			return false;

		return (Float.compare(dy, o.dy) == 0) ? true : false;
	}

	public final int hashCode() {
		int prime = 31;
		int res = Float.hashCode(dx);
		res *= prime;
		res += Float.hashCode(dy);

		return res;
	}

	public final String toString() {
		return "RelativeLineTo(dx=" + dx + ", dy=" + dy + ")";
	}
}
