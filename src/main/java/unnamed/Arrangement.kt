package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/** The viewer help's labels and legend items (ToggleGroupComposable). Colours are packed colour longs. */
object Arrangement {
    /** The label [textId] at box.x/box.y (dp) in the box's width, aligned Start (5) or End (6). */
    @Composable
    @JvmStatic
    fun placeLabel(scope: BoxWithConstraintsScope, box: LabelBox, textId: Int, color: Long, align: Int) {
        val modifier = with(scope) { Modifier.align(Alignment.TopStart) }
        Text(stringResource(textId), modifier.offset(box.x.dp, box.y.dp).width(box.width.dp), color = Color(color.toULong()),
            textAlign = LabelAlign.of(align) as TextAlign, style = MaterialTheme.typography.labelLarge)
    }

    /** One legend entry: a title and its text. */
    @Composable
    @JvmStatic
    fun legendItem(titleId: Int, textId: Int, color: Long) {
        Column(Modifier.fillMaxWidth()) {
            Text(stringResource(titleId), color = Color(color.toULong()), style = MaterialTheme.typography.titleSmall)
            Text(stringResource(textId), color = Color(color.toULong()), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * The [scrim] behind the legend's box; once the legend is scrolled ([scroll] > 0), a line in the
     * content colour marks its top edge.
     */
    @Composable
    @JvmStatic
    fun spacerSection(scroll: Int, scrim: Long, content: Long) {
        Box(Modifier.fillMaxSize().zIndex(-1f).background(Color(scrim.toULong()), RoundedCornerShape(12.dp))) {
            if (scroll > 0) {
                Spacer(Modifier.fillMaxWidth().height(1.dp).background(Color(content.toULong()).copy(alpha = 0.3f)))
            }
        }
    }
}
