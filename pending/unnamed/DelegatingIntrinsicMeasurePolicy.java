/*
 * Forwards each of the four intrinsic measurement queries to the IntrinsicMeasurePolicy returned
 * by delegate's getValue(). The policy is fetched afresh on every call, so the real policy can be
 * supplied after this object exists.
 */
package unnamed;

public final class DelegatingIntrinsicMeasurePolicy implements IntrinsicMeasurePolicy {

    /**
     * Must be set before any query runs and must yield an IntrinsicMeasurePolicy, or the cast in
     * each method throws.
     */
    public Lazy delegate;

    @Override
    public final int getTop(Dimension density) {
        return ((IntrinsicMeasurePolicy) this.delegate.getValue()).getTop(density);
    }

    @Override
    public final int getBottom(Dimension density) {
        return ((IntrinsicMeasurePolicy) this.delegate.getValue()).getBottom(density);
    }

    @Override
    public final int getLeft(Dimension density, Measurer measurer) {
        return ((IntrinsicMeasurePolicy) this.delegate.getValue()).getLeft(density, measurer);
    }

    @Override
    public final int getRight(Dimension density, Measurer measurer) {
        return ((IntrinsicMeasurePolicy) this.delegate.getValue()).getRight(density, measurer);
    }
}
