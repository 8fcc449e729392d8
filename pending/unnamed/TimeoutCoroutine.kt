package unnamed

import kotlinx.coroutines.withTimeout

/**
 * Runs [show] for at most 1500 ms, then calls [owner]'s `a()` unless
 * [priority] is `PreventUserInput`.
 */
class TimeoutCoroutine(
    private val owner: fj2,
    private val show: ej2,
    private val priority: dc1,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            // After 1500 ms this throws TimeoutCancellationException. The finally block runs on
            // timeout, completion or cancellation.
            withTimeout(1500L, n00(show, null, 18))
        } finally {
            if (priority != dc1.PreventUserInput) {
                owner.a()
            }
        }
    }
}
