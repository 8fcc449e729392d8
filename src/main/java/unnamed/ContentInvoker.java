/*
 * Recompose callback that repeats a moveTargetRow call with saved arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker
implements Function2 {
    public int position;
    public String label;
    public Modifier modifier;
    public Function0 action;
    public short changed;

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.position;
        String string2 = this.label;
        Modifier modifier2 = this.modifier;
        Function0 activityAction = this.action;
        short s2 = this.changed;
        Composer composer = (Composer)object;
        // The low bit is set on the saved changed flags before updateChangedFlags converts them;
        // the second invoke argument is ignored.
        PaletteEffect.moveTargetRow(n2, string2, modifier2, activityAction, composer, RecomposeScopeImplKt.updateChangedFlags(s2 | 1));
        return Unit.INSTANCE;
    }
}
