package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 0: recomposes MapScreenKt.ButtonRow (the confirm dialog of a multi-delete) with the same arguments. */
public final class ConfirmRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public int first;
    public Function0 second;
    public Function0 third;

    public ConfirmRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        MapScreenKt.ButtonRow(this.first, this.second, this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
