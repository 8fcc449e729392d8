package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merged coroutine body picked by kind. Kind 4 (viewer start, TaskRunner label 0): reads the map's
 * stored place (position_<id>, MapCoroutine kind 10) into the holder's values, where the map view
 * takes it up, and the map's manifest (its prepared zoom levels) into the viewer's pageFlow, the
 * FileStateCache cell of the map directory.
 */
class LoadPagesBlock(
    @JvmField val holder: Any?,
    @JvmField val app: Application?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewer = holder as AnnotationStateHolder
        val place = withContext(Dispatchers.IO, MapCoroutine(app, viewer, null, 10.toByte()) as suspend CoroutineScope.() -> Any?) as List<*>?
        if (place != null) {
            viewer.values = FloatArray(place.size) { place[it] as Float }
        }
        FileStateCache.loadValue(viewer.file)
    }
}
