package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: the cancel button of a dialog: resets its state to null. */
public final class DialogButton implements Function2<Object, Object, Object> {
    public final byte kind;
    public MutableState state;

    public DialogButton(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        LibraryDialogButtons.cancel(this.state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
