package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 0: recomposes MapScreenKt.VersionText (the about screen) with the same back action. */
public final class ClickLambdas implements Function2 {
    public final byte kind;
    public Object first;

    public ClickLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        MapScreenKt.VersionText((Function0) this.first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
