package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 0: recomposes MapScreenKt.FileExportDialog with its messages host (first). */
public final class ExportRestart implements Function2 {
    public final byte kind;
    public Object first;

    public ExportRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MapScreenKt.FileExportDialog((SnackbarHostState) this.first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
