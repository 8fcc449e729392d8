/*
 * Draws the close button of the library backup's result dialog as a composable slot, passing the
 * held result to ExportDialogParts.resultConfirm.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 6: the button of the library backup's result dialog (first is the ExportResult). */
public final class DialogTextLambdas implements Function2 {
    public final byte kind;
    public Object first;

    public DialogTextLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Low bits 2 mean no input changed, so the call may be skipped in favour of
        // skipToGroupEnd.
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ExportDialogParts.resultConfirm((ExportResult) this.first, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
