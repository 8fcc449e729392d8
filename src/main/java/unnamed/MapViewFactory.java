package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Factory of the viewer's embedded MapView: the view reports zoom, turn and wanted level into
 * the screen's states, a tap shows or hides the controls, a long-press menu pick goes to
 * onLongPress, pen lines and the eraser edit the drawings through the view model, and the view is
 * published in viewHandle.
 */
public final class MapViewFactory implements Function1 {
    public ViewerMapSettings settings;
    public ChannelHolder theme;
    public AnnotationStateHolder viewModel;
    public MutableState viewHandle;
    public State uiState;
    public MutableFloatState rotation;
    public MutableFloatState zoom;
    public MutableFloatState minZoom;
    public MutableFloatState maxZoom;
    public MutableIntState currentPage;
    public MutableState panel;
    public MutableState controlsVisible;
    public Function3 onLongPress;

    @Override
    public final Object invoke(Object context) {
        MapView view = new MapView((Context) context);
        MutableFloatState zoom = this.zoom;
        MutableFloatState minZoom = this.minZoom;
        MutableFloatState maxZoom = this.maxZoom;
        MutableFloatState rotation = this.rotation;
        MutableIntState currentPage = this.currentPage;
        MutableState controlsVisible = this.controlsVisible;
        MutableState panel = this.panel;
        view.setLongPressEnabled(true);
        view.setOnScaleChanged((z, min, max) -> {
            zoom.setFloatValue((Float) z);
            minZoom.setFloatValue((Float) min);
            maxZoom.setFloatValue((Float) max);
            return Unit.INSTANCE;
        });
        view.setOnRotationChanged(turn -> {
            rotation.setFloatValue((Float) turn);
            return Unit.INSTANCE;
        });
        view.setOnLevelWanted(level -> {
            currentPage.setIntValue((Integer) level);
            return Unit.INSTANCE;
        });
        view.setOnTap((hit, x, y) -> {
            // While the panel is open a tap on the map leaves the controls as they are.
            if (!((PanelState) panel.getValue()).isOpen()) {
                controlsVisible.setValue(!(Boolean) controlsVisible.getValue());
            }
            return Unit.INSTANCE;
        });
        view.setOnAnnotationPicked(this.onLongPress);
        // Lines drawn with the pen become drawings; what the eraser touches goes.
        TaskRunner penLine = new TaskRunner((byte) 1);
        penLine.captured1 = this.viewModel;
        penLine.captured2 = view;
        view.setOnPenLine(penLine);
        PenEraseSink penErase = new PenEraseSink();
        penErase.viewModel = this.viewModel;
        view.setOnPenErase(penErase);
        this.viewHandle.setValue(view);
        return view;
    }
}
