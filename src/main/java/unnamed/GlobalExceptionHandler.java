/*
 * A coroutine context element registered under CoroutineExceptionHandler.Key. Its handleFailure
 * does nothing, so every failure it receives is dropped.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalExceptionHandler extends AbstractCoroutineContextElement implements FailureHandler {
    private volatile Object _preHandler;

    public GlobalExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    /**
     * No logging and no rethrow take place here.
     */
    @Override
    public final void handleFailure(CoroutineContext context, Throwable exception) {
    }
}
