package unnamed;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function2;

/** Kind 12: saves the root NavHostController's state (the navigation saver's save half). */
public final class SaveLambdas implements Function2 {
    public final byte kind;

    public SaveLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object controller) {
        return ((NavHostController) controller).saveState();
    }
}
