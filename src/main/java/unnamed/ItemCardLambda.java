/*
 * Composable lambda that draws ViewerToolbarPartsKt.PreparingLevel for the stored item. It
 * composes on every invocation without a skip check and passes 0 as the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: the zoom level being prepared and its progress (SettingsComposables.drawItemCard). */
public final class ItemCardLambda implements Function2 {
    public final byte kind;
    public SettingsItem item;

    public ItemCardLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ViewerToolbarPartsKt.PreparingLevel(item, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
