/*
 * Wraps Material3 Icon for callers that hold the tint as a packed Long. A null modifier becomes
 * the empty Modifier, and a zero tint becomes the ambient LocalContentColor.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object IconOps {
    /** Material3 Icon; [tint] is a packed Color, 0 = LocalContentColor. */
    @JvmStatic
    @Composable
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier? = null, tint: Long = 0L) {
        Icon(painter, contentDescription, modifier ?: Modifier, if (tint == 0L) LocalContentColor.current else Color(tint.toULong()))
    }
}
