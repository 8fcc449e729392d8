package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class IconComponents {
    private IconComponents() {
    }

    // Icon(painter, description, modifier, tint)
    public static void icon(Painter painter, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ViewerControlsUiKt.TintedIcon(painter, description, modifier, tint, composer, 0);
    }
}
