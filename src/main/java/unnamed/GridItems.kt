package unnamed

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The items of the library grid (ComposeUtils.BreadcrumbBar): one ItemListContent per entry, keyed
 * by the entry key. Only the map card whose id is [highlightId] gets [itemContent] (the first
 * map: the first-run tips read its bounds). The folder an item highlights is the drag's drop
 * target ([BreadcrumbState.dropTarget]).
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
        val list = entries!!
        val content = ItemListContent()
        content.items = list
        content.state = state
        content.renderer = itemContent
        content.onClick = onSelect
        content.onLongClick = onRename
        content.onDragStart = onOpen
        content.onDrop = onMove
        content.onDragEnd = onDelete
        content.onHover = onNavigate
        content.currentPath = highlightId
        @Suppress("UNCHECKED_CAST")
        scope.items(list.size, key = { (list[it] as TreeEntry).getKey() }, itemContent = content as @Composable LazyGridItemScope.(Int) -> Unit)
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
