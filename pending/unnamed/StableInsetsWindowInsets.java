/*
 * Window insets backed by a platform WindowInsets. Stable insets are read from the platform once
 * and cached, and a copy made from another instance starts with that instance's cache. The consume
 * methods wrap the platform's consumed insets in a new InsetsCompat.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends WindowInsetsBase {
    public InsetsValue cachedStableInsets = null;

    public StableInsetsWindowInsets(InsetsCompat insets, WindowInsets platformInsets) {
        super(insets, platformInsets);
    }

    public StableInsetsWindowInsets(InsetsCompat insets, StableInsetsWindowInsets other) {
        super(insets, other);
        this.cachedStableInsets = other.cachedStableInsets;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        // null is passed as the first argument of fromPlatform.
        return InsetsCompat.fromPlatform(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.fromPlatform(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final InsetsValue getStableInsets() {
        InsetsValue cachedStableInsets = this.cachedStableInsets;
        // The first call builds the value from the four platform stable-inset getters; later calls
        // return the cached object.
        if (cachedStableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            cachedStableInsets = InsetsValue.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
            this.cachedStableInsets = cachedStableInsets;
        }
        return cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }
}
