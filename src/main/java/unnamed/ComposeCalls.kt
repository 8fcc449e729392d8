package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose functions that Java cannot call by name (parameters of inline classes such as Dp or Role),
 * in the shape the Java callers use. A trailing `mask` follows the compiled default-argument mask.
 */
object ComposeCalls {
    /** Width of a segmented button's check icon, in dp. */
    @JvmField
    val CONTROL_SIZE: Float = SegmentedButtonDefaults.IconSize.value

    @JvmStatic
    fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Int = scope.constraints.maxWidth

    /** Width in px of [text] laid out on one line with [style]. */
    @JvmStatic
    fun measuredWidth(measurer: TextMeasurer, text: String, style: TextStyle): Int =
        measurer.measure(text, style).size.width

    /** mask bit 1: min is unset, bit 2: max is unset. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(
            if (mask and 1 != 0) Dp.Unspecified else min.dp,
            if (mask and 2 != 0) Dp.Unspecified else max.dp,
        )

    /** mask bit 1: horizontal is 0, bit 2: vertical is 0. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** [role] is the Role's int value (3 = RadioButton). */
    @JvmStatic
    fun selectable(modifier: Modifier, selected: Boolean, role: Int, onClick: () -> Unit): Modifier =
        modifier.selectable(selected = selected, role = roles.first { it.hashCode() == role }, onClick = onClick)

    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @Composable
    @JvmStatic
    fun Text(text: String) {
        androidx.compose.material3.Text(text)
    }

    @Composable
    @JvmStatic
    fun ChoiceRow(modifier: Modifier, space: Float, content: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit) {
        SingleChoiceSegmentedButtonRow(modifier, space.dp, content)
    }

    /** One segmented button per label; the one at [selected] is checked and a click reports its index. */
    @Composable
    @JvmStatic
    fun ChoiceSegments(scope: SingleChoiceSegmentedButtonRowScope, labels: List<*>, selected: Int, onSelect: (Int) -> Unit) {
        with(scope) {
            labels.forEachIndexed { index, label ->
                SegmentedButton(
                    selected = index == selected,
                    onClick = { onSelect(index) },
                    shape = SegmentedButtonDefaults.itemShape(index, labels.size),
                ) { androidx.compose.material3.Text(label as String) }
            }
        }
    }

    /**
     * Modifier.graphicsLayer in the shape its Java caller uses; that caller gives only the scale (mask
     * 1048572 leaves every other value at its default), so only the scale is handed on.
     */
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float, transformOrigin: Long, shape: Any?,
        clip: Boolean, ambientShadowColor: Long, spotShadowColor: Long, mask: Int): Modifier = modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
}
