package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ActionButtons {
    private ActionButtons() {
    }

    // An icon button (drawable icon, description) at modifier; defaults bit 4 leaves the modifier out.
    public static void iconAction(int icon, String description, Modifier modifier, boolean selected, boolean filled, Function0 onClick, Composer composer, int changed, int defaults) {
        ViewerControlsUiKt.IconAction(icon, description, (defaults & 4) != 0 ? Modifier.Companion : modifier, onClick, composer, 0);
    }
}
