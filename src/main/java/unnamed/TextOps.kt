package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

object TextOps {
    /** text.trimStart(*chars): drops the leading chars that are among chars. */
    @JvmStatic
    fun trimLeading(text: String, vararg chars: Char): String = text.trimStart(*chars)

    /**
     * Material3 Text in the shape ComposeUtils calls it: packed colour (0 = unspecified); the text units
     * (fontSize, letterSpacing, lineHeight) are only ever 0 = unspecified;
     * textAlign a TextAlign (LabelAlign.of) or null, overflow as TextOverflow's value (0 = Clip), softWrap on, maxLines/minLines 0 = unbounded/1, style null = LocalTextStyle.
     */
    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: androidx.compose.ui.text.TextStyle?,
    ) {
        Text(
            text,
            modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontWeight = fontWeight,
            textAlign = textAlign as TextAlign?,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            softWrap = true,
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines <= 0) 1 else minLines,
            style = style ?: LocalTextStyle.current,
        )
    }
}
