package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 22: the library backup's result dialog ignores a dismiss request (its button closes it). */
public final class SimpleLambdas implements Function0 {
    public final byte kind;

    public SimpleLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
