package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Shared markers for cancellation state.
 */
public final class CancelToken {
    public static CancelToken NOT_CANCELLING;
    public static CancelToken CANCELLING;
    public final CancellationException cause;

    /**
     * The boolean is ignored and only cause is kept, so the two shared tokens differ only by
     * identity.
     */
    public CancelToken(boolean dummy, CancellationException cause) {
        this.cause = cause;
    }

    static {
        // Debug mode or not, the two tokens are distinct instances.
        NOT_CANCELLING = new CancelToken(false, null);
        CANCELLING = new CancelToken(true, null);
    }
}
