/*
 * Slot lambda for the folder name dialog's confirm button. Compose calls invoke with the composer,
 * and it draws FolderDialogParts.confirmName with the stored rename callback and name state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 0: the folder name dialog's confirm button (first = onRename, second = the name state). */
public final class SetterLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;

    public SetterLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both fields are cast on every call. first must hold a Function1 and second a
        // MutableState before Compose invokes this, or a ClassCastException follows.
        FolderDialogParts.confirmName((Function1) this.first, (MutableState) this.second, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
