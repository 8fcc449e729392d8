/*
 * Modifier shorthands: fill modifiers built once at class load on the empty Modifier, plus sizing
 * helpers that hand on to DpOps and ViewerControlsUi, all in dp.
 */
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
        // Unlike the other sizing helpers here, this one hands on to ViewerControlsUi rather than
        // DpOps.
        return ViewerControlsUi.height(modifier, height);
    }

    // Modifier.fillMaxWidth() (ComposeUtils' name)
    public static final Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);

    // Modifier.fillMaxSize()
    public static final Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

    // Modifier.widthIn(max = max.dp)
    public static Modifier maxWidth(Modifier modifier, float max) {
        // Caps the width only; the minimum width stays unconstrained.
        return DpOps.maxWidth(modifier, max);
    }

    // Modifier.wrapContentWidth() with its defaults (the mask leaves align and unbounded at theirs)
    public static Modifier wrapContentWidth(Modifier modifier, int mask) {
        return DpOps.wrapWidth(modifier);
    }

    // Modifier.size(width.dp, height.dp)
    public static Modifier size(Modifier modifier, float width, float height) {
        // Fixed width and height set together in one DpOps call.
        return DpOps.size(modifier, width, height);
    }

    // Modifier.width(width.dp)
    public static Modifier width(Modifier modifier, float width) {
        return DpOps.width(modifier, width);
    }
}
