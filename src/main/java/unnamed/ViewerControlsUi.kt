package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.layout.height
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/** Compose pieces of the viewer's controls and help, called from Java. */
object ViewerControlsUi {
    /** The dimmed background behind the viewer help. */
    @JvmStatic
    fun scrim(modifier: Modifier): Modifier = modifier.background(Color(0x99000000))

    /** The viewer help's text colour and the colour of its lines to the controls. */
    @JvmField
    val HELP_CONTENT_COLOR: Long = Color.White.value.toLong()

    @JvmField
    val HELP_LINE_COLOR: Long = Color.White.copy(alpha = 0.8f).value.toLong()

    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    /** Background of a linear gradient between two packed offsets (end may be infinite). */
    @JvmStatic
    fun gradientBackground(modifier: Modifier, colors: List<*>, start: Long, end: Long): Modifier =
        modifier.background(Brush.linearGradient(colors.map { Color((it as ColorValue).value.toULong()) }, Offset(unpackX(start), unpackY(start)), Offset(unpackX(end), unpackY(end))))

    private fun unpackX(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())

    private fun unpackY(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Padding in dp on each side; mask bits 1, 2, 4, 8 leave start, top, end, bottom at 0. */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}

/** An icon in the given tint (packed colour). */
@Composable
fun TintedIcon(painter: Painter, description: String?, modifier: Modifier, tint: Long) {
    Icon(painter, contentDescription = description, modifier = modifier, tint = Color(tint.toULong()))
}

/** An icon button with a drawable icon and its description. */
@Composable
fun IconAction(icon: Int, description: String?, modifier: Modifier, onClick: () -> Unit) {
    // The drawable keeps its own colours (the placeholders are told apart by them).
    IconButton(onClick = onClick, modifier = modifier) { Icon(painterResource(icon), contentDescription = description, tint = Color.Unspecified) }
}

/**
 * The viewer help over a dimmed map: [content] (ToggleGroupComposable) draws the labels and the
 * legend in the map's constraints; a tap anywhere closes it.
 */
@Composable
fun ViewerHelpOverlay(onHide: () -> Unit, content: Function3<Any?, Any?, Any?, Any?>) {
    Box(ViewerControlsUi.scrim(Modifier.fillMaxSize()).clickable { onHide() }) {
        // Called through invoke: a checked cast of a Java Function3 to a composable type fails.
        BoxWithConstraints(Modifier.fillMaxSize()) { content.invoke(this, currentComposer, 0) }
    }
}
