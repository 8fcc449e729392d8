/*
 * Restart lambda that re-runs MapScreenKt.GridToggleRow on its own, using the scope in second and
 * the callback in third saved by the first composition.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 5: recomposes MapScreenKt.GridToggleRow (the close button) with the same arguments. */
public final class ToggleRestart implements Function2 {
    public final byte kind;
    public int first;
    public Object second;
    public Object third;

    public ToggleRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // first holds the original changed flags. OR-ing in 1 marks the call as forced, and
        // updateChangedFlags adapts the flags for the restarted call.
        MapScreenKt.GridToggleRow((BoxScope) this.second, (Function0) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
        return Unit.INSTANCE;
    }
}
