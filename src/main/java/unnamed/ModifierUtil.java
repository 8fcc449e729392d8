package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class ModifierUtil {
    private ModifierUtil() {
    }

    // Modifier.fillMaxWidth()
    public static final Modifier FILL_WIDTH = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);

    // Modifier.height(height.dp)
    public static Modifier height(Modifier modifier, float height) {
        return ViewerControlsUi.height(modifier, height);
    }
}
