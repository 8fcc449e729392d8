package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Material3 components in the shape the screens call them; each member hands on to ExportDialogParts. */
public final class MaterialComponents {
    private MaterialComponents() {
    }

    // Button(onClick, modifier, enabled) { content }; shape, colours, elevation and border stay the defaults
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, Composer composer, int changed,
            int defaults) {
        ExportDialogParts.button(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, 0);
    }
}
