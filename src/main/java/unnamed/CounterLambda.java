/*
 * A two-argument composable lambda that shows the failed-level message for the stored value. kind
 * is only stored, and the changed argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 6: the zoom level that could not be prepared (SettingsComposables.drawCounter). */
public final class CounterLambda implements Function2 {
    public final byte kind;
    /**
     * Read on each call, so it must be assigned before the lambda is first composed.
     */
    public int value;

    public CounterLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ViewerToolbarPartsKt.LevelFailed(value, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
