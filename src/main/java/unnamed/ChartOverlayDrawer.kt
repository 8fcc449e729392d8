package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The library tips' drawing (ChartContentLayout's Canvas): a rounded frame around each target and a
 * line from its label box to a dot on its centre, in colour [m]; the optional targets [e] and [o] only when set.
 * Targets: e card, o tune, f fab, i folder, j help, g prefs, h about; label boxes k go with the
 * card, n with its handle (the card's first 48 dp, where a press starts a drag), q with its delete
 * button (just before tune, as wide), p with tune, r fab, u folder, v help, s prefs, t about. Sizes
 * are px, [l] is the density.
 */
class ChartOverlayDrawer : (DrawScope) -> Unit {
    @JvmField var e: Rect? = null
    @JvmField var f: Rect? = null
    @JvmField var g: Rect? = null
    @JvmField var h: Rect? = null
    @JvmField var i: Rect? = null
    @JvmField var j: Rect? = null
    @JvmField var k: LabelBox? = null
    @JvmField var l: Float = 0f
    @JvmField var m: Long = 0L
    @JvmField var n: LabelBox? = null
    @JvmField var o: Rect? = null
    @JvmField var p: LabelBox? = null
    @JvmField var q: LabelBox? = null
    @JvmField var r: LabelBox? = null
    @JvmField var s: LabelBox? = null
    @JvmField var t: LabelBox? = null
    @JvmField var u: LabelBox? = null
    @JvmField var v: LabelBox? = null

    override fun invoke(scope: DrawScope) {
        e?.let { card -> scope.target(card, k) }
        e?.let { card -> scope.target(Rect(card.left, card.top, card.left + 48f * l, card.bottom), n) }
        o?.let { tune -> scope.target(tune, p) }
        o?.let { tune -> scope.target(tune.translate(-tune.width, 0f), q) }
        f?.let { scope.target(it, r) }
        i?.let { scope.target(it, u) }
        j?.let { scope.target(it, v) }
        g?.let { scope.target(it, s) }
        h?.let { scope.target(it, t) }
    }

    private fun DrawScope.target(bounds: Rect, vararg boxes: LabelBox?) {
        val color = Color(m.toULong())
        val pad = 4f * l
        drawRoundRect(color, Offset(bounds.left - pad, bounds.top - pad), bounds.inflate(pad).size, CornerRadius(8f * l), style = Stroke(2f * l))
        for (box in boxes) {
            if (box == null) continue
            // The line meets the box at its text's side: left of a Start box, right of an End one.
            val end = if (box.align.toInt() == 6) Offset(box.x + box.width + 6f * l, box.y + 20f * l) else unpack(box.packedPosition(l))
            drawLine(color, bounds.center, end, 2f * l)
            drawCircle(color, 4f * l, bounds.center)
        }
    }

    companion object {
        private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

        /** [rect]'s top-left corner packed as an offset (x in the high 32 bits, y in the low, as float bits). */
        @JvmStatic
        fun topLeft(rect: Rect): Long = (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL)
    }
}
