package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes PaletteEffect.a with the same arguments. */
public final class LabelRowRestart implements Function2<Composer, Integer, Unit> {
    public int index;
    public String label;
    public Modifier modifier;
    public Function0 onClick;
    public short changed;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        PaletteEffect.a(this.index, this.label, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
