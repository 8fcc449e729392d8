/*
 * Creates the viewer's first snapshot states, one per kind; with structural equality, writing an
 * equal value does not invalidate readers.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/** Initial values of the viewer's saveable states, by kind. */
public final class NodeLambdas implements Function0 {
    public final byte kind;

    public NodeLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 18:
                // Controls start visible.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                // The screen starts unlocked.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            // The side panel starts closed.
            case 20:
                return SnapshotStateKt.mutableStateOf(PanelState.CLOSED, SnapshotStateKt.structuralEqualityPolicy());
            default:
                // Any other kind has no initial value here, so a wrong kind fails at its first
                // use.
                throw new IllegalStateException("NodeLambdas kind " + this.kind);
        }
    }
}
