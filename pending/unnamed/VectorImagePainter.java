/*
 * Painter that delegates drawing to a PainterDelegate. setAlpha and setColorFilter only store
 * values that are read during draw; the intrinsic size comes from sizeState, and the image is
 * mirrored only for right-to-left layouts when flipState is true.
 */
package unnamed;

public final class VectorImagePainter extends PainterBase {
    public ObservableState alphaState;
    public PainterDelegate delegate;
    public ObservableState flipState;
    public ObservableState sizeState;
    public TintFilter colorFilter;
    public float alpha;

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(TintFilter filter) {
        this.colorFilter = filter;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((SizeValue) this.sizeState.getValue()).packedSize;
    }

    @Override
    public final void draw(DrawingScope drawScope) {
        PainterDelegate delegate = this.delegate;
        TintFilter effectiveFilter = this.colorFilter;
        // A filter set on this painter takes precedence; the delegate's own filter state is read
        // only when none is set.
        if (effectiveFilter == null) {
            effectiveFilter = (TintFilter) delegate.colorFilterState.getValue();
        }
        
        boolean shouldFlip = ((Boolean) this.flipState.getValue()) && drawScope.getLayoutDirection() == LayoutDir.Rtl;

        if (shouldFlip) {
            long size = drawScope.getSize();
            DrawingContext drawContext = drawScope.getDrawContext();
            // The saved size and canvas state are restored in the finally block, so an exception
            // from the delegate leaves no mirroring behind.
            long savedSize = drawContext.getSavedSize();
            drawContext.getCanvas().save();
            try {
                // Mirror horizontally around the center for right-to-left layouts.
                ((DrawHelper) drawContext.transform).scale(-1.0f, 1.0f, size);
                delegate.draw(drawScope, this.alpha, effectiveFilter);
            } finally {
                HashUtils.restoreContext(drawContext, savedSize);
            }
        } else {
            delegate.draw(drawScope, this.alpha, effectiveFilter);
        }

        // The value is read only for its side effect.
        this.alphaState.getValue();
    }
}
