package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * FileSection's and FileViewer's dialog switches: kind 0 shows the details sheet; kinds 1 and 2 hide
 * the details sheet and the rename dialog; kinds 3 and 4 hide the page dialogs (their state holds the
 * page, null when hidden).
 */
public final class HideLambda implements Function0 {
    public final byte kind;
    public MutableState state;

    public HideLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(true);
                break;
            case 1:
            case 2:
                state.setValue(false);
                break;
            default:
                state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
