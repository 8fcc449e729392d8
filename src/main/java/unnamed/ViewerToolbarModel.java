package unnamed;

import kotlin.jvm.functions.Function0;

/** What the viewer's toolbar shows and the actions of its buttons (filled by ViewerControls). */
public final class ViewerToolbarModel {
    public boolean visible;
    public AnnotationDisplay display;
    public boolean gridEnabled;
    public boolean gridShown;
    public boolean invertEnabled;
    public boolean inverted;
    public OrientationMode orientation;
    public boolean hasOrientationChoices;
    public float heading;
    public boolean rotated;
    public boolean zoomButtons;
    public boolean canZoomIn;
    public boolean canZoomOut;
    public boolean locked;
    public Function0 onLock;
    public Function0 onUnlock;
    public Function0 onLockedTap;
    public Function0 onBack;
    public Function0 onMapSettings;
    public Function0 onHelp;
    public Function0 onCycleDisplay;
    public Function0 onToggleGrid;
    public Function0 onToggleInvert;
    public Function0 onCycleOrientation;
    public Function0 onZoomIn;
    public Function0 onOpenPanel;
    public Function0 onZoomOut;
    public Function0 onResetRotation;
    public Function0 onShowPage;
}
