/*
 * Re-run callback for ComposeUtils.SectionHeader. When the header's recompose scope is
 * invalidated, Compose calls invoke with a composer, and invoke replays the header with the stored
 * tree, folder id, highlight flag, click action and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 1: recomposes ComposeUtils.SectionHeader (the folder bar) with the same arguments. */
public final class SectionHeaderUpdate implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public LibraryTree tree;
    public String folderId;
    public boolean highlighted;
    public Function0 onClick;
    public Modifier modifier;

    public SectionHeaderUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // updateChangedFlags(1) sets the force bit, so the header recomposes instead of skipping.
        // The incoming changed argument is not used.
        ComposeUtils.SectionHeader(this.tree, this.folderId, this.highlighted, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
