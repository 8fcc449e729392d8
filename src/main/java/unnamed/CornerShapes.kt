package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Per-file alias of Compose shapes for Java callers (Dp arguments). */
object CornerShapes {
    /** RoundedCornerShape with [radius] dp corners. */
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
