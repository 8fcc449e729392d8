package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Folder dialog slots. Kind 9: the move targets (first = the current folder id, second = onMove,
 * third = the targets). Kind 10: the name dialog's delete/cancel buttons (first = the folder or
 * null, second = onDelete, third = onDismiss).
 */
public final class SelectionItem implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public SelectionItem(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (this.kind == 9) {
            FolderDialogParts.moveTargets((String) this.first, (Function1) this.second, (List) this.third, (Composer) composer, 0);
        } else {
            FolderDialogParts.nameDialogButtons((LibraryFolder) this.first, (Function0) this.second, (Function0) this.third, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
