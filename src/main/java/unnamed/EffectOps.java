package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Effects, click modifiers and static composable slots of the library screen. */
public final class EffectOps {
    private EffectOps() {
    }

    /** The move dialog's title. */
    public static final Function2 defaultSlot = FolderDialogParts.moveTitleSlot;

    // LaunchedEffect(key) { block }
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    // Modifier.clickable(enabled, onClickLabel, role, onClick); mask bit 1 leaves enabled at true
    public static Modifier clickable(Modifier modifier, boolean enabled, String label, Object role, Function0 onClick, int mask) {
        return DpOps.clickable(modifier, (mask & 1) != 0 || enabled, label, role, onClick);
    }
}
