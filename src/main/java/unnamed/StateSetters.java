/*
 * A one-argument function that stores each value it receives in a fixed MutableState, so it can be
 * passed as a change callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Setter of a viewer state (kind 28 the panel, 29 the message). */
public final class StateSetters implements Function1 {
    public final byte kind;
    public final MutableState first;

    public StateSetters(MutableState first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is stored as given, with no check or conversion.
        this.first.setValue(value);
        return Unit.INSTANCE;
    }
}
