package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 2: the first map card's renderer (card bounds, details button bounds): the tips' card and tune targets in state. */
public final class ContentLambda1 implements Function2 {
    public final byte kind;
    public MutableState state;

    public ContentLambda1(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object card, Object buttons) {
        this.state.setValue(ListHelpTargets.copy$default((ListHelpTargets) this.state.getValue(), (Rect) card, (Rect) buttons, null, null, null, null, null, 124));
        return Unit.INSTANCE;
    }
}
