/*
 * A corner size fixed in dp. toPx ignores the shape size and converts through the given scope.
 */
package unnamed;

public final class FixedCornerSize implements CornerSizeSpec {
    public float size;

    @Override
    public final float toPx(final long n, final RowScope n2) {
        return n2.dpToPx(this.size);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else {
            return o instanceof FixedCornerSize && DpValues.equal(this.size, ((FixedCornerSize) o).size);
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // Example: a size of 4f prints as "CornerSize(size = 4.0.dp)".
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
