package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

/** The library screen's first-run tips. */
object FilterSheets {
    /**
     * A dimmed overlay that runs [onClose] on a tap, holding the tips
     * (ChartContentLayout) over [targets]: card, tune, fab, folder, help, prefs and about as its
     * header, axis label, legend, plot, grid, footer and caption bounds (the bottom row's buttons
     * help, prefs, about and folder, left to right, get the labels from the highest to the lowest).
     */
    @JvmStatic
    @Composable
    fun tipsOverlay(targets: ListHelpTargets, onClose: () -> Unit) {
        val layout = ChartContentLayout()
        layout.headerBounds = targets.card
        layout.axisLabelBounds = targets.tune
        layout.legendBounds = targets.fab
        layout.plotBounds = targets.folder
        layout.gridBounds = targets.help
        layout.footerBounds = targets.prefs
        layout.captionBounds = targets.about
        layout.scale = LocalDensity.current.density
        layout.frameColor = MaterialTheme.colorScheme.primary.value.toLong()
        layout.textColor = Color.White.value.toLong()
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).clickable(onClick = onClose)) {
            // The tips need the buttons they point at laid out (a library shown anew, back from the
            // viewer, has not placed them yet at its first frame).
            BoxWithConstraints(Modifier.fillMaxSize()) { if (listOf(targets.fab, targets.folder, targets.help, targets.prefs, targets.about).all { it != null }) layout.invoke(this, currentComposer, 0) }
        }
    }
}

/** These targets with the one at [index] (field order: card, tune, fab, prefs, about, folder, help) at [bounds]. */
fun ListHelpTargets.with(index: Int, bounds: Rect): ListHelpTargets =
    ListHelpTargets.`copy$default`(this, bounds, bounds, bounds, bounds, bounds, bounds, bounds, 0x7f xor (1 shl index))
