package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/** BoxWithConstraintsScope's constraints and sizes for Java callers (Constraints and Dp are inline classes). */
object Constraints2 {
    /** The scope's constraints, boxed. */
    @JvmStatic
    fun of(scope: BoxWithConstraintsScope): Any = scope.constraints

    @JvmStatic
    fun hasBoundedWidth(constraints: Any): Boolean = (constraints as Constraints).hasBoundedWidth

    /** Maximum width in px. */
    @JvmStatic
    fun maxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth

    /** px in dp. */
    @JvmStatic
    fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    /** Maximum height in dp (infinite when unbounded). */
    @JvmStatic
    fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
}
