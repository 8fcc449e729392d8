package unnamed;

import java.lang.invoke.VarHandle;

public final class TimeoutTask extends ScopedTask implements Runnable {
    public long timeMillis;

    public TimeoutTask(Continuation continuation, Modifier context) {
        super(continuation, context);
    }

    @Override
    public String describeFields() {
        return super.describeFields() + "(timeMillis=" + timeMillis + ')';
    }

    /**
     * Cancels with a timeout exception whether or not the context holds a delay entry. The exception
     * names this task as its source and states the configured milliseconds.
     */
    @Override
    public void run() {
        Modifier context = this.context;
        ScopeFactory.checkContext(context);
        if (context.get(ContextKeys.delayKey) == null) {
            TaskTimeoutException exception = new TaskTimeoutException("Timed out waiting for " + timeMillis + " ms");
            exception.source = this;
            VarHandle.storeStoreFence();
            cancelWith(exception);
        } else {
            TaskTimeoutException exception = new TaskTimeoutException("Timed out waiting for " + timeMillis + " ms");
            exception.source = this;
            VarHandle.storeStoreFence();
            cancelWith(exception);
        }
    }
}
