/*
 * Holds the arguments of one map-card call, so that a restarted recompose scope can draw the same
 * card again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes a map card (PaletteEffect.mapCard) with the same arguments. */
public final class FileItemRestart implements Function2<Composer, Integer, Unit> {
    public LibraryEntry item;
    public Function2 renderer;
    public Function0 onPrimary;
    public Function0 onSecondary;
    public Function0 onClick;
    /**
     * These are the change flags of the first call; invoke sets bit 0 and passes them through
     * updateChangedFlags, while the composer's own flag argument is ignored.
     */
    public int changed;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        PaletteEffect.mapCard(this.item, this.renderer, this.onPrimary, this.onSecondary, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
