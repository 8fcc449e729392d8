/*
 * Lets Java code, which cannot build Dp values, pass plain float dp sizes: each call turns its
 * floats into Dp and forwards to the matching Compose modifier, shape or density conversion. toPx
 * and toDp convert between dp and pixels with the screen density. role and clickable let a Role
 * travel through Java as a boxed Object.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Dp and other inline-class calls for the Java facades (sizes in dp as floats). */
object DpOps {
    /**
     * Only the maximum is set, so content narrower than max keeps its own width.
     */
    @JvmStatic
    fun maxWidth(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

    /** wrapContentWidth() with its defaults: centred, bounded. */
    @JvmStatic
    fun wrapWidth(modifier: Modifier): Modifier = modifier.wrapContentWidth()

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * Start and end follow the layout direction, so they swap sides in a right-to-left layout.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * The horizontal value is added at both start and end, and the vertical value at top and
     * bottom.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /**
     * CircleShape is a RoundedCornerShape with 50 percent corners, so it fits this type.
     */
    @JvmField
    val circle: RoundedCornerShape = CircleShape

    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape): Modifier = modifier.shadow(elevation.dp, shape)

    /**
     * Multiplies by the density: 8 dp at density 2.0 gives 16 px.
     */
    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /**
     * Returns the bare dp number so Java can pass it back to these calls: 16 px at density 2.0
     * gives 8.
     */
    @JvmStatic
    fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

    /** The boxed Role of Role's int value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
    @JvmStatic
    fun role(value: Int): Any = when (value) {
        // Any value outside 1 to 6, such as 0 or -1, falls through to Button.
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        else -> Role.Button
    }

    /** Modifier.clickable(onClickLabel, role, onClick); role is a boxed Role or null. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: () -> Unit): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = label, role = role as Role?, onClick = onClick)
}
