package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/** The library screen's first-run tips. */
object FilterSheets {
    private val labels = intArrayOf(
        R.string.help_list_label_1, R.string.help_list_label_2, R.string.help_list_label_3, R.string.help_list_label_4,
        R.string.help_list_label_5, R.string.help_list_label_6, R.string.help_list_label_7,
    )

    /** A dimmed overlay that frames each laid-out target of [targets] with its label; a tap anywhere runs [onClose]. */
    @JvmStatic
    @Composable
    fun filterSheet(targets: ListHelpTargets, onClose: () -> Unit) {
        val density = LocalDensity.current
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).clickable(onClick = onClose)) {
            targets.targets().forEachIndexed { index, bounds ->
                if (bounds != null) {
                    val width = with(density) { bounds.width.toDp() }
                    val height = with(density) { bounds.height.toDp() }
                    Box(
                        Modifier.offset { IntOffset(bounds.left.toInt(), bounds.top.toInt()) }.size(width, height)
                            .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp)),
                    ) {
                        Text(
                            stringResource(labels[index]),
                            color = Color.White,
                            modifier = Modifier.align(Alignment.BottomStart).offset { IntOffset(0, bounds.height.toInt()) }.padding(4.dp),
                        )
                    }
                }
            }
            Text(stringResource(R.string.help_close_hint), color = Color.White, modifier = Modifier.align(Alignment.BottomCenter).padding(32.dp))
        }
    }
}

/** The targets in field order: card, tune, fab, prefs, about, folder, help. */
fun ListHelpTargets.targets(): List<Rect?> = listOf(card, tune, fab, prefs, about, folder, help)

/** These targets with the one at [index] (in [targets] order) at [bounds]. */
fun ListHelpTargets.with(index: Int, bounds: Rect): ListHelpTargets =
    ListHelpTargets.`copy$default`(this, bounds, bounds, bounds, bounds, bounds, bounds, bounds, 0x7f xor (1 shl index))
