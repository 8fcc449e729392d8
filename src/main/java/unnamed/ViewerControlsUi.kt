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

/** Compose pieces of the viewer's controls; ViewerControls calls them from Java. */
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
    IconButton(onClick = onClick, modifier = modifier) { Icon(painterResource(icon), contentDescription = description) }
}

@Composable
private fun ToolButton(tag: String, description: String?, enabled: Boolean = true, onClick: () -> Unit, icon: @Composable () -> Unit) {
    Surface(shape = CircleShape, color = MaterialTheme.colorScheme.surface.copy(alpha = 0.85f), modifier = Modifier.padding(2.dp)) {
        IconButton(onClick = onClick, enabled = enabled, modifier = Modifier.testTag(tag)) { icon() }
    }
}

@Composable
private fun ToolIcon(res: Int, description: String?, modifier: Modifier = Modifier) =
    Icon(painterResource(res), contentDescription = description, modifier = modifier.size(24.dp))

@Composable
private fun ToolIcon(vector: ImageVector, description: String?) = Icon(vector, contentDescription = description)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ViewerToolbar(m: ViewerToolbarModel) {
    Box(Modifier.fillMaxSize()) {
        if (m.locked) {
            // Locked: one button; a tap says the screen is locked, a long press unlocks it.
            Surface(shape = CircleShape, color = MaterialTheme.colorScheme.surface.copy(alpha = 0.85f),
                modifier = Modifier.align(Alignment.TopEnd).size(48.dp).testTag("viewer_unlock")
                    .combinedClickable(onClick = { m.onLockedTap.invoke() }, onLongClick = { m.onUnlock.invoke() })) {
                Box(contentAlignment = Alignment.Center) { ToolIcon(Icons.Filled.Lock, null) }
            }
        } else if (m.visible) {
            // Where the viewer help (ToggleGroupComposable) puts its labels: back and the map's
            // switches down the left side, lock at the top right, help and the map's settings at the
            // bottom left, and up from the bottom right zoom, reset rotation, orientation, whole page.
            Column(Modifier.align(Alignment.TopStart), horizontalAlignment = Alignment.CenterHorizontally) {
                ToolButton("viewer_back", null, onClick = { m.onBack.invoke() }) { ToolIcon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                if (m.gridEnabled) {
                    val text = stringResource(if (m.gridShown) R.string.viewer_menu_hide_grid else R.string.viewer_menu_show_grid)
                    ToolButton("viewer_grid", text, onClick = { m.onToggleGrid.invoke() }) {
                        ToolIcon(if (m.gridShown) R.drawable.ic_grid_off else R.drawable.ic_grid, text)
                    }
                }
                if (m.invertEnabled) {
                    val text = stringResource(if (m.inverted) R.string.viewer_menu_colors_normal else R.string.viewer_menu_colors_invert)
                    ToolButton("viewer_invert", text, onClick = { m.onToggleInvert.invoke() }) { ToolIcon(R.drawable.ic_invert, text) }
                }
                val displayText = when (m.display) {
                    AnnotationDisplay.HIDDEN -> R.string.viewer_menu_annotations_hidden
                    AnnotationDisplay.DIMMED -> R.string.viewer_menu_annotations_partial
                    else -> R.string.viewer_menu_annotations_shown
                }
                val displayIcon = when (m.display) {
                    AnnotationDisplay.HIDDEN -> R.drawable.ic_annotations_hidden
                    AnnotationDisplay.DIMMED -> R.drawable.ic_annotations_partial
                    else -> R.drawable.ic_annotations_shown
                }
                ToolButton("viewer_display", null, onClick = { m.onCycleDisplay.invoke() }) { ToolIcon(displayIcon, stringResource(displayText)) }
                ToolButton("viewer_annotations", null, onClick = { m.onOpenPanel.invoke() }) { ToolIcon(R.drawable.ic_details, null) }
            }
            Box(Modifier.align(Alignment.TopEnd)) {
                ToolButton("viewer_lock", null, onClick = { m.onLock.invoke() }) { ToolIcon(Icons.Filled.Lock, null) }
            }
            Row(Modifier.align(Alignment.BottomStart)) {
                ToolButton("viewer_help", null, onClick = { m.onHelp.invoke() }) { ToolIcon(Icons.Filled.Info, null) }
                ToolButton("viewer_settings", null, onClick = { m.onMapSettings.invoke() }) { ToolIcon(Icons.Filled.Settings, null) }
            }
            Column(Modifier.align(Alignment.BottomEnd), horizontalAlignment = Alignment.CenterHorizontally) {
                // The whole page again.
                ToolButton("viewer_fit", null, onClick = { m.onShowPage.invoke() }) { ToolIcon(R.drawable.ic_map_normal, null) }
                if (m.hasOrientationChoices) {
                    val (icon, text) = when (m.orientation) {
                        OrientationMode.NORTH_UP -> R.drawable.ic_north_up to R.string.orientation_north_up
                        OrientationMode.COMPASS -> R.drawable.ic_compass to R.string.orientation_compass
                        else -> R.drawable.ic_map to R.string.orientation_page
                    }
                    ToolButton("viewer_orientation", null, onClick = { m.onCycleOrientation.invoke() }) { ToolIcon(icon, stringResource(text)) }
                }
                if (m.rotated) {
                    // The needle turns with the map.
                    ToolButton("viewer_reset_rotation", null, onClick = { m.onResetRotation.invoke() }) {
                        ToolIcon(R.drawable.ic_rotation, null, Modifier.rotate(Math.toDegrees(m.heading.toDouble()).toFloat()))
                    }
                }
                if (m.zoomButtons) {
                    ToolButton("viewer_zoom_in", null, enabled = m.canZoomIn, onClick = { m.onZoomIn.invoke() }) { ToolIcon(Icons.Filled.Add, null) }
                    ToolButton("viewer_zoom_out", null, enabled = m.canZoomOut, onClick = { m.onZoomOut.invoke() }) { Text("\u2212", style = MaterialTheme.typography.titleLarge) }
                }
            }
        }
    }
}

/**
 * The viewer's bottom line: progress of the zoom level being prepared (tap to stop), or why it
 * failed (tap to dismiss), and a note when the compass gives no reliable heading.
 */
@Composable
fun ViewerBottomBar(preparing: SettingsItem?, onStopPreparing: () -> Unit, failure: Any?, onDismissFailure: () -> Unit, compassUnavailable: Boolean) {
    Box(Modifier.fillMaxSize()) {
        // Above the bottom left buttons and the snackbar, clear of the column of buttons on the right.
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 64.dp, bottom = 64.dp)) {
            if (preparing != null) {
                Surface(shape = MaterialTheme.shapes.medium, modifier = Modifier.fillMaxWidth().clickable { onStopPreparing() }.testTag("viewer_preparing")) {
                    val total = preparing.total
                    LinearProgressIndicator(progress = { if (total > 0) preparing.done.toFloat() / total else 0f }, modifier = Modifier.fillMaxWidth().padding(12.dp))
                }
            }
            if (failure != null) {
                Surface(shape = MaterialTheme.shapes.medium, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text((failure as? Throwable)?.message ?: failure.toString(), Modifier.weight(1f).padding(12.dp))
                        TextButton(onClick = onDismissFailure, modifier = Modifier.testTag("viewer_dismiss_failure")) { ToolIcon(R.drawable.ic_close, null) }
                    }
                }
            }
            if (compassUnavailable) {
                Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    ToolIcon(R.drawable.ic_compass, stringResource(R.string.orientation_compass))
                }
            }
        }
    }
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
