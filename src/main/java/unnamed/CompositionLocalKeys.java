/*
 * Holds the LocalDensity composition local in a static field, read once when the class loads, for
 * Java callers.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class CompositionLocalKeys {
    private CompositionLocalKeys() {
    }

    public static final ProvidableCompositionLocal density = CompositionLocalsKt.getLocalDensity();
}
