/*
 * Static helpers for Java callers: one turns a modifier chain into its final form within a
 * composition, and the other packs the held modifier keys of a key event into a bit mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import android.view.KeyEvent;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Pressed modifiers of a key event: 1 Alt, 2 Ctrl, 4 Meta, 8 Shift. */
    public static int modifierMask(KeyEvent event) {
        // Each key sets its own bit, so holding Ctrl and Shift gives 2 | 8 = 10.
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0)
                | (event.isMetaPressed() ? 4 : 0) | (event.isShiftPressed() ? 8 : 0);
    }
}
