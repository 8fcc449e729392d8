package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 11: the confirm button of the folder delete dialog: deletes the folder subject and closes. */
public final class DialogContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public LibraryTreeViewModel target;
    public Object subject;
    public MutableState state;

    public DialogContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        LibraryDialogButtons.deleteFolder(this.target, (LibraryFolder) this.subject, this.state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
