/*
 * Base for a coroutine that is at once a job, its own continuation and a scope. The constructor
 * hooks it under the parent job found in the parent context, then stores the parent context plus
 * this object as the context that getContext and getCoroutineContext return. resumeWith turns each
 * incoming result into a completion state through makeCompletingOnce. onCompletionInternal later
 * routes a final state to the onFailure or onSuccess hook. startWith chooses how the body block
 * begins from the ordinal of the start mode.
 */
package unnamed;

public abstract class AbstractCoroutine extends Loader implements Continuation, CoroutineScope {
    public final TaskContext context;

    public AbstractCoroutine(TaskContext parentContext, boolean active) {
        super(active);
        this.initParentJob((DisposeCallback) parentContext.get(TextKeys.jobKey));
        this.context = parentContext.plus(this);
    }

    @Override
    public final String cancellationMessage() {
        return this.getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleCompletionException(UnsupportedException cause) {
        ExceptionHandlers.handle(this.context, cause);
    }

    @Override
    public String nameString() {
        return super.nameString();
    }

    @Override
    public final void onCompletionInternal(Object state) {
        if (state instanceof FailedState) {
            FailedState failed = (FailedState) state;
            // The handled flag is read with a volatile int load at HANDLED_OFFSET; only the value
            // 1 counts as handled.
            this.onFailure(failed.cause, UnsafeAccess.UNSAFE.getIntVolatile(failed, FailedState.HANDLED_OFFSET) == 1);
            return;
        }

        this.onSuccess(state);
    }

    @Override
    public final TaskContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final TaskContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object value) {
        Throwable exception = ResultValues.exceptionOrNull(value);
        // A failed result is wrapped as a FailedState marked not handled; any other value is
        // passed on as the completion state unchanged.
        Object result = this.makeCompletingOnce(exception != null ? new FailedState(exception, false) : value);
        // PENDING means completion cannot finish yet, so afterResume is skipped.
        if (result == BoxComponents.PENDING) {
            return;
        }

        this.afterResume(result);
    }

    public void onFailure(Throwable cause, boolean handled) {
    }

    public void onSuccess(Object value) {
    }

    public final void startWith(CoroutineStart start, AbstractCoroutine receiver, BitmapRenderer block) {
        try {
            // Ordinal 0 starts through the interceptor with cancellable resumption, 1 does
            // nothing, 2 starts through the interceptor with a plain resume, 3 runs the block at
            // once on the calling thread, and any other value goes to WhenBranches.unmatched.
            int ordinal = start.ordinal();
            Unit unit = Unit.a;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            WhenBranches.unmatched();
                            return;
                        }

                        Object result;
                        try {
                            TaskContext context = this.context;
                            Object oldValue = ComposeUtils.beginSection(context, null);
                            try {
                                if (!(block instanceof ContinuationBase)) {
                                    result = RuntimeHelpers.startUninterceptedOrReturn(block, receiver, this);
                                } else {
                                    ComponentsBuilder.checkArity(2, block);
                                    result = block.invoke(receiver, this);
                                }
                            } finally {
                                ComposeUtils.endTracedSection(context, oldValue);
                            }
                        } catch (Throwable thr) {
                            // A throw from the block completes this coroutine as failed,
                            // unwrapping a DispatchFailure to its cause, instead of escaping to
                            // the caller.
                            this.resumeWith(OverlapUtils.createFailure(thr instanceof DispatchFailure ? ((DispatchFailure) thr).cause : thr));
                            return;
                        }

                        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            this.resumeWith(result);
                            return;
                        }
                    } else {
                        RuntimeHelpers.intercepted(RuntimeHelpers.createUnintercepted(receiver, this, block)).resumeWith(unit);
                    }
                }

                return;
            }

            try {
                ComponentsBuilder.resumeCancellable(RuntimeHelpers.intercepted(RuntimeHelpers.createUnintercepted(receiver, this, block)), unit);
                return;
            } catch (Throwable thr) {
                // A failure while dispatching is recorded as this coroutine's failure and then
                // still rethrown to the caller.
                Throwable cause = thr;
                if (cause instanceof DispatchFailure) {
                    cause = ((DispatchFailure) cause).cause;
                }

                this.resumeWith(OverlapUtils.createFailure(cause));
                throw cause;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
