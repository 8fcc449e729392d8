/*
 * Wraps Compose's onGloballyPositioned in a static method, so callers can add a placement callback
 * to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.jvm.functions.Function1;

public final class PositionOps {
    private PositionOps() {
    }

    /** onGloballyPositioned(action): action gets the LayoutCoordinates after each placement. */
    public static Modifier onPositioned(Modifier modifier, Function1 action) {
        // Returns the extended chain. The modifier passed in stays unchanged.
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, action);
    }
}
