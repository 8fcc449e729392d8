/*
 * Stores the arguments of one drawItemCard call so the recompose scope can run it again. item,
 * content and changedFlags must be set before invoke runs, since invoke reads them without checks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 11: recomposes SettingsComposables.drawItemCard with the same item and action. */
public final class CardParams implements Function2 {
    public final byte kind;
    public SettingsItem item;
    public Function0 content;
    public int changedFlags;

    public CardParams(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Adding the low bit to the saved flags marks the rerun as forced. The changed value
        // passed to invoke is not used.
        SettingsComposables.drawItemCard(item, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
