/*
 * Base for runnable work whose rethrowException throws any Throwable unchanged, checked or not,
 * without wrapping it.
 */
package unnamed;

public abstract class Task {
    public abstract void run();

    public void rethrowException(Throwable throwable) {
        throw rethrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
