/*
 * Gives Java code static access to Compose layout values: three arrangements, a rectangle shape, a
 * dp spacing builder and a toggleable modifier call whose role arrives untyped and is cast back to
 * Role.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField val spacedEvenly = Arrangement.SpaceEvenly
    @JvmField val topArrangement = Arrangement.Top
    @JvmField val startArrangement = Arrangement.Start
    @JvmField val rectangle = RectangleShape

    /**
     * Example: spacedBy(8f) gives an arrangement that puts 8 dp between neighbouring children.
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Modifier.toggleable(value, enabled, role, onValueChange); mask bit 2: enabled is the default (true); role is a boxed Role or null. */
    @JvmStatic
    fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: Any?, onValueChange: (Boolean) -> Unit, mask: Int): Modifier =
        modifier.toggleable(value, enabled || mask and 2 != 0, role as Role?, onValueChange)
}
