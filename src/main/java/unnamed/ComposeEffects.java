package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class ComposeEffects {
    private ComposeEffects() {
    }

    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
}
