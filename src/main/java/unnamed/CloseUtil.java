package unnamed;

import kotlin.jdk7.AutoCloseableKt;

public final class CloseUtil {
    private CloseUtil() {
    }

    /** Closes the resource; a close failure is added to cause when there is one. */
    public static void closeSuppressed(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
