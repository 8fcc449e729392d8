package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeOps {
    private ComposeOps() {
    }

    /** Sets the compound key hash on the current node (Updater.set of the key-hash setter). */
    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer same) {
        NodeUpdater.update(setter, composer, hash);
    }
}
