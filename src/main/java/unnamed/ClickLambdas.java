package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 0: recomposes MapScreenKt.VersionText (the about screen) with the same back action; kinds 5 and 6 are the "Delete" and "Cancel" buttons of MapScreenKt.ButtonRow. */
public final class ClickLambdas implements Function2 {
    public final byte kind;
    public Object first;

    public ClickLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.kind) {
            case 5:
                Blocks.confirmDelete((Function0) this.first, (Composer) composer, 0);
                break;
            case 6:
                FolderDialogParts.cancel((Function0) this.first, (Composer) composer, 0);
                break;
            default:
                MapScreenKt.VersionText((Function0) this.first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
