/*
 * A restart lambda that Compose calls to draw the placeholder again with the composer it passes
 * in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 27: recomposes SettingsComposables.drawPlaceholder. */
public final class RecomposeCallback implements Function2 {
    public final byte kind;

    public RecomposeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // updateChangedFlags(1) passes only the force bit, so the placeholder recomposes whatever
        // changed holds.
        SettingsComposables.drawPlaceholder(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
