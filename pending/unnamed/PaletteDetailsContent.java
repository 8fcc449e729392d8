package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable parts of the library list (receiver, composer, changed). Kind 0: the content of a map
 * card (receiver = ColumnScope; fields: receiver = details action, value = delete action, extra =
 * the manifest, text = the details line, state and option = the tip-target bounds). Kind 1: the
 * reorder buttons of an entry (receiver = the TreeEntry; fields: receiver = the view model, value
 * = the shown entries, text = the folder, option = the sort order, extra = the sort order setter).
 */
public final class PaletteDetailsContent implements Function3<Object, Object, Object, Object> {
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

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        if (this.kind == 0) {
            LibraryScreenParts.fileCardContent((ColumnScope) scope, (TileManifest) this.extra, this.text, (Function0) this.receiver, (Function0) this.value,
                    (MutableState) this.state, (MutableState) this.option, (Composer) composer, 0);
        } else {
            LibraryScreenParts.reorderButtons((TreeEntry) scope, (LibraryTreeViewModel) this.receiver, (List) this.value, this.text, (MapSortOrder) this.option,
                    (Function1) this.extra, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
