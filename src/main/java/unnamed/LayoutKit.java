package unnamed;

import androidx.compose.ui.Modifier;

/** Padding modifiers in dp (ComposeUtils). */
public final class LayoutKit {
    private LayoutKit() {
    }

    // Modifier.padding(all.dp)
    public static Modifier padding(Modifier modifier, float all) {
        return DpOps.padding(modifier, all);
    }

    // Modifier.padding(start, top, end, bottom); the mask's sides (1 start, 2 top, 4 end, 8 bottom) stay 0
    public static Modifier paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return DpOps.padding(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top, (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    // Modifier.padding(horizontal, vertical)
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return DpOps.paddingSymmetric(modifier, horizontal, vertical);
    }
}
