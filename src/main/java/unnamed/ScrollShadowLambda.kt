package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Kind 0: PreferenceScreenContent's scroll indicator, drawn behind the scrolled column: a thumb at
 * the right edge (in the column's 12 dp end padding) whose length and place follow scrollState.
 * Nothing is drawn while everything fits.
 */
class ScrollShadowLambda(@JvmField val kind: Byte) : (DrawScope) -> Unit {
    @JvmField
    var scrollState: ScrollState? = null

    @JvmField
    var shadowColor: Long = 0L

    override fun invoke(scope: DrawScope) {
        val state = scrollState!!
        val max = state.maxValue
        if (max <= 0 || max == Int.MAX_VALUE) return
        val height = scope.size.height
        val width = 4.0f * scope.density
        val thumb = height * height / (height + max)
        val top = (height - thumb) * state.value / max
        scope.drawRoundRect(
            Color(shadowColor.toULong()), Offset(scope.size.width - width, top), Size(width, thumb), CornerRadius(width / 2),
        )
    }
}
