package unnamed

import android.os.SystemClock
import android.util.Log
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Prepares the next zoom level when the viewer zooms past the tiled ones
 * (AnnotationStateHolder.loadNextPage): under RetileLocks.mutex, renders level [level] of the map's
 * source into its tiles (ImportLog kind 25), dropping a partly written level, then stores the level
 * and the time per tile in the manifest; the holder's pageFlow is that manifest's cell. Progress
 * shows in the state's nextPage, a failed level in retileFailure (the viewer's bottom bar shows it); [cancelled] (or the scope) stops it.
 */
class PageLoader(
    @JvmField val holder: AnnotationStateHolder,
    @JvmField val page: MapMetadata,
    @JvmField val level: Int,
    @JvmField val cancelled: AtomicBoolean,
    @JvmField val manifest: TileManifest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dir = holder.file
        holder.pendingPages.add(level)
        val progress = StateUpdater()
        progress.owner = holder
        progress.index = level
        var tiles = 1
        var failure: Throwable? = null
        val elapsed = try {
            RetileLocks.mutex.withLock {
                withContext(Dispatchers.IO) {
                    val start = SystemClock.elapsedRealtime()
                    var done = false
                    try {
                        done = ImportLog(25.toByte()).renderPage(File(dir, "source.pdf"), dir, page, level,
                            BoundsCallback { current, total, count, all -> tiles = maxOf(all, 1); progress.onChanged(current, total, count, all) },
                            { cancelled.get() || !scope.isActive }, manifest.sourcePage)
                    } finally {
                        if (!done) {
                            File(File(dir, "tiles"), "z-$level").deleteRecursively()
                        }
                    }
                    if (done) SystemClock.elapsedRealtime() - start else null
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException || (e !is Exception && e !is OutOfMemoryError)) {
                throw e
            }
            Log.e("MapViewerViewModel", "Retiling failed level=$level", e)
            failure = e
            null
        } finally {
            holder.pendingPages.remove(level)
        }
        if (elapsed != null) {
            val msPerTile = (elapsed / tiles).toInt()
            FileStateCache.updateValue(dir) { m ->
                TileManifest.copy(m, null, null, 0L, MapMetadata.copy(m.page, maxOf(m.page.tiledMaxZoom, level), msPerTile, 0), 0, false, null, null, 0, 16319)
            }
        }
        // Once a newer load has started, nextPage belongs to it and is left alone.
        if (holder.loadingFlag === cancelled) {
            val flow = holder.stateFlow
            while (true) {
                val s = flow.value as AnnotationState
                if (flow.compareAndSet(s, AnnotationState.copy(s, null, null, null, if (failure != null) level else s.retileFailure, null, null, false, false, 487))) {
                    break
                }
            }
        }
    }
}
