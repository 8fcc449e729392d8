package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntOffset

/**
 * The two remembered lambdas of a library grid item (ItemListContent), for [item] in the drag
 * [state]: kind 0 is the item's effect (when the item leaves, its bounds are dropped from
 * state.itemBounds), kind 1 records the item's window bounds there each time it is laid out (the
 * drag hit tests read them).
 */
class ItemAnimationLambda(@JvmField val kind: Byte) : (Any?) -> Any? {
    @JvmField var state: BreadcrumbState? = null
    @JvmField var item: TreeEntry? = null

    override fun invoke(arg: Any?): Any? {
        val drag = state!!
        val key = item!!.getKey()
        if (kind.toInt() == 0) {
            return object : DisposableEffectResult {
                override fun dispose() {
                    drag.itemBounds.remove(key)
                }
            }
        }
        val r = (arg as LayoutCoordinates).boundsInWindow()
        drag.itemBounds[key] = Bounds(r.left, r.top, r.right, r.bottom)
        return Unit
    }
}

/** A packed IntOffset (x in the high 32 bits, y in the low) boxed for Java callers. */
object IntOffsetBox {
    @JvmStatic fun of(packed: Long): Any = IntOffset(packed)
}
