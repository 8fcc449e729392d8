/*
 * Restart lambda that runs PdfPageGrid again with the captured document and callbacks when its
 * scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes ComposeUtils3.PdfPageGrid with the same arguments. */
public final class PageGridRestart implements Function2 {
    public PickedDocument document;
    public Function1 onPick;
    public Function0 onDismiss;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // updateChangedFlags(1) keeps the force bit, so the restarted call recomposes instead of
        // skipping on unchanged arguments.
        ComposeUtils3.PdfPageGrid(this.document, this.onPick, this.onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
