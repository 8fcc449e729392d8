package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 7: the library screen's import button (imports go into folder). */
public final class TopBarContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public LibraryTreeViewModel viewModel;
    public String folder;
    public Function0 onBack;
    public MutableState filterState;

    public TopBarContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ContinuationTask onImport = new ContinuationTask((byte) 14);
        onImport.owner = this.viewModel;
        onImport.input = this.folder;
        onImport.continuation = this.onBack;
        LibraryScreenParts.importButton(onImport, this.filterState, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
