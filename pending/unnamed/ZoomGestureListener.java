package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

/**
 * Gestures act on the view's map camera. Every callback throws NullPointerException when its event
 * is null.
 */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final li2 view;

  public ZoomGestureListener(li2 view) {
    super();
    this.view = view;
  }

  @Override  // android.view.GestureDetector$SimpleOnGestureListener
  public final boolean onDoubleTap(MotionEvent e) {
    if(e!=null) {
      MapCamera camera = this.view.mapCamera;
      // Zoom doubles and is capped at maxScale. For example, scale 3 with max 5 gives 5; at the
      // cap, the tap re-zooms to the same scale.
      float newZoom = Math.min(camera.scale * 2f, camera.maxScale);
      camera.zoomTo(e.getX(), e.getY(), newZoom);
      this.view.invalidate();
      this.view.dispatchViewState();
      return true;
    }
    else{
      throw null;
    }
  }

  @Override  // android.view.GestureDetector$SimpleOnGestureListener
  public final boolean onDown(MotionEvent e) {
    if(e!=null) {
      // A new touch stops any running fling.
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
      MapCamera camera = this.view.mapCamera;
      // Without map data, the fling is not consumed.
      if (this.view.mapData == null) {
        return false;
      }

      OverScroller scroller = this.view.scroller;
      int startX = (int)camera.translateX;
      int startY = (int)camera.translateY;
      // Limits are scroll-range offsets added to the current translation, and casts truncate
      // toward zero. Overscroll is 50 pixels on each axis.
      int minX = (int)(((Number)camera.scrollRange(0).e).floatValue() + camera.translateX);
      int maxX = (int)(((Number)camera.scrollRange(0).f).floatValue() + camera.translateX);
      int minY = (int)(((Number)camera.scrollRange(1).e).floatValue() + camera.translateY);
      int maxY = (int)(((Number)camera.scrollRange(1).f).floatValue() + camera.translateY);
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
      // The event is consumed without panning while a pinch is in progress, so the two gestures do
      // not both move the camera.
      if (this.view.scaleDetector.isInProgress()) {
        return true;
      }

      MapCamera camera = this.view.mapCamera;
      // The distances are reported as previous minus current, so negating them moves the content
      // with the finger. Clamping keeps the camera inside its range.
      camera.translateX += (-distanceX);
      camera.translateY += (-distanceY);
      camera.clampTranslation();
      this.view.invalidate();
      return true;
    }

    throw null;
  }

  @Override  // android.view.GestureDetector$SimpleOnGestureListener
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    if (e != null) {
      if (this.view.mapData == null) {
        return false;
      }

      this.view.tapAt(e.getX(), e.getY());
      return true;
    }

    throw null;
  }
}
