/*
 * Redraws the dialog when Compose restarts this scope. The confirm and dismiss actions are kept in
 * fields, and each call hands them back to ComposeUtils3.stopPreparingDialog with the composer it
 * is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 0: the restart of ComposeUtils3.stopPreparingDialog with its two actions. */
public final class ItemParams implements Function2 {
    public final byte kind;
    public Function0 onConfirm;
    public Function0 onDismiss;

    public ItemParams(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is not read. The flags passed on are fixed, so the dialog is
        // rebuilt only from the two stored actions.
        ComposeUtils3.stopPreparingDialog(this.onConfirm, this.onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
