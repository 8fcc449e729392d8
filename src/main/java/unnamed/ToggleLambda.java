package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A switch stores its new value in state: kind 4 the report settings' grid (ContentLambda3 kind 0), 9 the export dialog's save-or-share (UiHelpers.FileViewer). */
public final class ToggleLambda implements Function1 {
    public final byte kind;
    public MutableState state;

    public ToggleLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        this.state.setValue(checked);
        return Unit.INSTANCE;
    }
}
