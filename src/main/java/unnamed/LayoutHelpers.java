package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    // The viewer help over the map (first opening, or the help button); onHide closes it. The
    // flags pick the labels and legend items of the controls the viewer shows.
    public static void overlayMenu(Object theme, boolean gridEnabled, boolean rotationEnabled, boolean darkMap, boolean hasOrientationChoices, boolean rotated,
            boolean zoomButtons, boolean volumeZoom, Function0 onHide, Composer composer, int changed) {
        ToggleGroupComposable content = new ToggleGroupComposable();
        content.textColor = ViewerControlsUi.HELP_CONTENT_COLOR;
        content.lineColor = ViewerControlsUi.HELP_LINE_COLOR;
        content.zoomButtons = zoomButtons;
        content.rotated = rotated;
        content.gridEnabled = gridEnabled;
        content.darkMap = darkMap;
        content.hasOrientationChoices = hasOrientationChoices;
        content.rotationEnabled = rotationEnabled;
        content.volumeZoom = volumeZoom;
        ViewerControlsUiKt.ViewerHelpOverlay(onHide, content, composer, 0);
    }
}
