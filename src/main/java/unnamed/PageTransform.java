/*
 * Maps a normalized point into a box, optionally turned by a quarter turn. Equality and hashing
 * cover both the flag and the box.
 */
package unnamed;

import android.graphics.RectF;

public final class PageTransform {
    public boolean rotated;
    public RectF box;

    public final Pair transform(float x, float y) {
        boolean z = this.rotated;
        RectF bounds = this.box;
        float top = bounds.top;
        float left = bounds.left;
        if (z) {
            // When rotated, y runs right to left along the width and x runs down the height. For a
            // box with left 10, top 20, width 100 and height 200, (0.25, 0.5) maps to (60, 70),
            // and unrotated to (35, 120).
            return new Pair((bounds.width() * (1.0f - y)) + left, (bounds.height() * x) + top);
        }
        return new Pair((bounds.width() * x) + left, (bounds.height() * y) + top);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            boolean z2 = obj instanceof PageTransform;
            z = false;
            if (z2) {
                PageTransform pageTransform = (PageTransform) obj;
                if (this.rotated == pageTransform.rotated && this.box.equals(pageTransform.box)) {
                    return true;
                }
                return false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(this.rotated) * 31) + this.box.hashCode();
    }

    @Override
    public final String toString() {
        return "MapPlacement(rotated=" + this.rotated + ", box=" + this.box + ")";
    }
}
