/*
 * Re-renders a stored LabelBox through LabelComposables.render, passing its saved flags and value
 * with the composer it is invoked with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateNodeLambda implements Function2 {
    public LabelBox node;
    public int flags;
    public long value;

    @Override
    public final Object invoke(Object o, Object value2) {
        final LabelBox node = this.node;
        final int flags = this.flags;
        final long value = this.value;
        Composer composer = (Composer) o;
        ((Integer) value2).getClass();
        LabelComposables.render(node, flags, value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
