package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    /** Updater.set of the compound key hash on the node being composed. */
    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer target) {
        Updaters.set(setter, target, hash);
    }
}
