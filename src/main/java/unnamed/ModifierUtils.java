package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** ExportDialogs.gridDialog (the report's settings) for Kotlin code that passes its composer itself (UiHelpers.FileViewer). */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static void gridDialog(boolean gridEnabled, boolean gridVisible, Function1 onGrid, Function0 onClose, Composer composer, int changed) {
        ExportDialogs.gridDialog(gridEnabled, gridVisible, onGrid, onClose, composer, changed);
    }
}
