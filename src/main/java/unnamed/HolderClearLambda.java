package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes a dialog or overlay of the library screen by resetting its state: kinds 21 (first-run
 * tips) and 23 (new folder) set false; 20 (move), 22 (map delete), 24 (rename) and 28 (folder
 * delete) set null.
 */
public final class HolderClearLambda implements Function0<Object> {
    public final byte kind;
    public MutableState state;

    public HolderClearLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 21:
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
