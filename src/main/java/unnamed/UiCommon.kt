/*
 * Wraps material3 Card for Java callers that hand in content as a plain Function2 of composer and
 * change flags; each overload builds the Card and runs that content with the current composer and
 * 0 as its flags.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A material3 Card in the shape AnnotationHelpers.NumberBadge calls it (content without scope). */
object UiCommon {
    @Composable
    @JvmStatic
    fun card(modifier: Modifier, shape: Shape? = null, colors: CardColors? = null, border: BorderStroke? = null, content: Function2<Composer, Int, Unit>) {
        // A null shape or null colours fall back to CardDefaults' shape and card colours, so
        // callers may pass only the modifier and content.
        Card(modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(), border = border) { content.invoke(currentComposer, 0) }
    }

    /** A Card raised by [elevation] dp (PreferenceScreenContent's edit card). */
    @Composable
    @JvmStatic
    fun card(shape: Shape, elevation: Float, content: Function2<Composer, Int, Unit>) {
        Card(shape = shape, elevation = CardDefaults.cardElevation(elevation.dp)) { content.invoke(currentComposer, 0) }
    }
}
