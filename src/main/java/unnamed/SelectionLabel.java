/*
 * Content lambda for the page picker's confirm button. Compose calls it with the row scope, the
 * composer and the changed flags, and it draws PdfPageParts.confirmLabel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 4: the page picker's confirm button label (RowScope, composer, changed). */
public final class SelectionLabel implements Function3 {
    public final byte kind;
    public MutableState holder;

    public SelectionLabel(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The row scope and the incoming flags are dropped. confirmLabel receives 0 as its changed
        // flags.
        PdfPageParts.confirmLabel((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
