/*
 * A Function2 whose public fields hold a document and its back, share and remove callbacks; each
 * invoke, given a Composer, calls UiHelpers.FileViewer with them and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 8: composes UiHelpers.FileViewer again with its arguments. */
public final class ViewerRestart implements Function2 {
    public final byte kind;
    public TileManifest document;
    public Function0 onBack;
    public Function0 onShare;
    public Function0 onRemove;

    public ViewerRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // FileViewer gets updateChangedFlags(1), whatever the changed argument holds.
        UiHelpers.FileViewer(document, onBack, onShare, onRemove, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
