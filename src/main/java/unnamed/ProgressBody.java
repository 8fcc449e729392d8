package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: the progress of a running export (UiHelpers.FileViewer), its steps done of total. */
public final class ProgressBody implements Function2 {
    public final byte kind;
    public MutableIntState total;
    public MutableIntState progress;

    public ProgressBody(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ExportDialogs.progress(this.progress, this.total, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
