@file:JvmName("LayoutUtils2")

package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

// Material layouts for Java callers (colours as packed longs, 0 = the theme's default). Slots are
// composable function values of any static type (a ComposableLambda from Java is a Function2 of Any?).

/** Material3 Scaffold; [floatingActionButtonPosition] is FabPosition's value (2 = end). */
@Suppress("UNCHECKED_CAST")
@Composable
fun scaffold(
    modifier: Modifier? = null,
    topBar: Any? = null,
    bottomBar: Any? = null,
    snackbarHost: Any? = null,
    floatingActionButton: Any? = null,
    floatingActionButtonPosition: Int = 2,
    containerColor: Long = 0L,
    contentColor: Long = 0L,
    contentWindowInsets: WindowInsets? = null,
    content: Any,
) {
    val container = if (containerColor == 0L) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = composableSlot(topBar) ?: {},
        bottomBar = composableSlot(bottomBar) ?: {},
        snackbarHost = composableSlot(snackbarHost) ?: {},
        floatingActionButton = composableSlot(floatingActionButton) ?: {},
        floatingActionButtonPosition = when (floatingActionButtonPosition) {
            0 -> FabPosition.Start
            1 -> FabPosition.Center
            3 -> FabPosition.EndOverlay
            else -> FabPosition.End
        },
        containerColor = container,
        contentColor = if (contentColor == 0L) MaterialTheme.colorScheme.contentColorFor(container) else Color(contentColor.toULong()),
        contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
        // A Java-made ComposableLambda is a Function2 first, so Kotlin's checked cast to a
        // one-parameter composable type refuses it; call it through its own interface instead.
        content = { padding -> (content as ComposableLambda).invoke(padding, currentComposer, 0) },
    )
}

/** A clickable card with [icon] at the start and [content] beside it; [selected] tints it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun clickableCard(
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier,
    selected: Boolean = false,
    shape: Shape,
    content: Any,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = if (selected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else CardDefaults.cardColors(),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = icon, contentDescription = null, modifier = Modifier.size(40.dp))
            Column(modifier = Modifier.padding(start = 12.dp)) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }
    }
}

private fun androidx.compose.material3.ColorScheme.contentColorFor(background: Color): Color =
    if (background == this.background) onBackground else onSurface

/** A composable slot handed over from Java as an untyped function value. */
@Suppress("UNCHECKED_CAST")
internal fun composableSlot(slot: Any?): (@Composable () -> Unit)? = slot as (@Composable () -> Unit)?
