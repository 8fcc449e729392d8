/*
 * Exposes Compose's two-key DisposableEffect as a static call; when key1 or key2 changes, the
 * previous effect is disposed and the effect runs again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;

public final class ButtonHelpers {
    private ButtonHelpers() {
    }

    // DisposableEffect(key1, key2) { effect }
    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, changed);
    }
}
