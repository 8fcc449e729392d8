/*
 * Composable lambda that draws the message host for whichever SnackbarHostState the host field
 * holds at composition.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 2: FileViewer's message host. */
public final class NoticeHostView implements Function2 {
    public final byte kind;
    public SnackbarHostState host;

    public NoticeHostView(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Bits 0-1 of changed equal 2 only when the arguments are known to be unchanged; then,
        // unless bit 0 forces a run, the group is skipped and the earlier output is kept.
        if (composer.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ViewerParts.notices(host, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
