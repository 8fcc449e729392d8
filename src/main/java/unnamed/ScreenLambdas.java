package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 0: the about screen's body (first context, second version, third the feedback subject).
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
        if (this.kind == 0) {
            Composer composer = (Composer) x;
            ActionHandler privacy = new ActionHandler((byte) 1);
            privacy.context = (Context) this.first;
            ActionHandler legal = new ActionHandler((byte) 2);
            legal.context = (Context) this.first;
            // Feedback mails the version line (third) as its subject; the others open web pages.
            TaskDispatcher feedback = new TaskDispatcher((byte) 0);
            feedback.primary = this.third;
            feedback.secondary = this.first;
            ActionHandler support = new ActionHandler((byte) 0);
            support.context = (Context) this.first;
            ActionHandler licence = new ActionHandler((byte) 3);
            licence.context = (Context) this.first;
            AboutUiKt.AboutBody((PaddingValues) item, (String) this.second, feedback, support, privacy, legal, licence, composer, 0);
            return Unit.INSTANCE;
        }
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
