/*
 * Pointer-input gesture that hit-tests the first down against the scope's item bounds and follows
 * that one pointer through Initial-pass events. It writes drag state into the scope and into the
 * holders passed to the constructor. invoke starts the private drag routine as a suspending
 * receiver lambda in the pointer scope. Once the tracking loop ends, the dragged item, drop target
 * and hover target are always cleared.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as ComponentTracker
import androidx.compose.ui.input.pointer.PointerEvent as PointerSnapshot
import androidx.compose.ui.input.pointer.PointerEventPass as SelectionPhase
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.BreadcrumbState as SelectionScope
import unnamed.Bounds as Rect2
import unnamed.DropTarget as SelectionGroup
import unnamed.PackedOffset as Duration
import unnamed.TreeEntry as ItemEntry

// The drag state holders of ComposeUtils.BreadcrumbBar, read and written the way this class does.
private typealias Holder = MutableState<Any?>
private fun MutableState<Any?>.getValue(): Any? = value
private fun MutableState<Any?>.setValue(v: Any?) { value = v }
private object PointerIds { fun sameId(a: PointerId, b: PointerId) = a == b }

/**
 * Picks up the item whose bounds contain the first down, drags it once the pointer moves past
 * the touch slop and reports a tap or a drop when the pointer is released.
 */
class SelectionAnimator(
        val scope: SelectionScope,
        val threshold: Float,
        val itemsState: Holder,
        val groupState: Holder,
        val headerState: Holder,
        val footerState: Holder,
        val startState: Holder,
        val endState: Holder,
        val callbackState: Holder,
        val selectionState: Holder,
        completion: Continuation<Unit>?,
) : Function2<ComponentTracker, Continuation<Unit>, Any?> {
    var scrollJob: PointerInputChange? = null
    var entry: Map.Entry<*, *>? = null
    var target: ItemEntry? = null
    var position: Long = 0
    var flag = false
    var label: Byte = 0
    var continuation: Continuation<*>? = null

    /** Runs the gesture in the pointer scope [l] (the block of a pointer-input gesture loop). */
    override fun invoke(l: ComponentTracker, completion: Continuation<Unit>): Any? = body.startCoroutineUninterceptedOrReturn(l, completion)

    /**
     * Lets startCoroutineUninterceptedOrReturn run drag with the pointer scope as receiver and
     * hand its suspension marker straight back to invoke's caller.
     */
    private val body: suspend ComponentTracker.() -> Unit = { drag() }

    /**
     * Returns without touching any state when the down misses every item, lands farther than
     * threshold from the item's left edge, or has no matching entry in the group list.
     */
    private suspend fun ComponentTracker.drag() {
        val m = scope
        val a = m.draggedItem
        val c = m.dropTarget
        val p = groupState
        val o1 = itemsState
        val unit = Unit

        var f: PointerInputChange?
        var g: Map.Entry<*, *>?
        var h: ItemEntry?
        var position: Long
        var flag: Boolean
        var o2: Any?

            f = awaitFirstDown(false, SelectionPhase.Initial)
            // The down position is shifted by the offset held in itemsState so that it matches
            // itemBounds; a component of 10 with an offset of 100 is tested as 110.
            position = Duration.plus(f.position, (o1.getValue() as Duration).packedValue)

            // Find the item whose bounds contain the first down.
            g = null
            for (element in m.itemBounds.entries) {
                if ((element.value as Rect2).contains(position)) {
                    g = element
                    break
                }
            }

            if (g == null) return unit

            val tx = java.lang.Float.intBitsToFloat((position shr 32).toInt())
            val h1 = g.value as Rect2
            val a3 = h1.left

            // Only downs near the left edge start a gesture: with left 100 and threshold 48, a
            // down at 130 continues while one at 160 returns.
            if (tx - a3 > threshold) return unit

            h = null
            for (item in (p.getValue() as List<*>)) {
                if ((item as ItemEntry).key == g.key) {
                    h = item
                    break
                }
            }

            if (h == null) return unit

            // The down is consumed in the Initial pass, ahead of the later passes.
            f.consume()
            flag = false
            o2 = awaitPointerEvent(SelectionPhase.Initial)

        var flags: Int

        while (true) {
            val iterator = (o2 as PointerSnapshot).changes.iterator()
            var bq: PointerInputChange? = null

            while (iterator.hasNext()) {
                val na = iterator.next() as PointerInputChange
                if (PointerIds.sameId(na.id, f!!.id)) {
                    bq = na
                    break
                }
            }

            // The tracked pointer is absent from this event, so the gesture ends as cancelled:
            // flags stays 0 and no callback runs.
            if (bq == null) {
                flags = 0
                break
            }

            val c1 = bq.position
            bq.consume()

            if (!bq.pressed) {
                flags = 1
                break
            }

            // Start dragging once the pointer has moved past the touch slop.
            if (!flag && Duration.distance(Duration.minus(c1, f!!.position)) > viewConfiguration.touchSlop) {
                val value = g!!.value
                m.draggedBounds = value as Rect2
                // Offset of the down point from the item's top-left corner.
                m.touchOffset = Duration.minus(position, (g.value as Rect2).topLeft())
                a.setValue(h)
                flag = true
            }

            if (flag) {
                val g3 = Duration.plus(c1, (o1.getValue() as Duration).packedValue)
                m.dragPosition.setValue(Duration.box(g3))
                // Each move after the drag began sets dragPosition in the shifted coordinates and
                // recomputes the selection from the holders.
                ComposeUtils.updateSelection(m, p, headerState, footerState, startState, endState)
            }

            o2 = awaitPointerEvent(SelectionPhase.Initial)
        }

        // The drop target is read before it is cleared, since the drop callback needs it.
        val ia = c.getValue() as SelectionGroup?
        a.setValue(null)
        c.setValue(null)
        m.hoverTarget.setValue(null)

        // Only a release gets here with flags 1. With no drag, it is a tap reported to
        // callbackState with the item. A drag with a drop target calls selectionState with the
        // item and target, and a drag without one reports nothing.
        if (flags != 0) {
            if (!flag) {
                (callbackState.getValue() as (Any?) -> Any?).invoke(h)
                return unit
            }
            else if (ia != null) {
                val f = selectionState.getValue() as (Any?, Any?) -> Any?
                f.invoke(h, ia)
            }
        }

        return unit
    }
}
