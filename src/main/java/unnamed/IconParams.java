/*
 * Renders one dialog button as a composable lambda. It checks the Compose changed flags and, when
 * this group must run, draws ConfirmSections.button with onClick and a label chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import fr.drarotor.offlinemaptiles.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The buttons of ComposeUtils3.stopPreparingDialog: kind 19 confirms (stop preparing the next
 * zoom level), kind 20 dismisses.
 */
public final class IconParams implements Function2 {
    public final byte kind;
    public Function0 onClick;

    public IconParams(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // (changed & 3) != 2 means the inputs may have changed. When both low bits say
        // "unchanged", Compose may skip, and skipToGroupEnd keeps the composition aligned.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Any kind other than 19, including 20, gets the cancel label.
            ConfirmSections.button(this.onClick, this.kind == 19 ? R.string.confirm_stop : R.string.cancel_import, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
