package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Prepares the next zoom level when the viewer zooms past the tiled ones
 * (AnnotationStateHolder.loadNextPage): RetileTask renders level [level] of the map's source into
 * its tiles on the IO threads, then the level and the time per tile go into the manifest; the
 * holder's pageFlow is that manifest's cell. Progress shows in the state's nextPage, a failed level
 * in retileFailure; [cancelled] (or the scope) stops it.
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
        val elapsed = try {
            withContext(Dispatchers.IO, RetileTask(holder, page, level, manifest.sourcePage, cancelled, null))
        } finally {
            holder.pendingPages.remove(level)
        }
        if (elapsed != null) {
            // The progress of the finished level holds its tile count.
            val tiles = maxOf((holder.stateFlow.value as AnnotationState).nextPage?.total ?: 1, 1)
            val msPerTile = (elapsed / tiles).toInt()
            FileStateCache.updateValue(dir) { m ->
                TileManifest.copy(m, null, null, 0L, MapMetadata.copy(m.page, maxOf(m.page.tiledMaxZoom, level), msPerTile, 0), 0, false, null, null, 0, 16319)
            }
        }
        // A stopped level is no failure.
        val failure = if (elapsed == null && !cancelled.get() && scope.isActive) level else null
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
