/*
 * Forwards to LayoutUtils2.clickableCard with every argument unchanged, including the composer,
 * the change flags and the default-argument mask, so Java callers can reach it by this name.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ViewOwnerOps {
    private ViewOwnerOps() {
    }

    // A clickable card with an icon and a column of content (LayoutUtils2.clickableCard)
    public static void iconCard(Painter icon, Function0 onClick, Modifier modifier, boolean selected, Shape shape, Function3 content, Composer composer, int changed, int mask) {
        LayoutUtils2.clickableCard(icon, onClick, modifier, selected, shape, content, composer, changed, mask);
    }
}
