package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Position trackers of ComposeUtils.BreadcrumbBar (onGloballyPositioned): kind 11 puts the list
 * container's window position into [target] (a PackedOffset); 12 (folder bar) and 13 (grid) put
 * their window bounds (Bounds).
 */
class BreadcrumbLambda(@JvmField val kind: Byte) : (LayoutCoordinates) -> Unit {
    @JvmField var target: MutableState<Any?>? = null

    override fun invoke(coordinates: LayoutCoordinates) {
        if (kind.toInt() == 11) {
            target!!.value = PackedOffset.box(PackedOffset.of(coordinates.positionInWindow()))
        } else {
            val rect = coordinates.boundsInWindow()
            target!!.value = Bounds(rect.left, rect.top, rect.right, rect.bottom)
        }
    }
}

/** Kind 25: offset of the drop marker: the top left of the marker bounds [first] relative to the list container (window position in [second]). */
class TooltipLambda(@JvmField val kind: Byte) : (Density) -> IntOffset {
    @JvmField var first: Bounds? = null
    @JvmField var second: MutableState<Any?>? = null

    override fun invoke(density: Density): IntOffset {
        val offset = PackedOffset.minus(first!!.topLeft(), (second!!.value as PackedOffset).packed)
        return IntOffset(PackedOffset.x(offset).roundToInt(), PackedOffset.y(offset).roundToInt())
    }
}

/** Kind 3: offset of the dragged card's preview: the packed offset [first]. */
class TimeOffsetLambda(@JvmField val kind: Byte) : (Density) -> IntOffset {
    @JvmField var first: Long = 0L

    override fun invoke(density: Density): IntOffset = IntOffset(PackedOffset.x(first).roundToInt(), PackedOffset.y(first).roundToInt())
}

/** Kinds 0-4: the drag preview's card actions, which do nothing. */
class BreadcrumbMarker(@JvmField val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}

/** Kind 29: the drag preview's select action, which does nothing. */
class PanelLambdas(@JvmField val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
