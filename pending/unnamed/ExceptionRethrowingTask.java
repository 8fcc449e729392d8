/*
 * Wraps a wb1 task so that l() never returns normally: a normal return from task.c() becomes an
 * ExecutionFailure, and whatever is thrown leaves through rethrow unchanged.
 */
package unnamed;

public final class ExceptionRethrowingTask extends bd1 {
    public final wb1 task;

    public ExceptionRethrowingTask(wb1 task) {
        this.task = task;
    }

    @Override
    public final void l() {
        try {
            task.c();
            throw new ExecutionFailure();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
