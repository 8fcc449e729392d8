package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHolder {
    public static final Canvas sharedCanvas = new Canvas();

    /**
     * The surface must be a NativeCanvasSurface, or the cast throws.
     */
    public static final Canvas canvasOf(CanvasSurface surface) {
        surface.getClass();
        return ((NativeCanvasSurface) surface).canvas;
    }
}
