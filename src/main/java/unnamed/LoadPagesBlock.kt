package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged coroutine body picked by kind. Kind 4 (viewer start, TaskRunner label 0): reads the map's
 * manifest (its prepared zoom levels) into the viewer's pageFlow, the FileStateCache cell of the map
 * directory. The map's stored place is read by kind 5 (LaunchBlock), before the viewer shows the map.
 */
class LoadPagesBlock(
    @JvmField val holder: Any?,
    @JvmField val app: Application?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewer = holder as AnnotationStateHolder
        FileStateCache.loadValue(viewer.file)
    }
}
