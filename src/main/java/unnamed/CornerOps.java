/*
 * Gives Java callers Compose's percent-based CornerSize, where 50 rounds the corners by half of
 * the shape's shorter side.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;

public final class CornerOps {
    private CornerOps() {
    }

    // CornerSize(percent)
    public static CornerSize percent(int percent) {
        return CornerSizeKt.CornerSize(percent);
    }
}
