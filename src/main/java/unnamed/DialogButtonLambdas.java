/*
 * Draws the count text of the library backup's result dialog as a composable slot. invoke casts
 * the composer, decides from the changed bits whether to compose, and passes second and first in
 * that order to ExportDialogParts.resultCounts.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 0: the text of the library backup's result dialog, the counts (first skipped, second exported). */
public final class DialogButtonLambdas implements Function2 {
    public final byte kind;
    public Object first;
    public Object second;

    public DialogButtonLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Low bits 2 mean no input changed, so the body may be skipped; skipToGroupEnd then moves
        // the composer past this group.
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ExportDialogParts.resultCounts((MutableIntState) this.second, (MutableIntState) this.first, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
