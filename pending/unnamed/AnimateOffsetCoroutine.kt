/*
 * Flings along one axis of a packed two-axis velocity. The axis chosen by the logic's orientation
 * is taken from `available` and direction-corrected. It is flung through the logic's fling
 * behavior in a reversing scope, then written back into the shared `result` ref.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import kotlin.jvm.internal.Ref

/** Flings along the logic's orientation and stores the remaining velocity in [result]. */
class FlingAnimationBlock(
    val logic: ScrollLogic,
    val result: Ref.LongRef,
    val available: Long,
) : suspend (ScrollDispatchScope) -> Unit {
    override suspend fun invoke(scope: ScrollDispatchScope) {
        val flingScope = ReverseScrollScope(logic, scope)
        // Read before the fling so that the other axis keeps its earlier value from the ref.
        val start = result.element
        val initialVelocity = logic.reverseIfNeeded(
            if (logic.orientation == Orientation.Horizontal) PackedVelocity.x(available) else PackedVelocity.y(available)
        )
        val remaining = with(logic.flingBehavior) { flingScope.performFling(initialVelocity) }
        val adjusted = logic.reverseIfNeeded(remaining)
        result.element = if (logic.orientation == Orientation.Horizontal) {
            PackedVelocity.copy(start, x = adjusted)
        } else {
            PackedVelocity.copy(start, y = adjusted)
        }
    }
}
