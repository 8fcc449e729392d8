/*
 * Restart lambda that runs NumberBadge again with the captured count and action when its recompose
 * scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 25: recomposes AnnotationHelpers.NumberBadge with the same count and action. */
public final class PairRecomposer implements Function2 {
    public final byte kind;
    public Object subject;
    public Function0 action;

    public PairRecomposer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // subject must hold an Integer or the cast throws; updateChangedFlags(1) keeps the force
        // bit, so the badge is not skipped.
        AnnotationHelpers.NumberBadge((Integer) subject, action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
