/*
 * Keeps the value, action and flags of one drawCounter call so it can be rerun as a recompose
 * scope. invoke ignores its changed argument and forces the rerun by setting the low flag bit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsComposables.drawCounter with the same value and action. */
public final class ChipParams implements Function2 {
    public int value;
    public Function0 content;
    public int changedFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsComposables.drawCounter(value, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
