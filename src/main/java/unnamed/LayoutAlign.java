/*
 * Keeps Compose UI node setters and alignment constants in static fields, so Java layout code can
 * fill a new node's measure policy, composition locals, key hash and modifier, and align its
 * children.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class LayoutAlign {
    private LayoutAlign() {
    }

    /**
     * Each setter is a two-argument function that takes the node and the value to store on it.
     */
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Alignment.Vertical centerAlign = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical topAlign = Alignment.Companion.getTop();
    public static final Alignment.Horizontal startAlign = Alignment.Companion.getStart();
}
