package unnamed;

import android.graphics.Paint;

/**
 * Kind 0: the half width, in view pixels, of the label box of an annotation as the renderer draws
 * it at zoom; 0 without text or below zoom 0.7, where no label is drawn.
 */
public final class DistanceCache {
    public final byte kind;
    public StrokeRenderer renderer;
    public float zoom;

    public DistanceCache(byte kind) {
        this.kind = kind;
    }

    public final Object invoke(Object item) {
        String text = ((Annotation) item).text;
        if (text.length() == 0 || zoom < 0.7F) {
            return 0.0F;
        }
        SymbolRenderer labels = renderer.labelRenderer;
        Paint paint = labels.smallTextPaint;
        float width = Math.min(paint.measureText(text), 140.0F * labels.scale * labels.scaleFactor);
        return (width / 2.0F + labels.strokeWidth) * zoom;
    }
}
