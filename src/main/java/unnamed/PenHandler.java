package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stylus input of the map view. MapView.onTouchEvent decides the mode at ACTION_DOWN; this class
 * keeps the line being drawn, erases what the eraser touches and closes a touch off.
 * onPenLine gets each finished line (view coordinates x, y, …); onPenErase gets, once per touch,
 * a Pair of the id of each annotation the eraser touches and the index of the touched stroke of a
 * draw annotation with several strokes (−1 for the whole annotation).
 */
public final class PenHandler {
    public AnnotationHost host;
    public PenMode mode;
    public boolean stylusMode;
    public PalmTimer timer;
    public Stroke stroke;
    public int pointerId;
    public int deviceId;
    public HashSet touched;
    public Path path;
    public Paint paint;
    public Function1 onPenLine;
    public Function1 onPenErase;

    /**
     * Ends a touch: the device and pointer are released and the mode goes back to TOUCH. A stylus
     * that leaves the screen keeps fingers inert for 350 ms more.
     */
    public final void dispatch(MotionEvent event) {
        PalmTimer timer = this.timer;
        if (timer.penActive) {
            timer.penActive = false;
            timer.until = Math.max(timer.until, event.getEventTime() + 350L);
        }
        deviceId = Integer.MIN_VALUE;
        pointerId = -1;
        mode = PenMode.TOUCH;
        touched.clear();
        host.view.invalidate();
    }

    public final void addPoint(float x, float y) {
        if (mode == PenMode.ERASE) {
            erase(x, y);
            return;
        }
        Stroke stroke = this.stroke;
        ArrayList points = stroke.points;
        int size = points.size();
        if (size >= 2) {
            float dx = x - ((Number) points.get(size - 2)).floatValue();
            float dy = y - ((Number) points.get(size - 1)).floatValue();
            float step = (float) Math.hypot(dx, dy);
            if (step < stroke.minStep) {
                return;
            }
            stroke.length += step;
        }
        points.add(x);
        points.add(y);
        host.view.invalidate();
    }

    public final void erase(float x, float y) {
        MapView view = host.view;
        Camera camera = view.camera;
        Annotation hit = view.annotationRenderer.findNearest(x, y, camera);
        if (hit == null) {
            return;
        }
        int index = -1;
        List segments = hit.buildStrokes();
        if (segments.size() > 1) {
            // Only the stroke under the eraser goes.
            float best = Float.MAX_VALUE;
            for (int i = 0; i < segments.size(); i++) {
                float distance = ComposeUtils.distanceToPath((StrokeSegment) segments.get(i), camera, x, y, 0.0F);
                if (distance < best) {
                    best = distance;
                    index = i;
                }
            }
        }
        if (!touched.add(hit.id + "#" + index)) {
            return;
        }
        Function1 onPenErase = this.onPenErase;
        if (onPenErase != null) {
            onPenErase.invoke(new Pair(hit.id, index));
        }
    }
}
