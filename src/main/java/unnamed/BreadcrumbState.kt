package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlin.math.sqrt

/**
 * Drag state of the library list (ComposeUtils.BreadcrumbBar): the dragged entry, its offset
 * (PackedOffset), the drop target and its marker (Bounds), the dragged card's bounds, the grab
 * point inside it and the laid-out bounds of every entry by key. SelectionAnimator reads the
 * same fields under its own names.
 */
class BreadcrumbState {
    @JvmField var draggedEntry: MutableState<Any?> = mutableStateOf(null)
    @JvmField var dragOffset: MutableState<Any?> = mutableStateOf(PackedOffset(0L))
    @JvmField var dropTarget: MutableState<Any?> = mutableStateOf(null)
    @JvmField var indicator: MutableState<Any?> = mutableStateOf(null)
    @JvmField var draggedBounds: Bounds = Bounds.ZERO
    @JvmField var startOffset: Long = 0L
    @JvmField var itemBounds: HashMap<Any?, Any?> = HashMap()

    val draggedItem get() = draggedEntry
    val dragPosition get() = dragOffset
    val hoverTarget get() = indicator
    var touchOffset: Long
        get() = startOffset
        set(value) { startOffset = value }
}

/** A window rectangle in pixels; points are packed offsets (x in the high 32 bits, y in the low, as float bits). */
class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun contains(point: Long): Boolean {
        val x = PackedOffset.x(point)
        val y = PackedOffset.y(point)
        return x >= left && x < right && y >= top && y < bottom
    }

    fun center(): Long = PackedOffset.pack((left + right) / 2f, (top + bottom) / 2f)

    fun topLeft(): Long = PackedOffset.pack(left, top)

    fun width(): Float = right - left

    fun height(): Float = bottom - top

    fun inset(by: Float): Bounds = Bounds(left + by, top + by, right - by, bottom - by)

    override fun equals(other: Any?) = other is Bounds && other.left == left && other.top == top && other.right == right && other.bottom == bottom

    override fun hashCode() = ((left.hashCode() * 31 + top.hashCode()) * 31 + right.hashCode()) * 31 + bottom.hashCode()

    companion object {
        @JvmField val ZERO = Bounds(0f, 0f, 0f, 0f)
    }
}

/** A boxed packed offset (x in the high 32 bits, y in the low 32 bits, as float bits). */
class PackedOffset(@JvmField val packed: Long) {
    val packedValue get() = packed

    override fun equals(other: Any?) = other is PackedOffset && other.packed == packed

    override fun hashCode() = packed.hashCode()

    companion object {
        @JvmStatic fun box(packed: Long) = PackedOffset(packed)
        @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        @JvmStatic fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun y(packed: Long) = Float.fromBits(packed.toInt())
        @JvmStatic fun of(offset: Offset) = pack(offset.x, offset.y)
        @JvmStatic fun plus(a: Long, b: Long) = pack(x(a) + x(b), y(a) + y(b))
        fun plus(a: Offset, b: Long) = plus(of(a), b)
        @JvmStatic fun minus(a: Long, b: Long) = pack(x(a) - x(b), y(a) - y(b))
        fun minus(a: Offset, b: Offset) = minus(of(a), of(b))
        @JvmStatic fun distance(a: Long) = sqrt(x(a) * x(a) + y(a) * y(a))
    }
}

/** Where a dragged library entry would land. */
interface DropTarget

/** On the folder bar: out to the parent folder. */
object BarTarget : DropTarget

/** Before the entry [key] (null: at the end). */
class InsertTarget(@JvmField val key: String?) : DropTarget {
    override fun equals(other: Any?) = other is InsertTarget && other.key == key
    override fun hashCode() = key.hashCode()
}

/** Into the folder [key]. */
class ItemTarget : DropTarget {
    @JvmField var key: String? = null
    override fun equals(other: Any?) = other is ItemTarget && other.key == key
    override fun hashCode() = key.hashCode()
}
