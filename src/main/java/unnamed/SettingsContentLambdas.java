package unnamed;

import androidx.compose.runtime.Composer;
import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 1: the root content inside the app theme: the navigation host (LastScreenLambda kind 1)
 * with the library view model, controller, context, sort order, preferences, scheme and the
 * theme and import actions.
 */
public final class SettingsContentLambdas implements Function2 {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;

    public SettingsContentLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        LastScreenLambda root = new LastScreenLambda((byte) 1);
        root.second = this.third;
        root.third = this.fourth;
        root.context = this.fifth;
        root.fourth = this.sixth;
        root.fifth = this.seventh;
        root.first = this.second;
        root.onDismiss = (kotlin.jvm.functions.Function0) this.eighth;
        root.extra = this.first;
        VarHandle.storeStoreFence();
        root.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
