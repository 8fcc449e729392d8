package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Update block of the embedded MapView: loads the map page and applies the settings, theme,
 * orientation, lock and annotation state to the view on every recomposition.
 */
public final class MapViewUpdate implements Function1 {
    public TileManifest document;
    public MapMetadata bounds;
    public AnnotationStateHolder viewModel;
    public ChannelHolder theme;
    public ViewerMapSettings settings;
    public float targetRotation;
    public boolean rotationEnabled;
    public boolean compassMode;
    public MutableState panel;
    public State uiState;
    public MutableState locked;
    public MutableState message;

    @Override
    public final Object invoke(Object value) {
        MapView view = (MapView) value;
        ViewerMapSettings settings = this.settings;
        AnnotationState state = (AnnotationState) this.uiState.getValue();
        TileManifest shown = view.tileRenderer.manifest;
        if (view.mapInfo == null || shown == null || !shown.tileId.equals(this.document.tileId)) {
            view.loadMap(this.document, this.bounds);
            // The place stored when the map was last left (zoom, x, y) comes back once the view
            // has its size.
            float[] place = this.viewModel.values;
            if (place != null && place.length == 3) {
                view.pendingViewState = new float[]{place[0], place[1], place[2], view.camera.turn};
            }
        } else if (view.mapInfo != this.bounds) {
            // A newly prepared zoom level of the same map: deeper tiles, the place stays.
            view.mapInfo = this.bounds;
            view.tileRenderer.manifest = this.document;
            view.invalidate();
        }
        view.setAppearance(Appearance.values()[this.theme.ordinal()]);
        view.setMenuSymbols(settings.menuSymbols);
        view.setStylusMode(settings.stylusMode);
        view.setLongPressMs(settings.longPressMs);
        view.setTextScale(settings.textScale);
        view.setGridCells(settings.gridCells);
        view.setGridVisible(settings.gridEnabled && state.gridVisible);
        view.setDarkMap(settings.darkMap);
        view.setInvertMap(state.invertMap);
        view.setNorthDegrees(this.document.northDegrees);
        // North up and compass keep the map turned to north; the compass gives the heading.
        view.setNorthLock(state.orientation != OrientationMode.PAGE);
        if (state.orientation == OrientationMode.NORTH_UP) {
            view.targetNorth = 0.0F;
            view.applyNorth();
        }
        view.setRotationEnabled(this.rotationEnabled);
        view.setBaseTurn(this.targetRotation);
        view.setTouchLocked((Boolean) this.locked.getValue());
        view.setAnnotations(state.annotations);
        AnnotationDisplay display = state.annotationDisplay;
        view.setAnnotationsVisible(display != AnnotationDisplay.HIDDEN);
        view.setAnnotationVeil(display == AnnotationDisplay.DIMMED);
        return Unit.INSTANCE;
    }
}
