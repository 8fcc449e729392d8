/*
 * Re-exposes Compose setters and alignments as static fields for Java layout code. The four
 * Function2 fields only forward LayoutConstants' setters; the three alignments are read once from
 * Alignment.Companion when the class loads.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

public final class UiConstants {
    private UiConstants() {
    }

    public static final Function2 setMeasurePolicy = LayoutConstants.SET_POLICY;
    public static final Function2 setLocalMap = LayoutConstants.SET_LOCALS;
    public static final Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
    public static final Function2 setModifier = LayoutConstants.SET_MODIFIER;
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
}
