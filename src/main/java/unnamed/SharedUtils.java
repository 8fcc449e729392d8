package unnamed;

import android.view.KeyEvent;

public final class SharedUtils {
    private SharedUtils() {
    }

    /** Pressed modifiers of a key event: 1 Alt, 2 Ctrl, 4 Meta, 8 Shift. */
    public static int modifierMask(KeyEvent event) {
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0)
                | (event.isMetaPressed() ? 4 : 0) | (event.isShiftPressed() ? 8 : 0);
    }
}
