package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The library screen's scaffold content (PaddingValues): LibraryScreenParts.listScreen (header and ComposeUtils.BreadcrumbBar). */
public final class TreeScreenContent implements Function3<Object, Object, Object, Object> {
    public List entries;
    public String currentFolder;
    public Function1 onOpen;
    public Function1 onAction;
    public Function2 onReorder;
    public State filesState;
    public State treeState;
    public LibraryTreeViewModel viewModel;
    public MutableState filterState;
    public MutableState manifestState;
    public MutableState folderState;
    public MutableState renameState;
    public MutableState deleteState;
    public MutableState moveState;
    public MutableState filterVisibleState;
    public Function0 onSettings;
    public Function0 onUp;
    public MutableState createFolderState;

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        LibraryScreenParts.listScreen((PaddingValues) padding, this.entries, this.currentFolder, (LibraryTree) this.treeState.getValue(), this.onOpen, this.onAction, this.onReorder,
                this.filterState, this.manifestState, this.folderState, this.renameState, this.moveState, this.createFolderState, this.onSettings, this.onUp, this.filterVisibleState, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
