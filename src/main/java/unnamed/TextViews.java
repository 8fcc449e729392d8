/*
 * Forwards every argument unchanged to TextOps.text and appends the composer and the changed,
 * changed1 and defaults bit masks that compiled composable calls take.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/** TextOps.text for the Kotlin code in compiled form (UiHelpers.StatsHeader), which passes its composer itself. */
public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Those four trailing arguments follow style in this order, so they must match the
        // compiled parameter list of TextOps.text.
        TextOps.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
