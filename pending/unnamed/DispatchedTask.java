/*
 * Base for a task that, when run, resumes a delegated continuation with a state supplied by the
 * subclass. run takes the continuation and its pending result from delegate and updates the thread
 * context for that result. It then resumes with a cancellation failure, an exceptional failure or
 * the successful value, and restores the context afterwards. Subclasses provide delegate and
 * takeState and can override how a state maps to an exception or value. Throwables raised while
 * resuming are reported through the delegate's context.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends TaskBase {
    /**
     * Modes 1 and 2 make run check the context's Job for cancellation before resuming; other modes
     * skip that check.
     */
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancellation(CancellationException cause) {
    }

    public abstract Continuation delegate();

    public Throwable getExceptionalResult(Object takenState) {
        // Only a CompletedExceptionally state yields a throwable, namely its cause; any other
        // state yields null and is treated as success.
        CompletedExceptionally completedExceptionally = takenState instanceof CompletedExceptionally ? (CompletedExceptionally) takenState : null;
        return completedExceptionally != null ? completedExceptionally.cause : null;
    }

    public Object getSuccessfulResult(Object takenState) {
        return takenState;
    }

    public final void handleFatalException(Throwable exception) {
        // The original throwable is kept as the cause, and the wrapped error is reported through
        // the delegate's context.
        FatalException fatalException = new FatalException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        FileOps.handleException(delegate().getContext(), fatalException);
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        UndispatchedContext undispatchedCoroutine;
        try {
            if (false) {
                throw (ResumeException) null;
            }
            Continuation delegate = delegate();
            // The cast requires delegate to return a DelegatedContinuation; its result is what the
            // thread context is updated for.
            DelegatedContinuation delegatedContinuation = (DelegatedContinuation) delegate;
            ResumableContinuation continuation = delegatedContinuation.continuation;
            Object obj = delegatedContinuation.result;
            CoroutineContext context = continuation.getContext();
            Object updateThreadContext = Offset.updateThreadContext(context, obj);
            // Offset.UNDEFINED means there is nothing to restore, so no undispatched coroutine is
            // started and the reference stays null.
            if (updateThreadContext != Offset.UNDEFINED) {
                undispatchedCoroutine = KotlinSupport.startUndispatched(continuation, context, updateThreadContext);
            } else {
                undispatchedCoroutine = null;
            }
            try {
                CoroutineContext context2 = continuation.getContext();
                Object takeState = takeState();
                Throwable exceptionalResult = getExceptionalResult(takeState);
                boolean z = this.resumeMode == 1 || this.resumeMode == 2;
                // The Job is looked up only when the state succeeded and the mode is 1 or 2. An
                // inactive job turns the resume into a cancellation failure, and onCancellation
                // sees the exception first.
                Job job = (exceptionalResult == null && z) ? (Job) context2.get(Theme.jobKey) : null;
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    onCancellation(cancellationException);
                    continuation.resumeWith(Failure.createFailure(cancellationException));
                } else if (exceptionalResult != null) {
                    continuation.resumeWith(Failure.createFailure(exceptionalResult));
                } else {
                    continuation.resumeWith(getSuccessfulResult(takeState));
                }
            } finally {
                // Restoring happens whether resumeWith returned or threw, unless an undispatched
                // coroutine exists and reports that it should not restore.
                if (undispatchedCoroutine == null || undispatchedCoroutine.shouldRestore()) {
                    Offset.restoreThreadContext(context, updateThreadContext);
                }
            }
        } catch (ResumeException e) {
            // A ResumeException is unwrapped to its cause, while any other throwable is wrapped as
            // fatal by handleFatalException.
            FileOps.handleException(delegate().getContext(), e.cause);
        } catch (Throwable th) {
            handleFatalException(th);
        }
    }
}
