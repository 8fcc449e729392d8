package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirm actions of the library's folder dialogs (target = the view model, state = the dialog's
 * state): 16 moves the entry subject into the chosen folder id (null = root); 17 creates a folder
 * with the entered name in the folder subject; 18 renames the folder subject. A name that the view
 * model refuses (empty) leaves the dialog open.
 */
public final class DialogAction implements Function1<Object, Object> {
    public final byte kind;
    public LibraryTreeViewModel target;
    public Object subject;
    public MutableState state;

    public DialogAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 16:
                this.target.moveEntry(((TreeEntry) this.subject).getKey(), (String) argument);
                this.state.setValue(null);
                break;
            case 17:
                if (this.target.createFolder((String) argument, (String) this.subject) != null) {
                    this.state.setValue(Boolean.FALSE);
                }
                break;
            default:
                if (this.target.renameFolder(((LibraryFolder) this.subject).id, (String) argument)) {
                    this.state.setValue(null);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
