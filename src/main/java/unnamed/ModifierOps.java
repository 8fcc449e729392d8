/*
 * Static pass-throughs to Compose layout helpers for code that supplies the composer and flag ints
 * itself. materialize resolves a modifier chain against the current composer, and lazyGrid lays
 * out a vertical lazy grid.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.jvm.functions.Function1;

public final class ModifierOps {
    private ModifierOps() {
    }

    /** materializeModifier: resolves composed modifiers for a new layout node. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        // Composed modifier factories are run against this composer, so the call belongs inside
        // the composition of the node being emitted.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement,
     * flingBehavior, userScrollEnabled, overscrollEffect, content); mask is the library's default mask
     * (reverseLayout, flingBehavior, userScrollEnabled and overscrollEffect at 4, 7, 8, 9).
     */
    public static void lazyGrid(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding, Arrangement.Vertical verticalArrangement,
            Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content,
            Composer composer, int changed, int mask) {
        // reverseLayout is always false and both changed ints are passed as 0, so the composer
        // compares every argument itself; the caller's changed value is dropped and only its
        // default mask is forwarded.
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, false, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled,
                overscrollEffect, content, composer, 0, 0, mask);
    }
}
