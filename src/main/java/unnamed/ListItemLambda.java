/*
 * Renders a cancel button through a two-argument function: invoke casts its composer argument and
 * first, ignores its second argument and calls FolderDialogParts.cancel with changed flags 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 12: the move dialog's cancel button (first = onDismiss). */
public final class ListItemLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    /**
     * Must be set before invoke, which casts it to Function0.
     */
    public Object first;

    public ListItemLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        FolderDialogParts.cancel((Function0) this.first, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
