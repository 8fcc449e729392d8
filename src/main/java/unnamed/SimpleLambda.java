/*
 * Builds initial values for remembered state, picked by kind: a new snapshot state holding null or
 * false, or Unit for any other kind.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Capture-free Function0 lambdas: 14 does nothing; 15 makes a false MutableState, 1 a null one (rememberSaveable inits). */
public final class SimpleLambda implements Function0<Object> {
    public final byte kind;

    public SimpleLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new state object, and under structural equality a write of an equal
        // value is not treated as a change.
        if (this.kind == 1) {
            return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        }
        if (this.kind == 15) {
            return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
        return Unit.INSTANCE;
    }
}
