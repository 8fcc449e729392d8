package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws the viewer help's diagram: for each label, a line from the control's anchor to the label's
 * box and a small marker on the anchor, in [lineColor]. Optional labels are drawn only when
 * their showLabelN flag is set. Positions are in dp.
 */
class DiagramPainter : (DrawScope) -> Unit {
    @JvmField var lineColor: Long = 0L
    @JvmField var labelBox0: LabelBox? = null
    @JvmField var labelBox1: LabelBox? = null
    @JvmField var labelBox2: LabelBox? = null
    @JvmField var labelBox3: LabelBox? = null
    @JvmField var labelBox4: LabelBox? = null
    @JvmField var labelBox5: LabelBox? = null
    @JvmField var labelBox6: LabelBox? = null
    @JvmField var labelBox7: LabelBox? = null
    @JvmField var labelBox8: LabelBox? = null
    @JvmField var labelBox9: LabelBox? = null
    @JvmField var labelBox10: LabelBox? = null
    @JvmField var anchor0: DiagramPoint? = null
    @JvmField var anchor1: DiagramPoint? = null
    @JvmField var anchor2: DiagramPoint? = null
    @JvmField var anchor3: DiagramPoint? = null
    @JvmField var anchor4: DiagramPoint? = null
    @JvmField var anchor5: DiagramPoint? = null
    @JvmField var anchor6: DiagramPoint? = null
    @JvmField var anchor7: DiagramPoint? = null
    @JvmField var anchor8: DiagramPoint? = null
    @JvmField var anchor9: DiagramPoint? = null
    @JvmField var anchor10: DiagramPoint? = null
    @JvmField var anchor11: DiagramPoint? = null
    @JvmField var anchor12: DiagramPoint? = null
    @JvmField var showLabel2: Boolean = false
    @JvmField var showLabel3: Boolean = false
    @JvmField var showLabel6: Boolean = false
    @JvmField var showLabel7: Boolean = false
    @JvmField var showLabel10: Boolean = false

    override fun invoke(scope: DrawScope) {
        val color = Color(lineColor.toULong())
        scope.link(color, labelBox0, anchor0)
        scope.link(color, labelBox1, anchor1)
        if (showLabel2) scope.link(color, labelBox2, anchor2)
        if (showLabel3) scope.link(color, labelBox3, anchor3)
        scope.link(color, labelBox4, anchor4)
        scope.link(color, labelBox5, anchor12)
        if (showLabel6) scope.link(color, labelBox6, anchor10)
        if (showLabel7) scope.link(color, labelBox7, anchor11)
        scope.link(color, labelBox8, anchor5)
        scope.link(color, labelBox9, anchor6)
        // The zoom label points at the three rows of its group.
        if (showLabel10) scope.link(color, labelBox10, anchor9, anchor8, anchor7)
    }

    /** Lines from each anchor to the nearest point of the box (a label line is [LABEL_HEIGHT] tall), and a marker on the anchor. */
    private fun DrawScope.link(color: Color, box: LabelBox?, vararg anchors: DiagramPoint?) {
        if (box == null) return
        for (anchor in anchors) {
            if (anchor == null) continue
            val start = Offset(anchor.x.dp.toPx(), anchor.y.dp.toPx())
            val endX = anchor.x.coerceIn(box.x, box.x + box.width)
            val endY = anchor.y.coerceIn(box.y, box.y + LABEL_HEIGHT)
            drawLine(color, start, Offset(endX.dp.toPx(), endY.dp.toPx()), strokeWidth = 1.5.dp.toPx())
            drawCircle(color, radius = 4.dp.toPx(), center = start)
        }
    }

    private companion object {
        /** The boxes are placed 20 dp above their anchor's y: the anchor is the middle of a 40 dp box. */
        const val LABEL_HEIGHT = 40f
    }
}
