package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    // The viewer help over the map (first opening, or the help button); onHide closes it.
    public static void overlayMenu(Object theme, boolean gridEnabled, boolean rotationEnabled, boolean darkMap, boolean hasOrientationChoices, boolean rotated,
            boolean zoomButtons, boolean volumeZoom, Function0 onHide, Composer composer, int changed) {
        ViewerControlsUiKt.ViewerHelpOverlay(onHide, composer, 0);
    }
}
