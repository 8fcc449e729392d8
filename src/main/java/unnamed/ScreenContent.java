/*
 * Composable lambda that, on each invoke, passes its repository, sort order and six slot or
 * callback functions to PaletteEffect.libraryScreen with the Composer from obj, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public LibraryTreeViewModel repository;
    public MapSortOrder sortOrder;
    public Function1 titleSlot;
    public Function1 actionSlot;
    public Function0 onBack;
    public Function1 bodySlot;
    public Function0 onSelect;
    public Function0 onDismiss;

    public ScreenContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are read afresh on every invoke, so reassigning one changes what the next call
        // passes along.
        LibraryTreeViewModel settingsRepository = this.repository;
        MapSortOrder mapSortOrder = this.sortOrder;
        Function1 titleSlot = this.titleSlot;
        Function1 actionSlot = this.actionSlot;
        Function0 onBack = this.onBack;
        Function1 bodySlot = this.bodySlot;
        Function0 onSelect = this.onSelect;
        Function0 onDismiss = this.onDismiss;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags always come from updateChangedFlags(9); obj2 is only cast and
        // null-checked, so the caller's flags never reach libraryScreen.
        PaletteEffect.libraryScreen(settingsRepository, mapSortOrder, titleSlot, actionSlot, onBack, bodySlot, onSelect, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
