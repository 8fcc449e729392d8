/*
 * Declares invoke, taking a continuation and an argument, and invokeSuspend, taking a resumed
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendInvoker {
    public Object invoke(Continuation continuation, Object obj);
    public Object invokeSuspend(Object obj);
}
