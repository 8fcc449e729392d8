/*
 * A restart lambda that draws the icon row again with its captured content and the flags saved
 * from the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 1: recomposes SettingsComposables.drawIconRow with the same content. */
public final class RowParams implements Function2 {
    public final byte kind;
    public Function0 content;
    public int changedFlags;

    public RowParams(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // OR-ing in 1 sets the force bit, and updateChangedFlags prepares the saved flags for a
        // restart, so the row recomposes even when content is the same object.
        SettingsComposables.drawIconRow(content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
