/*
 * Java helpers for two Compose calls. scaffold takes a full scaffold parameter list but passes
 * only the modifier, top bar, bottom bar, snackbar host and content on to AboutUiKt.AboutScaffold.
 * rotate builds a rotation modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldComponents {
    private ScaffoldComponents() {
    }

    // Scaffold(modifier, topBar, bottomBar, snackbarHost, content) with the other slots at their defaults.
    public static void scaffold(Modifier modifier, Function2 topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition, long containerColor,
            long contentColor, Object insets, Function3 content, Composer composer, int changed, int defaults) {
        AboutUiKt.AboutScaffold(modifier, topBar, (Function2) bottomBar, (Function2) snackbarHost, content, composer, 0);
    }

    // Modifier.rotate(degrees)
    public static Modifier rotate(float degrees) {
        // Starts from Modifier.Companion, so the result holds only the rotation and does not
        // extend an existing modifier chain.
        return androidx.compose.ui.draw.RotateKt.rotate(Modifier.Companion, degrees);
    }
}
