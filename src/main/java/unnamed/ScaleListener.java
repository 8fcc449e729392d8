/*
 * Pinch zoom for MapView. A scale gesture is refused while the view has no mapInfo; otherwise any
 * running fling is stopped. Each scale step multiplies the camera zoom about the fingers' focus
 * point, then redraws the view and calls notifyChanged.
 */
package unnamed;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom about the focus point of the fingers.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MapView view;

    public ScaleListener(MapView view) {
        this.view = view;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        if (view.mapInfo == null) {
            // Returning false makes the detector ignore the rest of this gesture.
            return false;
        }
        view.scroller.abortAnimation();
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Camera camera = view.camera;
        // The factor is relative to the previous event, so zoom 2 with factor 1.1 becomes 2.2.
        camera.scaleAt(detector.getFocusX(), detector.getFocusY(), camera.zoom * detector.getScaleFactor());
        view.invalidate();
        view.notifyChanged();
        return true;
    }
}
