package unnamed

import android.content.Context
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Startup maintenance of the maps directory (MapCoroutine kind 5), run once per process before the maps are listed or imported. */
object StorageStartup {
    private val mutex = Mutex()
    private var done = false

    /** Runs the maintenance unless it already ran; callers arriving meanwhile wait for it. */
    @JvmStatic
    suspend fun ensureLoaded(context: Context) {
        mutex.withLock {
            if (!done) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.IO, MapCoroutine(context.applicationContext, null, 5.toByte()) as suspend CoroutineScope.() -> Any?)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // As on the preload thread: a failure ends this run only.
                    Log.w("MapStorage", "Startup maintenance failed", e)
                }
                done = true
            }
        }
    }
}
