package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 1: recomposes AnnotationHelpers.SelectionBar with the same arguments. */
public final class DialogRecomposer implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public int count;
    public Function0 primaryAction;
    public Function0 secondaryAction;

    public DialogRecomposer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        AnnotationHelpers.SelectionBar(this.count, this.primaryAction, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
