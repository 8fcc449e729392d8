/*
 * Restarts one library entry's composable. The fields hold the arguments of the last call, and
 * each invocation with a composer calls ComposeUtils.ContentItem again with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes ComposeUtils.ContentItem (one library list entry) with the same arguments. */
public final class ContentItemUpdate implements Function2<Composer, Integer, Unit> {
    public TreeEntry entry;
    public boolean selected;
    public Function2 itemContent;
    public Function1 onOpen;
    public Function1 onRename;
    public Function1 onDelete;
    public Function1 onSelect;
    public Function1 onMove;
    public Function1 onActivate;
    public int changed;

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 is set in the stored changed flags, and the result goes through updateChangedFlags
        // before the call, as Compose restart lambdas do; the Integer argument is not used.
        ComposeUtils.ContentItem(this.entry, this.selected, this.itemContent, this.onOpen, this.onRename, this.onDelete, this.onSelect, this.onMove, this.onActivate, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
