/*
 * Composable lambda that branches on kind. Kind 1 draws the viewer's top bar from behavior and
 * onBack, and any other kind draws the library import button. invoke reads only the public fields,
 * so they must be filled before Compose first calls it.
 */
package unnamed;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 7: the library screen's import button (imports go into folder). Kind 1: UiHelpers.FileViewer's top bar. */
public final class TopBarContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public LibraryTreeViewModel viewModel;
    public String folder;
    public Function0 onBack;
    public MutableState helpTargetsState;
    public TopAppBarScrollBehavior behavior;

    public TopBarContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind == 1) {
            Composer c = (Composer) composer;
            // Bits 0 and 1 of changed equal 2 when the arguments are unchanged. shouldExecute then
            // decides whether the body runs, and skipToGroupEnd keeps the earlier output.
            if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
                ViewerParts.topBar(behavior, onBack, c, 0);
            } else {
                c.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // A new kind-14 task is built on every invocation, carrying viewModel, folder and onBack
        // as its owner, input and continuation.
        ContinuationTask onImport = new ContinuationTask((byte) 14);
        onImport.owner = this.viewModel;
        onImport.input = this.folder;
        onImport.continuation = this.onBack;
        LibraryScreenParts.importButton(onImport, this.helpTargetsState, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
