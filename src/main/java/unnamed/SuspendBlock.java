/*
 * A base for suspend lambdas that are also called as plain two-argument functions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Base of the viewer's effect bodies: a suspend (CoroutineScope) -> Unit lambda. */
public abstract class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    protected SuspendBlock(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke calls create to get an instance bound to the given completion, then starts it by
        // running invokeSuspend with Unit.
        return ((SuspendBlock) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
