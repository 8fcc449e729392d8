/*
 * Compose restart lambda that keeps LoadingOverlay's arguments in fields set after construction
 * and replays them when the runtime recomposes that scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes MapScreenKt.LoadingOverlay with the same arguments (both kinds). */
public final class LoadingRestart implements Function2 {
    public final byte kind;
    public boolean first;
    public long second;
    public long third;
    public short fourth;
    public byte fifth;

    public LoadingRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Or-ing 1 into the saved changed flags marks the replayed call as forced.
        MapScreenKt.LoadingOverlay(this.first, this.second, this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.fourth | 1), this.fifth);
        return Unit.INSTANCE;
    }
}
