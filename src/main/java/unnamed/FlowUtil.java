/*
 * Paints a modifier's background with a gradient brush's colours and its packed start and end
 * offsets.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class FlowUtil {
    private FlowUtil() {
    }

    // Modifier.background(brush)
    public static Modifier drawBrush(Modifier modifier, GradientBrush brush) {
        return ViewerControlsUi.gradientBackground(modifier, brush.colors, brush.start, brush.end);
    }
}
