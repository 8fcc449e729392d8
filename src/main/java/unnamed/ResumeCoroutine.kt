package unnamed

import kotlinx.coroutines.CoroutineScope

/** Waits until pending saves are done, either directly or through [FileStateCache.awaitIdle]. */
class ResumeCoroutine(private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches end in SaveQueue.awaitIdle, because FileStateCache.awaitIdle only forwards
        // to it.
        when (kind.toInt()) {
            0 -> SaveQueue.awaitIdle()
            else -> FileStateCache.awaitIdle()
        }
    }
}
