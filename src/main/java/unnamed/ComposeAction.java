/*
 * Draws a text button labelled with SaveScreenSingletons.closeText whose click runs the stored
 * first action, and skips its work when Compose reports no change.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 11: the export dialog's close button, which runs onBack (first). */
public final class ComposeAction implements Function2 {
    public final byte kind;
    public Function0 first;

    public ComposeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Low bits of changed equal to 2 mean no argument changed, so unless the call is forced
        // the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The final int is the default-argument mask, so the arguments passed as null or false
            // take TextButton's defaults.
            ButtonKt.TextButton(this.first, null, false, null, null, null, null, null, null, SaveScreenSingletons.closeText, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
