package unnamed

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The items of the library grid (ComposeUtils.BreadcrumbBar): one ContentItem per entry, keyed by
 * the entry key; each records its window bounds in state.itemBounds for the drag hit tests (and
 * drops them when it leaves), and the entry being dragged is drawn faded under its preview. Only
 * the first map card gets [itemContent] (the first-run tips read its bounds).
 */
class GridItems : (LazyGridScope) -> Unit {
    @JvmField var entries: List<*>? = null
    @JvmField var state: BreadcrumbState? = null
    @JvmField var itemContent: ((Any?, Any?) -> Any?)? = null
    @JvmField var onOpen: ((Any?) -> Any?)? = null
    @JvmField var onSelect: ((Any?) -> Any?)? = null
    @JvmField var onRename: ((Any?) -> Any?)? = null
    @JvmField var onNavigate: ((Any?) -> Any?)? = null
    @JvmField var onMove: ((Any?) -> Any?)? = null
    @JvmField var onDelete: ((Any?) -> Any?)? = null
    @JvmField var highlightId: String? = null

    override fun invoke(scope: LazyGridScope) {
        val list = entries!!.map { it as TreeEntry }
        val drag = state!!
        val firstMap = list.firstOrNull { it is FileEntry }
        scope.items(list.size, key = { list[it].getKey() }) { index ->
            val entry = list[index]
            val key = entry.getKey()
            DisposableEffect(key) { onDispose { drag.itemBounds.remove(key) } }
            val dragged = drag.draggedEntry.value as TreeEntry?
            val modifier = Modifier
                .onGloballyPositioned { val r = it.boundsInWindow(); drag.itemBounds[key] = Bounds(r.left, r.top, r.right, r.bottom) }
                .alpha(if (dragged != null && dragged.getKey() == key) 0.3f else 1f)
            Box(modifier) {
                ComposeUtils.ContentItem(
                    entry, entry is FolderEntry && entry.folder.id == highlightId, if (entry === firstMap) itemContent else null,
                    onOpen, onRename, onDelete, onSelect, onMove, onNavigate, currentComposer, 0,
                )
            }
        }
    }
}

/**
 * While an entry is dragged near the top or bottom edge of the grid (within [edge] px), scrolls
 * the grid a step per frame (faster the deeper into the edge) and works out the drop target again.
 */
class DragScrollEffect(
    @JvmField val state: BreadcrumbState,
    @JvmField val edge: Float,
    @JvmField val gridState: LazyGridState,
    @JvmField val gridBounds: MutableState<Any?>,
    @JvmField val entries: MutableState<Any?>,
    @JvmField val barBounds: MutableState<Any?>,
    @JvmField val hasFolder: MutableState<Any?>,
    @JvmField val columns: MutableState<Any?>,
    completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = body.startCoroutineUninterceptedOrReturn(scope, completion)

    private val body: suspend CoroutineScope.() -> Unit = { scroll() }

    private suspend fun scroll() {
        while (state.draggedEntry.value != null) {
            withFrameNanos { }
            val bounds = gridBounds.value as Bounds
            val y = PackedOffset.y((state.dragOffset.value as PackedOffset).packed)
            val depth = when {
                y < bounds.top + edge -> y - (bounds.top + edge)
                y > bounds.bottom - edge -> y - (bounds.bottom - edge)
                else -> 0f
            }
            val step = (depth / edge).coerceIn(-1f, 1f) * MAX_STEP
            if (step != 0f && gridState.scrollBy(step) != 0f) {
                ComposeUtils.updateSelection(state, entries, barBounds, hasFolder, gridBounds, columns)
            }
        }
    }

    private companion object {
        /** Pixels scrolled per frame with the pointer at the edge. */
        const val MAX_STEP = 24f
    }
}
