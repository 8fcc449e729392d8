package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 2: runs [first]; when it fails, logs the failure and runs [second]. */
class ChainedTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (first as () -> Unit).invoke()
        } catch (e: Exception) {
            Log.w("FileStateCache", "Save failed", e)
            (second as () -> Unit).invoke()
        }
    }
}
