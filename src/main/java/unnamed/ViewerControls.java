package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The viewer's controls (toolbar, bottom line, help overlay) as MapScreenKt.MapContent calls them. */
public final class ViewerControls {
    private ViewerControls() {
    }

    public static Modifier scrim(Modifier modifier) {
        return ViewerControlsUi.scrim(modifier);
    }

    /**
     * The toolbar. onShare is what a tap on the locked screen's button does (a toast); the three
     * view-model actions cycle the annotation display, toggle the grid and invert the colours.
     */
    public static void toolbar(boolean visible, Object theme, AnnotationDisplay display, boolean gridEnabled, boolean gridShown, boolean invertEnabled, boolean inverted,
            OrientationMode orientation, boolean hasOrientationChoices, float heading, boolean rotated, boolean zoomButtons, boolean canZoomIn, boolean canZoomOut, boolean locked,
            Function0 onLock, Function0 onUnlock, Function0 onShare, Function0 onBack, Function0 onMenu, Function0 onHelp, Function0 onCycleDisplay, Function0 onToggleGrid,
            Function0 onToggleInvert, Function0 onCycleOrientation, Function0 onZoomIn, Function0 onOpenPanel, Function0 onZoomOut, Function0 onResetRotation, Function0 onShowPage,
            Composer composer, int changed) {
        ViewerToolbarModel m = new ViewerToolbarModel();
        m.visible = visible;
        m.display = display;
        m.gridEnabled = gridEnabled;
        m.gridShown = gridShown;
        m.invertEnabled = invertEnabled;
        m.inverted = inverted;
        m.orientation = orientation;
        m.hasOrientationChoices = hasOrientationChoices;
        m.heading = heading;
        m.rotated = rotated;
        m.zoomButtons = zoomButtons;
        m.canZoomIn = canZoomIn;
        m.canZoomOut = canZoomOut;
        m.locked = locked;
        m.onLock = onLock;
        m.onUnlock = onUnlock;
        m.onLockedTap = onShare;
        m.onBack = onBack;
        m.onMapSettings = onMenu;
        m.onHelp = onHelp;
        m.onCycleDisplay = onCycleDisplay;
        m.onToggleGrid = onToggleGrid;
        m.onToggleInvert = onToggleInvert;
        m.onCycleOrientation = onCycleOrientation;
        m.onZoomIn = onZoomIn;
        m.onOpenPanel = onOpenPanel;
        m.onZoomOut = onZoomOut;
        m.onResetRotation = onResetRotation;
        m.onShowPage = onShowPage;
        ViewerControlsUiKt.ViewerToolbar(m, composer, 0);
    }

    public static void bottomBar(boolean panelExpanded, Function0 onCollapsePanel, SettingsItem preparing, Function0 onStopPreparing, Object failure, Function0 onDismissFailure,
            boolean compassUnavailable, Composer composer, int changed) {
        ViewerControlsUiKt.ViewerBottomBar(preparing, onStopPreparing, failure, onDismissFailure, compassUnavailable, composer, 0);
    }
}
