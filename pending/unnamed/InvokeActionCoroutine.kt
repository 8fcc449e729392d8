package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs [action] on [scope] with the boxed position of [change]. */
class InvokeActionCoroutine(
    private val action: suspend (or1, fh1) -> Unit,
    private val scope: or1,
    private val change: bq1,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind.toInt()) {
            // Both kinds make the same call, so kind does not change behaviour.
            0 -> action(scope, fh1.a(change.c))
            else -> action(scope, fh1.a(change.c))
        }
    }
}
