package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** UiHelpers.FileViewer's dialog switches: kind 17 opens the export dialog, 18 closes it, 19 closes the grid dialog. */
public final class StateSetter implements Function0 {
    public final byte kind;
    public MutableState state;

    public StateSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.kind == 17);
        return Unit.INSTANCE;
    }
}
