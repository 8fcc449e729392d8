package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Kind 2: the body of a folder card (ColumnScope): name and map count, rename and move buttons
 * (first = rename action, second = move action, third = the FolderEntry, flag = highlighted).
 */
public final class ItemScopeLambda implements Function3<Object, Object, Object, Object> {
    public final byte kind;
    public Function1 first;
    public Function1 second;
    public TreeEntry third;
    public boolean flag;

    public ItemScopeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LibraryScreenParts.folderCardBody((ColumnScope) scope, (FolderEntry) this.third, this.flag, this.first, this.second, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
