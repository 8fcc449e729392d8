/*
 * Gives Java code Compose's UI node constructor as a static Function0, for code that creates
 * layout nodes.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class UiNode {
    private UiNode() {
    }

    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
}
