package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Where the library screen's first-run tips point (window bounds, null until laid out): the first
 * map row and its menu, then the import button, the new-folder button, the sort button, the
 * preferences button and the about button.
 */
class FilterState(
    @JvmField val first: Rect?,
    @JvmField val second: Rect?,
    @JvmField val third: Rect?,
    @JvmField val fourth: Rect?,
    @JvmField val fifth: Rect?,
    @JvmField val sixth: Rect?,
    @JvmField val seventh: Rect?,
) {
    fun targets(): List<Rect?> = listOf(first, second, third, fourth, fifth, sixth, seventh)

    /** This state with target [index] (0-6) at [bounds]. */
    fun with(index: Int, bounds: Rect): FilterState {
        val t = targets().toMutableList()
        t[index] = bounds
        return FilterState(t[0], t[1], t[2], t[3], t[4], t[5], t[6])
    }

    override fun equals(other: Any?) = other is FilterState && other.targets() == targets()
    override fun hashCode() = targets().hashCode()

    companion object {
        /** Copies [state]; each set bit of [mask] (2, 4, ... 64) keeps that target, the others take the given value. */
        @JvmStatic
        fun copy(state: FilterState, first: Rect?, second: Rect?, third: Rect?, fourth: Rect?, fifth: Rect?, sixth: Rect?, seventh: Rect?, mask: Int): FilterState {
            val given = listOf(first, second, third, fourth, fifth, sixth, seventh)
            val old = state.targets()
            val t = (0 until 7).map { if (mask and (1 shl it) != 0) old[it] else given[it] }
            return FilterState(t[0], t[1], t[2], t[3], t[4], t[5], t[6])
        }
    }
}
