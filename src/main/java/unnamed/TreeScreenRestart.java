package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 2: recomposes the library screen (PaletteEffect.c) with the same arguments. */
public final class TreeScreenRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public LibraryTreeViewModel viewModel;
    public MapSortOrder sortOrder;
    public Function1 firstCallback;
    public Function1 secondCallback;
    public Function0 primaryAction;
    public Function1 thirdCallback;
    public Function0 tertiaryAction;
    public Function0 secondaryAction;

    public TreeScreenRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        PaletteEffect.c(this.viewModel, this.sortOrder, this.firstCallback, this.secondCallback, this.primaryAction, this.thirdCallback, this.tertiaryAction, this.secondaryAction,
                composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
