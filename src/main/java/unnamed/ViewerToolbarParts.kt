package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/**
 * The surfaces of the viewer's toolbar and bottom bar (SettingsComposables), with the argument
 * shapes its Java code calls: colours are packed Compose colour values.
 */
object CardComponent {
    @JvmField
    val cardShape: Shape = RoundedCornerShape(24.dp)

    /** drawPlaceholder's content: the compass gives no reliable heading. */
    @JvmField
    val compassUnavailable: @Composable () -> Unit = { CompassUnavailable() }

    /** A Surface; contentColor 0 is white, the toolbar's surfaces being dark. */
    @Composable
    @JvmStatic
    fun draw(modifier: Modifier? = null, shape: Shape, color: Long, contentColor: Long = 0L, tonalElevation: Float = 0f, shadowElevation: Float = 0f, content: Function2<Composer, Int, Unit>) {
        Surface(modifier ?: Modifier, shape, Color(color.toULong()), if (contentColor == 0L) Color.White else Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp) {
            content.invoke(currentComposer, 0)
        }
    }

    /** Modifier.clickable(onClick). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable { onClick.invoke() }
}

/** AnimatedVisibility's transitions, the library's defaults being fades. */
object VisibilityTransitions {
    @JvmStatic
    fun defaultEnter(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition = if (animationSpec == null) fadeIn() else fadeIn(animationSpec)

    @JvmStatic
    fun defaultExit(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition = if (animationSpec == null) fadeOut() else fadeOut(animationSpec)
}

/** A round toolbar button; drawable icons keep their own colours. */
@Composable
private fun ToolbarButton(description: String, onClick: () -> Unit, enabled: Boolean = true, icon: @Composable () -> Unit) {
    Surface(shape = CircleShape, color = Color(SettingsComposables.surfaceColor.toULong()), contentColor = Color.White) {
        IconButton(onClick = onClick, enabled = enabled, modifier = Modifier.size(44.dp).alpha(if (enabled) 1f else 0.4f).semantics { contentDescription = description }) { icon() }
    }
}

@Composable
private fun DrawableIcon(icon: Int, modifier: Modifier = Modifier) = Icon(painterResource(icon), null, modifier.size(24.dp), tint = Color.Unspecified)

@Composable
private fun VectorIcon(icon: ImageVector) = Icon(icon, null)

/** ContentSlotLambda kind 3. */
@Composable
fun BackButton(onBack: Function0<*>) = ToolbarButton(stringResource(R.string.help_viewer_label_2), { onBack.invoke() }) { VectorIcon(Icons.AutoMirrored.Filled.ArrowBack) }

/** OptionsPanelLambda: SymbolSettingsContent's row on the toolbar's surface. */
@Composable
fun OptionsPanel(row: SymbolSettingsContent) {
    // Beside the help button, 44 dp buttons: the viewer help's "Map settings" line ends on the first.
    Surface(Modifier.padding(start = 50.dp), shape = CardComponent.cardShape, color = Color(SettingsComposables.surfaceColor.toULong()), contentColor = Color.White) {
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 44.dp) {
            // Called through invoke: a checked cast of a Java Function3 to a composable type fails.
            Row { row.invoke(this, currentComposer, 0) }
        }
    }
}

/** ButtonPairLambda kind 0: help at the bottom left and lock at the top right, where the viewer help labels them. */
@Composable
fun HelpAndLock(onHelp: Function0<*>, onLock: Function0<*>) {
    Box(Modifier.fillMaxSize()) {
        Box(Modifier.align(Alignment.BottomStart)) { ToolbarButton(stringResource(R.string.help_label_common), { onHelp.invoke() }) { VectorIcon(Icons.Filled.Info) } }
        Box(Modifier.align(Alignment.TopEnd)) { ToolbarButton(stringResource(R.string.help_viewer_label_1), { onLock.invoke() }) { VectorIcon(Icons.Filled.Lock) } }
    }
}

/** ButtonPairLambda kind 1: a tap says the screen is locked, a long press unlocks it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LockedButton(onTap: Function0<*>, onUnlock: Function0<*>) {
    val description = stringResource(R.string.viewer_unlock)
    Surface(shape = CircleShape, color = Color(SettingsComposables.warningColor.toULong()), contentColor = Color.White,
        modifier = Modifier.size(44.dp).semantics { contentDescription = description }.combinedClickable(onClick = { onTap.invoke() }, onLongClick = { onUnlock.invoke() })) {
        Box(contentAlignment = Alignment.Center) { VectorIcon(Icons.Filled.Lock) }
    }
}

/**
 * DetailsPanelLambda: the annotation list under back; from the top, whole page, orientation, reset
 * rotation and the zoom buttons at the bottom end, in the rows where the viewer help's labels end.
 */
@Composable
fun ViewControls(onShowPage: Function0<*>, hasOrientationChoices: Boolean, orientation: OrientationMode, onCycleOrientation: Function0<*>, rotated: Boolean, heading: Float,
                 onResetRotation: Function0<*>, zoomButtons: Boolean, canZoomIn: Boolean, onZoomIn: Function0<*>, canZoomOut: Boolean, onZoomOut: Function0<*>, onOpenPanel: Function0<*>) {
    Box(Modifier.fillMaxSize()) {
        // The row below back (44 dp and a 6 dp gap), where the viewer help's "Annotations" line ends.
        Box(Modifier.align(Alignment.TopStart).padding(top = 50.dp)) {
            ToolbarButton(stringResource(R.string.help_viewer_label_5), { onOpenPanel.invoke() }) { DrawableIcon(R.drawable.ic_details) }
        }
        Column(Modifier.align(Alignment.BottomEnd), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            ToolbarButton(stringResource(R.string.help_viewer_label_6), { onShowPage.invoke() }) { DrawableIcon(R.drawable.ic_whole_page) }
            // Always in its row, as the viewer help counts it; with one orientation it only shows it.
            val (icon, text) = when (orientation) {
                OrientationMode.NORTH_UP -> R.drawable.ic_north_up to R.string.orientation_north_up
                OrientationMode.COMPASS -> R.drawable.ic_compass to R.string.orientation_compass
                else -> R.drawable.ic_map to R.string.orientation_page
            }
            ToolbarButton(stringResource(text), { onCycleOrientation.invoke() }, hasOrientationChoices) { DrawableIcon(icon) }
            if (rotated) {
                // The needle turns with the map.
                ToolbarButton(stringResource(R.string.help_viewer_label_7), { onResetRotation.invoke() }) {
                    DrawableIcon(R.drawable.ic_rotation, Modifier.rotate(Math.toDegrees(heading.toDouble()).toFloat()))
                }
            }
            if (zoomButtons) {
                // One rocker three rows tall, zoom in at its top and out at its bottom.
                Surface(shape = CircleShape, color = Color(SettingsComposables.surfaceColor.toULong())) {
                    Column(verticalArrangement = Arrangement.spacedBy(56.dp)) {
                        ToolbarButton(stringResource(R.string.viewer_zoom_in), { onZoomIn.invoke() }, canZoomIn) { VectorIcon(Icons.Filled.Add) }
                        ToolbarButton(stringResource(R.string.viewer_zoom_out), { onZoomOut.invoke() }, canZoomOut) { Text("\u2212", style = MaterialTheme.typography.titleLarge) }
                    }
                }
            }
        }
    }
}

/** IconRowLambda kind 21. */
@Composable
fun CollapseButton(onCollapse: Function0<*>) {
    val description = stringResource(R.string.action_close)
    IconButton(onClick = { onCollapse.invoke() }, modifier = Modifier.semantics { contentDescription = description }) { DrawableIcon(R.drawable.ic_close) }
}

/** ItemCardLambda kind 1. */
@Composable
fun PreparingLevel(item: SettingsItem) {
    Column(Modifier.width(200.dp).padding(12.dp)) {
        Text(stringResource(R.string.viewer_level_preparing, item.level))
        LinearProgressIndicator(progress = { if (item.total > 0) item.done.toFloat() / item.total else 0f }, modifier = Modifier.padding(top = 8.dp))
    }
}

/** CounterLambda kind 6. */
@Composable
fun LevelFailed(level: Int) = Text(stringResource(R.string.viewer_level_failed, level), Modifier.padding(12.dp))

@Composable
fun CompassUnavailable() {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        DrawableIcon(R.drawable.ic_compass)
        Text(stringResource(R.string.compass_unavailable))
    }
}

/** Semantics writes of ValueConverter kinds 25/27: 0 announces changes politely (live region). */
object PropertyWriters {
    @JvmStatic
    fun write(sink: SemanticsPropertyReceiver, mode: Int) {
        sink.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive
    }
}
