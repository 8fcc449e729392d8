package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merged coroutine body picked by kind. Kind 5 (viewer start, TaskRunner label 0): loads the map's
 * annotations.json into the viewer state and marks it loaded, once the manifest is in pageFlow too (a
 * loaded state with no manifest means the map is gone, and the viewer leaves), and the map's stored place
 * into the holder's values. An unreadable file shows no
 * annotations and sets pendingSaveFlag, so the first save keeps a .bak copy of it.
 */
class LaunchBlock(
    @JvmField val holder: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewer = holder as AnnotationStateHolder
        @Suppress("UNCHECKED_CAST")
        val stored = withContext(Dispatchers.IO) { AnnotationHelpers.loadAnnotations(viewer.file) } as List<Any?>?
        if (stored == null) {
            viewer.pendingSaveFlag.set(true)
        }
        // The map's stored place (position_<id>, MapCoroutine kind 10) is in the holder's values before the
        // state says loaded, so the map view takes it up at its first load.
        val place = withContext(Dispatchers.IO, MapCoroutine(viewer.app, viewer, null, 10.toByte()) as suspend CoroutineScope.() -> Any?) as List<*>?
        if (place != null) {
            viewer.values = FloatArray(place.size) { place[it] as Float }
        }
        FileStateCache.loadValue(viewer.file)
        val flow = viewer.stateFlow
        while (true) {
            val s = flow.value as AnnotationState
            val loaded = AnnotationState(true, stored ?: emptyList<Any?>(), s.undo, s.nextPage, s.retileFailure, s.annotationDisplay, s.orientation, s.gridVisible, s.invertMap)
            if (flow.compareAndSet(s, loaded)) {
                return
            }
        }
    }
}
