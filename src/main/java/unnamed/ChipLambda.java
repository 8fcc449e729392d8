/*
 * Draws one slot of an action chip from the item it holds, picking text or icon by kind, and skips
 * its work when Compose reports that nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** An action chip's slots in PreferenceScreenContent: kind 0 its label, kind 1 its icon. */
public final class ChipLambda implements Function2 {
    public final byte kind;
    public ActionItem item;

    public ChipLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits of changed equal 2, no argument changed, so unless the call is
        // forced the group is skipped and the last drawn slot stays.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.kind == 0) {
                TextOps.text(ComposeUtils3.stringResource(this.item.labelRes, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
                // The icon is sized to 18 dp square.
                IconOps.icon(ResultUtil.painterResource(this.item.iconRes, 0, composer), null, SizeModifiers.size(androidx.compose.ui.Modifier.Companion, 18.0f), 0L, composer, 0, 8);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
