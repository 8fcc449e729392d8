package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 2: the picked document (null when the picker was cancelled) goes to first. */
public final class LaunchLambdas implements Function1 {
    public final byte kind;
    public Object first;

    public LaunchLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object uri) {
        if (uri != null) {
            ((Function1) this.first).invoke(uri);
        }
        return Unit.INSTANCE;
    }
}
