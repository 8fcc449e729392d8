package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 0: the content of a map card, a composable (receiver, composer, changed) with receiver =
 * ColumnScope (fields: receiver = details action, value = delete action, extra = the manifest,
 * text = the details line, state and option = the tip-target bounds). Kind 1: the drop handler of
 * the library list (dragged TreeEntry, DropTarget) (fields: receiver = the view model, value = the
 * shown entries, text = the folder, option = the sort order, extra = the sort order setter, state =
 * the tree state): on the folder bar the entry goes up to the parent folder, on a folder it goes
 * into that folder, between entries it goes before the entry there (in the manual order, switched
 * to first when another order is on).
 */
public final class PaletteDetailsContent implements Function3<Object, Object, Object, Object>, Function2<Object, Object, Object>, kotlin.jvm.internal.FunctionBase<Object> {
    public final byte kind;
    public Object receiver;
    public Object value;
    public String text;
    public Object option;
    public Object extra;
    public Object state;

    public PaletteDetailsContent(byte kind) {
        this.kind = kind;
    }

    /** Kotlin's checked casts read the arity here: kind 0 is the card's column content (scope, composer, changed). */
    @Override
    public final int getArity() {
        return this.kind == 0 ? 3 : 2;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LibraryScreenParts.fileCardContent((ColumnScope) scope, (TileManifest) this.extra, this.text, (Function0) this.receiver, (Function0) this.value,
                (MutableState) this.state, (MutableState) this.option, (Composer) composer, 0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object dragged, Object target) {
        LibraryTreeViewModel viewModel = (LibraryTreeViewModel) this.receiver;
        String key = ((TreeEntry) dragged).getKey();
        if (target instanceof BarTarget) {
            LibraryFolder folder = ((LibraryTree) ((State) this.state).getValue()).findFolder(this.text);
            viewModel.moveEntry(key, folder != null ? folder.parentId : null);
        } else if (target instanceof ItemTarget) {
            viewModel.moveEntry(key, ((ItemTarget) target).key);
        } else if (target instanceof InsertTarget) {
            if (this.option != MapSortOrder.MANUAL) {
                ((Function1) this.extra).invoke(MapSortOrder.MANUAL.ordinal());
            }
            ArrayList<String> shown = new ArrayList<>();
            for (Object entry : (List) this.value) {
                shown.add(((TreeEntry) entry).getKey());
            }
            viewModel.reorder(key, this.text, ((InsertTarget) target).key, shown);
        }
        return Unit.INSTANCE;
    }
}
