/*
 * Re-run callback for ComposeUtils.SelectionBar. invoke replays the bar with the stored folder and
 * its rename, confirm and dismiss callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes ComposeUtils.SelectionBar (the folder name dialog) with the same arguments. */
public final class SelectionBarUpdate implements Function2<Composer, Integer, Unit> {
    public LibraryFolder item;
    public Function1 onRename;
    public Function0 onConfirm;
    public Function0 onDismiss;
    public short changed;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // changed | 1 keeps the stored parameter-state bits and adds the force bit before
        // updateChangedFlags maps them for the new call. The other replay lambdas pass a fixed 1
        // instead.
        ComposeUtils.SelectionBar(this.item, this.onRename, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
