/*
 * Reads a StateFlow inside a composition as Compose State, so readers of that state follow the
 * flow's current value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlows {
    private StateFlows() {
    }

    // StateFlow.collectAsState() with the default (empty) context.
    public static State collect(StateFlow flow, Composer composer) {
        // The final 1 marks the context argument as defaulted, so the null passed for it is not
        // used.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
