package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 5: an entry picked in the map's long-press menu (symbol id, x, y as map fractions). A
 * symbol is placed there and becomes the most recent symbol; text notes and drawings open the
 * annotation panel.
 */
public final class ScreenLambdas implements Function3 {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public ViewerPreferences settings;

    public ScreenLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object x, Object y) {
        AnnotationStateHolder viewModel = (AnnotationStateHolder) this.first;
        MutableState panel = (MutableState) this.third;
        String type = (String) item;
        if (type.equals("text") || type.equals("draw") || type.equals("more")) {
            panel.setValue(PanelState.OPEN);
        } else {
            viewModel.recordPlacement(type, (Float) x, (Float) y, "", 1.0F, "");
            this.settings.addRecentSymbol(type);
            // With symbol notes on, the panel opens to add a note to the new symbol.
            if (((ViewerMapSettings) this.second).showAttribution) {
                panel.setValue(PanelState.OPEN);
            }
        }
        return Unit.INSTANCE;
    }
}
