/*
 * Java entry point to Compose's Modifier.semantics. It appends a semantics node, built by the
 * properties block, to the given modifier, and merges the descendants' semantics when
 * mergeDescendants is true.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

public final class SemanticsOps {
    private SemanticsOps() {
    }

    // Modifier.semantics(mergeDescendants, properties)
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
