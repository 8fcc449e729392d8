/*
 * Turns touch gestures into camera moves on a MapView. Double tap zooms about the tap point, down
 * halts any fling, and fling starts an OverScroller fling within the camera's scroll range. Scroll
 * pans the camera, and a confirmed single tap is passed to fireTap. A null required event raises
 * NullPointerException through throw null; fling and single tap return false while mapInfo is
 * null.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final MapView view;

  public ZoomGestureListener(MapView view) {
    super();
    this.view = view;
  }

  @Override  // android.view.GestureDetector$SimpleOnGestureListener
  public final boolean onDoubleTap(MotionEvent e) {
    if(e!=null) {
      Camera camera = this.view.camera;
      // Zoom doubles but stops at maxZoom: a zoom of 3 with a maximum of 5 becomes 5.
      float newZoom = Math.min(camera.zoom * 2f, camera.maxZoom);
      camera.scaleAt(e.getX(), e.getY(), newZoom);
      this.view.invalidate();
      this.view.notifyChanged();
      return true;
    }
    else{
      throw null;
    }
  }

  @Override  // android.view.GestureDetector$SimpleOnGestureListener
  public final boolean onDown(MotionEvent e) {
    if(e!=null) {
      this.view.scroller.abortAnimation();
      return true;
    }
    else{
      throw null;
    }

  }

  @Override  // android.view.GestureDetector$SimpleOnGestureListener
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    if (e2 != null) {
      Camera camera = this.view.camera;
      if (this.view.mapInfo == null) {
        return false;
      }

      OverScroller scroller = this.view.scroller;
      int startX = (int)camera.offsetX;
      int startY = (int)camera.offsetY;
      // The scrollRange bounds are shifted by the current offset into absolute values: offsetX 100
      // with range (-300, 200) gives minX -200 and maxX 300.
      int minX = (int)(((Number)camera.scrollRange(0).first).floatValue() + camera.offsetX);
      int maxX = (int)(((Number)camera.scrollRange(0).second).floatValue() + camera.offsetX);
      int minY = (int)(((Number)camera.scrollRange(1).first).floatValue() + camera.offsetY);
      int maxY = (int)(((Number)camera.scrollRange(1).second).floatValue() + camera.offsetY);
      // The fling may overshoot each bound by up to 50.
      int boundX = 50;
      int boundY = 50;
      scroller.fling(startX, startY, (int)velocityX, (int)velocityY, minX, maxX, minY, maxY, boundX, boundY);
      this.view.invalidate();
      return true;
    }

    throw null;
  }

  @Override  // android.view.GestureDetector$SimpleOnGestureListener
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    if (e2 != null) {
      // While a pinch is in progress, the scroll is consumed without panning, so the two gestures
      // do not fight.
      if (this.view.scaleDetector.isInProgress()) {
        return true;
      }

      Camera camera = this.view.camera;
      // distanceX is the previous position minus the current one, so it is negated: a 10-pixel
      // drag to the right gives -10 and raises offsetX by 10.
      camera.offsetX += (-distanceX);
      camera.offsetY += (-distanceY);
      camera.recompute();
      this.view.invalidate();
      return true;
    }

    throw null;
  }

  @Override  // android.view.GestureDetector$SimpleOnGestureListener
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    if (e != null) {
      if (this.view.mapInfo == null) {
        return false;
      }

      this.view.fireTap(e.getX(), e.getY());
      return true;
    }

    throw null;
  }
}
