/*
 * Replays a ComposeUtils.ListItem call: the four fields hold that call's arguments and must be set
 * before invoke, which ignores its Integer argument and passes changed flags from
 * updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 6: recomposes ComposeUtils.ListItem (the move dialog) with the same arguments. */
public final class ListItemUpdate implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ListItemUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The fields do not follow argument order: third, the tree, is passed before second, the
        // Function1 callback.
        ComposeUtils.ListItem((TreeEntry) this.first, (LibraryTree) this.third, (Function1) this.second, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
