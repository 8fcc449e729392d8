/*
 * RippleDrawable whose isProjected answer can be forced to true for the length of one dirty-bounds
 * query.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectableRippleDrawable extends RippleDrawable {
    public boolean projected;

    public boolean projectionEnabled;

    public Constants ripple;

    public ProjectableRippleDrawable(ColorStateList colorStateList, Drawable content, Drawable mask) {
        super(colorStateList, content, mask);
    }

    @Override
    public final Rect getDirtyBounds() {
        // With projection off, projected is true only while super computes the bounds, so super
        // sees true. The flag is cleared afterwards either way.
        if (!this.projectionEnabled) {
            this.projected = true;
        }
        Rect rect = super.getDirtyBounds();
        this.projected = false;
        return rect;
    }

    @Override
    public final boolean isProjected() {
        return this.projected;
    }
}
