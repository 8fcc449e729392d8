package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The count and value controls of PreferenceScreenContent's edit card (colours 0 = the theme's). */
object SpacingHelpers {
    /** A count with a minus and a plus button; the count stays at 1 or more. */
    @Composable
    @JvmStatic
    fun countSelector(value: Int, onChange: (Int) -> Unit, color: Long = 0L, contentColor: Long = 0L, modifier: Modifier? = null) {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(32.dp).clickable(value > 1) { onChange(value - 1) }, contentAlignment = Alignment.Center) { Text("\u2212") }
            Text(value.toString())
            Box(Modifier.size(32.dp).clickable { onChange(value + 1) }, contentAlignment = Alignment.Center) { Text("+") }
        }
    }

    /** A slider over 0..1 with the given number of steps between its ends. */
    @Composable
    @JvmStatic
    fun sliderControl(steps: Int, value: Float, onChange: (Float) -> Unit, color: Long, contentColor: Long, modifier: Modifier?) {
        Slider(value, onChange, (modifier ?: Modifier).width(96.dp), steps = steps)
    }
}
