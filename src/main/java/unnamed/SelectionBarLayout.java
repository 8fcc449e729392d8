package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 24: the folder name dialog's title (first = the folder, null for a new one). */
public final class SelectionBarLayout implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object first;

    public SelectionBarLayout(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        FolderDialogParts.nameDialogTitle((LibraryFolder) this.first, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
