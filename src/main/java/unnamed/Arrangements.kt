package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField val spacedEvenly = Arrangement.SpaceEvenly
    @JvmField val topArrangement = Arrangement.Top
    @JvmField val startArrangement = Arrangement.Start
    @JvmField val rectangle = RectangleShape

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
