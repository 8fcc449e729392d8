/*
 * Composable lambda that draws the about screen's top bar from first and second. It skips its body
 * when Compose reports no change.
 */
package unnamed;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 0: the about screen's top bar (first: scroll behaviour, second: back). */
public final class TopBarLambdas implements Function2 {
    public final byte kind;
    public Object first;
    public Object second;

    public TopBarLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Bits 0 and 1 of changed equal 2 when the arguments are unchanged. shouldExecute weighs
        // that against bit 0, and skipToGroupEnd keeps the earlier output.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            AboutUiKt.AboutTopBar((TopAppBarScrollBehavior) this.first, (Function0) this.second, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
