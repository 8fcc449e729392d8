package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kinds 1 and 2: onValueChange of PreferenceScreenContent's first and second text field, stores the new value. */
public final class StateUpdateLambda implements Function1 {
    public final byte kind;
    public MutableState state;

    public StateUpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
