package unnamed

import androidx.compose.animation.core.animate

/** Animates the dragged offset from its current position to the anchor of [target]. */
class AnimateToAnchorBlock(
    val state: AnchoredState,
    val velocity: Float,
) : suspend (AnchorDragScope, AnchorPositions, Any?) -> Unit {
    override suspend fun invoke(scope: AnchorDragScope, anchors: AnchorPositions, target: Any?) {
        val targetOffset = anchors.positionOf(target)
        // A target with no anchor gives NaN, so nothing animates and the offset stays where it is.
        if (!targetOffset.isNaN()) {
            // An unset offset starts the animation from zero.
            var previous = if (state.offset.floatValue.isNaN()) 0f else state.offset.floatValue
            val spec = (state.specHolder.value as AnimationSettings).spec
            // Every animation frame is passed to the drag scope together with its current
            // velocity.
            animate(previous, targetOffset, velocity, spec) { value, currentVelocity ->
                scope.dragTo(value, currentVelocity)
                previous = value
            }
        }
    }
}
