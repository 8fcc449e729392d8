package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SharedOps {
    private SharedOps() {
    }

    /** Updater.set: applies setter to the current node when value changed (NodeUpdater.update). */
    public static void set(Function2 setter, Composer composer, Object value) {
        NodeUpdater.update(setter, composer, value);
    }

    /** Checks the applier before the modifier is set (NodeUpdater.reconcile). */
    public static void applyPending(Composer composer) {
        NodeUpdater.reconcile(composer);
    }
}
