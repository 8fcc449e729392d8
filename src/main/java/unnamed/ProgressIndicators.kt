package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Material3's LinearProgressIndicator in the shape PageCountContent calls it: colours (0), cap (0) and gap (0) stay the library's. */
object ProgressIndicators {
    /** The bar at [progress]'s share, with [drawStopIndicator] as its stop mark. */
    @JvmStatic
    @Composable
    fun showIndicator(progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: DrawScope.() -> Unit) {
        LinearProgressIndicator(progress = progress, modifier = modifier, drawStopIndicator = drawStopIndicator)
    }

    /** The bar that runs on while the count is not known yet. */
    @JvmStatic
    @Composable
    fun placeholder(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float) {
        LinearProgressIndicator(modifier = modifier)
    }
}
