/*
 * Builds a pointer-input handler that follows one pointer from its first down, reports a drag once
 * it passes the platform touch slop, and on release decides between ending the drag and handling a
 * tap. start() gates the whole gesture. emitDragStart and emitDrag receive points mapped through
 * mapToViewCoords, while mapToMainCoords is used only to compare the origin with firstTouch().
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.hypot

fun dragGestureFlow(
    start: () -> Boolean,
    end: () -> Unit,
    emitDragStart: (List<Float>?) -> Unit,
    emitDrag: (List<Float>, Boolean) -> Unit,
    tapSlop: Float,
    firstTouch: () -> List<Float>?,
    mapToViewCoords: (List<Float>) -> List<Float>,
    mapToMainCoords: (List<Float>) -> List<Float>
): suspend AwaitPointerEventScope.() -> Unit = gesture@{
    val down = awaitFirstDown()
    if (!start()) {
        return@gesture
    }
    val origin = down.position
    var current = origin
    var dragging = false

    // Distance from the first touch to the current pointer position.
    fun distance(): Float = hypot(current.x - origin.x, current.y - origin.y)

    // [x0, y0, x1, y1] of the first touch and the current position, mapped to view coordinates.
    fun segment(): List<Float> = mapToViewCoords(listOf(origin.x, origin.y, current.x, current.y))

    while (true) {
        val change = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull { it.id == down.id }
        // A vanished or consumed pointer stops tracking, and end() runs only if a drag had already
        // begun.
        if (change == null || change.isConsumed) {
            if (dragging) {
                end()
            }
            break
        }
        current = change.position
        if (!dragging) {
            if (distance() > viewConfiguration.touchSlop) {
                emitDragStart(null)
                emitDrag(segment(), true)
                dragging = true
            }
        } else {
            emitDrag(segment(), false)
        }
        change.consume()
        if (!change.pressed) {
            if (dragging) {
                // A release back within tapSlop of the origin calls end(), while a release farther
                // out leaves the loop without calling it.
                if (distance() < tapSlop) {
                    end()
                    return@gesture
                }
                break
            }
            val touch = firstTouch()
            if (touch == null) {
                emitDragStart(mapToViewCoords(listOf(origin.x, origin.y)))
                return@gesture
            }
            val mapped = mapToMainCoords(touch)
            // Example: an origin of (103, 104) and a mapped touch of (100, 100) are 5 apart, so
            // with tapSlop 10 no segment is emitted and only emitDragStart(null) follows.
            if (hypot(origin.x - mapped[0], origin.y - mapped[1]) >= tapSlop) {
                emitDrag(mapToViewCoords(listOf(origin.x, origin.y)) + touch, true)
            }
            emitDragStart(null)
            return@gesture
        }
    }
}
