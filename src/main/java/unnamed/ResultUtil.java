package unnamed;

import kotlin.ResultKt;

public final class ResultUtil {
    private ResultUtil() {
    }

    // Result.failure(error): the failure value of runCatching.
    public static Object capture(Throwable error) {
        return ResultKt.createFailure(error);
    }

    // Result.failure(error) as well (ContentInfoResolver).
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
