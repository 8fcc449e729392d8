package unnamed;

import kotlin.jdk7.AutoCloseableKt;

public final class AutoCloseableUtil {
    private AutoCloseableUtil() {
    }

    /** Closes the resource; a close failure is added to cause when there is one (kotlin use{}). */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
