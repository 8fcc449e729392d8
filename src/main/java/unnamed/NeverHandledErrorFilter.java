/*
 * Runs a coroutine scope whose childCancelled returns false, so a failing child neither cancels
 * this scope nor counts as handled by it, as in a supervisor scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class NeverHandledErrorFilter extends ScopeCoroutine {
    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    public NeverHandledErrorFilter(Continuation completion, CoroutineContext context) {
        super(context, completion);
    }
}
