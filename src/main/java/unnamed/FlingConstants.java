/*
 * Fling constants fixed at class load: the platform scroll friction, a deceleration rate, and that
 * rate minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float SCROLL_FRICTION;
    public static final double DECELERATION_RATE;
    public static final double DECELERATION_OFFSET;

    static {
        // Static lookup that needs no Context.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        SCROLL_FRICTION = scrollFriction;
        double rate = 2.3582018154259448;
        DECELERATION_RATE = rate;
        DECELERATION_OFFSET = rate - 1.0;
    }
}
