/*
 * Calls onBack as soon as it runs and then finishes, without ever suspending. create makes a new
 * block for each launch, carrying over onBack and kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** Kind 0: leaves the viewer (the map is gone). */
public final class ExitEffect extends SuspendBlock {
    public final Function0 onBack;
    public final byte kind;

    public ExitEffect(Function0 onBack, Continuation completion, byte kind) {
        super(completion);
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExitEffect(this.onBack, completion, this.kind);
    }

    /**
     * There is no suspension point, so label is never read or advanced.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.onBack.invoke();
        return Unit.INSTANCE;
    }
}
