package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset

/** The library tips' labels (ChartContentLayout). */
object TipLabel {
    /** A tip label: the text [textId] in [color] at [box]'s x/y with its width (px), aligned Start (5) or End (6). */
    @Composable
    @JvmStatic
    fun place(box: LabelBox, textId: Int, color: Long) {
        val width = with(LocalDensity.current) { box.width.toDp() }
        Text(
            stringResource(textId),
            Modifier.offset { IntOffset(box.x.toInt(), box.y.toInt()) }.width(width),
            color = Color(color.toULong()),
            textAlign = LabelAlign.of(box.align.toInt()) as TextAlign,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
