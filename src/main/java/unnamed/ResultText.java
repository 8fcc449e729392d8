package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dialog of a running export (UiHelpers.FileViewer; result is the PendingSave): kind 0 its button,
 * which cancels the export, kind 1 its text.
 */
public final class ResultText implements Function2 {
    public final byte kind;
    public PendingSave result;

    public ResultText(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            if (this.kind == 0) {
                ExportDialogs.pendingCancel(this.result, composer, 0);
            } else {
                ExportDialogs.pendingTitle(this.result, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
