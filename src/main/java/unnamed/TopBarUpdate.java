package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 22: the folder name dialog's text field (first = the name state, second = the folder). */
public final class TopBarUpdate implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;

    public TopBarUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        FolderDialogParts.nameField((MutableState) this.first, (LibraryFolder) this.second, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
