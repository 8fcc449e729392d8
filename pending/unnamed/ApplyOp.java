/*
 * Passes data.d(0) to inner.R and leaves the other arguments unused; INSTANCE is a shared
 * instance.
 */
package unnamed;

public final class ApplyOp extends mj1 {
    public static final ApplyOp INSTANCE = new ApplyOp(0, 1, 1);

    public ApplyOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void a(hh0 data, eh tag, c62 inner, ju1 source, nj1 callback) {
        inner.R(data.d(0));
    }
}
