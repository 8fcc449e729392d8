/*
 * Gives Java callers a static icon call that hands painter, description, modifier and tint
 * straight to ViewerControlsUiKt.TintedIcon, with Modifier.Companion standing in when the modifier
 * is defaulted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class IconComponents {
    private IconComponents() {
    }

    // Icon(painter, description, modifier, tint); defaults bit 4 leaves the modifier out
    public static void icon(Painter painter, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ViewerControlsUiKt.TintedIcon(painter, description, (defaults & 4) != 0 ? Modifier.Companion : modifier, tint, composer, 0);
    }
}
