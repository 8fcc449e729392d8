/*
 * Cancellation exception that does not record a stack trace, so creating one skips stack capture.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
    private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public final byte mode;

    public LightweightCancellationException(String message, byte mode) {
        super(message);
        this.mode = mode;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.mode) {
            case 0: {
                setStackTrace(new StackTraceElement[0]);
                break;
            }
            default: {
                setStackTrace(EMPTY_STACK_TRACE);
                break;
            }
        }
        return this;
    }
}
