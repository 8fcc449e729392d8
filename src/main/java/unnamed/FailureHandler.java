/*
 * Coroutine context element that handles a throwable raised in a context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface FailureHandler extends CoroutineContext.Element {
    public void handleFailure(CoroutineContext context, Throwable throwable) throws Throwable;
}
