/*
 * Lets Java code place a clickable Material3 Surface. A null shape falls back to a rectangle, and
 * the content object is turned into a composable slot.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Material surfaces for Java callers. */
object SurfaceHost {
    /** A clickable Material3 Surface; [selected] gives it the secondary container colour. */
    @JvmStatic
    @Composable
    fun clickableSurface(onClick: () -> Unit, modifier: Modifier, selected: Boolean, shape: Shape?, border: BorderStroke?, content: Any) {
        // composableSlot must give a non-null slot for the content passed, because otherwise the
        // !! throws a NullPointerException during composition.
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = shape ?: RectangleShape,
            color = if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface,
            border = border,
            content = composableSlot(content)!!,
        )
    }
}
