/*
 * Re-renders one tile level from source.pdf in the source directory while holding
 * RetileLocks.mutex. It returns the elapsed milliseconds when renderPage reports success and null
 * otherwise. Any run that does not succeed deletes that level's tile directory.
 */
package unnamed

import android.os.SystemClock
import android.util.Log

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class RetileTask(
    val pyramidSource: AnnotationStateHolder,
    val tileConfig: MapMetadata,
    val level: Int,
    val maxSize: Int,
    val flag: AtomicBoolean,
    @Suppress("UNUSED_PARAMETER") ky1: Continuation<*>?
) : suspend (CoroutineScope) -> Long? {

    override suspend fun invoke(scope: CoroutineScope): Long? {
        // The scope's Job and the flag both go into the ActionDispatcher2 passed to renderPage as
        // its last callback argument.
        val currentJob = scope.coroutineContext.job
        val lock = RetileLocks.mutex
        val source = pyramidSource
        val renderer = tileConfig
        val cancelFlag = flag
        val tileLevel = level
        val sizeLimit = maxSize
        // The outer try makes sure the lock is released even if cleanup throws.
        lock.lock(null)
        val result: Long? = try {
            val start = SystemClock.elapsedRealtime()
            var success = false
            try {
                val writer = ImportLog(25.toByte())
                val dir = source.file
                val progress = StateUpdater()
                progress.owner = source
                progress.index = tileLevel
                val cancelCheck = ActionDispatcher2(9.toByte())
                cancelCheck.first = cancelFlag
                cancelCheck.second = currentJob
                success = writer.renderPage(File(dir, "source.pdf"), dir, renderer, tileLevel, progress, cancelCheck, sizeLimit)
            } catch (ex: Exception) {
                Log.e("MapViewerViewModel", "Retiling failed level=$tileLevel", ex)
            } catch (ex: OutOfMemoryError) {
                Log.e("MapViewerViewModel", "Retiling failed level=$tileLevel", ex)
            } finally {
                // Drop a partially written level
                if (!success) {
                    // Example: level 3 removes tiles/z-3 under the source directory.
                    File(File(source.file, "tiles"), "z-$tileLevel").deleteRecursively()
                }
            }
            // Timing starts after the lock is taken, so time spent waiting for the lock is not
            // counted.
            if (success) SystemClock.elapsedRealtime() - start else null
        } finally {
            lock.unlock(null)
        }
        return result
    }
}
