/*
 * Holds the thirteen arguments of one BreadcrumbBar call in public fields and, when invoked with a
 * Composer, passes them on unchanged and in the same order, so the bar can run again without its
 * caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes ComposeUtils.BreadcrumbBar (the library list) with the same arguments. */
public final class BreadcrumbBarUpdate implements Function2<Composer, Integer, Unit> {
    public List entries;
    public LibraryTree tree;
    public String folderId;
    public String highlightId;
    public Function2 itemContent;
    public Function1 onOpen;
    public Function1 onSelect;
    public Function1 onRename;
    public Function1 onNavigate;
    public Function1 onMove;
    public Function1 onDelete;
    public Function1 onDrop;
    public Function2 onReorder;

    /**
     * The Integer argument from the recompose scope is not used.
     */
    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // updateChangedFlags(1) sets the force bit, so BreadcrumbBar runs again instead of
        // skipping because its arguments look unchanged.
        ComposeUtils.BreadcrumbBar(this.entries, this.tree, this.folderId, this.highlightId, this.itemContent, this.onOpen, this.onSelect, this.onRename, this.onNavigate, this.onMove,
                this.onDelete, this.onDrop, this.onReorder, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
