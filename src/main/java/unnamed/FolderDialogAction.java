package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: the rename dialog's delete button: removes the folder and closes the dialog. */
public final class FolderDialogAction implements Function0<Object> {
    public final byte kind;
    public LibraryTreeViewModel viewModel;
    public LibraryFolder folder;
    public MutableState state;

    public FolderDialogAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.deleteFolder(this.folder.id);
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
