package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The viewer's state for one map: whether the annotations are loaded, the annotations, the undo
 * offer for the last change, the zoom level being prepared, a failed preparation to report, how
 * annotations show, the orientation, the grid and the inverted (dark) map.
 */
public final class AnnotationState {
    public final boolean loaded;
    public final List annotations;
    public final UndoOffer undo;
    public final SettingsItem nextPage;
    public final Object retileFailure;
    public final AnnotationDisplay annotationDisplay;
    public final OrientationMode orientation;
    public final boolean gridVisible;
    public final boolean invertMap;

    public AnnotationState(boolean loaded, List annotations, UndoOffer undo, SettingsItem nextPage, Object retileFailure,
            AnnotationDisplay annotationDisplay, OrientationMode orientation, boolean gridVisible, boolean invertMap) {
        annotations.getClass();
        annotationDisplay.getClass();
        orientation.getClass();
        this.loaded = loaded;
        this.annotations = annotations;
        this.undo = undo;
        this.nextPage = nextPage;
        this.retileFailure = retileFailure;
        this.annotationDisplay = annotationDisplay;
        this.orientation = orientation;
        this.gridVisible = gridVisible;
        this.invertMap = invertMap;
    }

    /**
     * Copy with the fields after loaded in declaration order; loaded is always kept. Each set bit
     * of mask keeps the current value (bit 0 stands for loaded): 1 << 1 annotations, 1 << 2 undo, 1 << 3
     * nextPage, 1 << 4 retileFailure, 1 << 5 annotationDisplay, 1 << 6 orientation, 1 << 7
     * gridVisible, 1 << 8 invertMap.
     */
    public static AnnotationState copy(AnnotationState state, List annotations, UndoOffer undo, SettingsItem nextPage, Object retileFailure,
            AnnotationDisplay annotationDisplay, OrientationMode orientation, boolean gridVisible, boolean invertMap, int mask) {
        return new AnnotationState(
                state.loaded,
                (mask & 2) != 0 ? state.annotations : annotations,
                (mask & 4) != 0 ? state.undo : undo,
                (mask & 8) != 0 ? state.nextPage : nextPage,
                (mask & 16) != 0 ? state.retileFailure : retileFailure,
                (mask & 32) != 0 ? state.annotationDisplay : annotationDisplay,
                (mask & 64) != 0 ? state.orientation : orientation,
                (mask & 128) != 0 ? state.gridVisible : gridVisible,
                (mask & 256) != 0 ? state.invertMap : invertMap);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotationState)) {
            return false;
        }
        AnnotationState s = (AnnotationState) other;
        return loaded == s.loaded && annotations.equals(s.annotations) && Objects.equals(undo, s.undo) && Objects.equals(nextPage, s.nextPage)
                && Objects.equals(retileFailure, s.retileFailure) && annotationDisplay == s.annotationDisplay && orientation == s.orientation
                && gridVisible == s.gridVisible && invertMap == s.invertMap;
    }

    @Override
    public int hashCode() {
        return Objects.hash(loaded, annotations, undo, nextPage, retileFailure, annotationDisplay, orientation, gridVisible, invertMap);
    }

    @Override
    public String toString() {
        return "AnnotationState(loaded=" + loaded + ", annotations=" + annotations + ", undo=" + undo + ", nextPage=" + nextPage
                + ", retileFailure=" + retileFailure + ", annotationDisplay=" + annotationDisplay + ", orientation=" + orientation
                + ", gridVisible=" + gridVisible + ", invertMap=" + invertMap + ")";
    }
}
