package unnamed;

/**
 * Runnables posted by the map view; kind picks the body.
 * 15: repaint the view once after tiles arrived (FileTaskScheduler's cleanup).
 * 16: the long press: open the radial menu at the press point.
 * 17: refresh the virtual accessibility nodes.
 */
public final class Action implements Runnable {
    public final byte kind;
    public Object target;

    public Action(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                FileTaskScheduler scheduler = (FileTaskScheduler) target;
                scheduler.running = false;
                scheduler.handler.invalidate();
                return;
            }
            case 16: {
                MapView view = (MapView) target;
                Camera camera = view.camera;
                if (!view.longPressEnabled || view.mapInfo == null || !camera.isReady() || !view.getAnnotationsVisible()) {
                    return;
                }
                float x = camera.unprojectX(view.downX, view.downY);
                float y = camera.unprojectY(view.downX, view.downY);
                // A press beside the map opens nothing.
                if (x < 0.0F || x > 1.0F || y < 0.0F || y > 1.0F) {
                    return;
                }
                // The rest of this touch belongs to the menu: no tap, no pan.
                view.touchCancelled = true;
                OverlayState overlay = view.overlayState;
                overlay.active = true;
                overlay.centerX = view.downX;
                overlay.centerY = view.downY;
                overlay.anchorX = x;
                overlay.anchorY = y;
                overlay.highlighted = null;
                view.performHapticFeedback(0);
                view.invalidate();
                return;
            }
            case 17: {
                VirtualViewAccessHelper helper = (VirtualViewAccessHelper) target;
                helper.cache = null;
                // TYPE_WINDOW_CONTENT_CHANGED for the host.
                helper.sendEventForVirtualView(-1, 2048);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
