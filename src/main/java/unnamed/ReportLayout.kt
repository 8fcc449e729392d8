package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer

/** The report's page type: the page size in points; the cover is laid out for A4's proportions. */
enum class ReportType(@JvmField val width: Short, @JvmField val height: Short) {
    A4(595, 842),
}

/** Fixed places of PdfReportWriter's pages; the cover is laid out 842 units wide. */
object ReportLayout {
    /** The cover's map frame; the map fits inside its inner line. */
    @JvmField val FRAME = Bounds(36f, 150f, 806f, 1075f)
    @JvmField val MAP_AREA = FRAME.inset(8f)

    /** List columns (236 wide, 28 apart) that fit between the 36 pt margins. */
    @JvmStatic fun columnCount(type: ReportType): Int = maxOf(1, (type.width - 72 + 28) / 264)
}

/** The map the report draws: its size in document units and what draws a part of it (bitmap, matrix). */
class RenderTarget(@JvmField val width: Int, @JvmField val height: Int, @JvmField val drawer: (Bitmap, Matrix) -> Unit)

/** One report page: the cover, or a list page with its slots and the indices of the items in them. */
class PageSpec(@JvmField val cover: Boolean, @JvmField val slots: List<*>, @JvmField val itemIndices: List<*>)

/** A list entry's place: the whole slot, the map crop and the text block. */
class TrackSlot {
    @JvmField var bounds: Bounds? = null
    @JvmField var mapBounds: Bounds? = null
    @JvmField var textBounds: Bounds? = null
}

/** The columns and rows of the report's grid. */
class GridSize(@JvmField val columns: Int, @JvmField val rows: Int)

/** Where the map lies on the cover; rotated maps are turned a quarter clockwise about the rect's top right. */
class MapPlacement {
    @JvmField var rotated = false
    @JvmField var bounds: Bounds? = null

    /** The cover point of the map point given in fractions of the map's width and height. */
    fun toPage(fx: Float, fy: Float): Pair {
        val b = bounds!!
        return if (rotated) Pair(b.right - fy * b.width(), b.top + fx * b.height())
        else Pair(b.left + fx * b.width(), b.top + fy * b.height())
    }
}

/** The markers placed so far, bucketed in square cells; a point is free when no marker lies within a cell size of it. */
class LabelGrid {
    @JvmField var bounds: Bounds? = null
    @JvmField var cellSize = 0f
    @JvmField var columns = 0
    @JvmField var rows = 0
    @JvmField var heads = IntArray(0)
    @JvmField var next = IntArray(0)
    @JvmField var xs = FloatArray(0)
    @JvmField var ys = FloatArray(0)
    @JvmField var count = 0

    fun isFree(x: Float, y: Float): Boolean {
        val b = bounds!!
        val column = ((x - b.left) / cellSize).toInt().coerceIn(0, columns - 1)
        val row = ((y - b.top) / cellSize).toInt().coerceIn(0, rows - 1)
        for (r in maxOf(0, row - 1)..minOf(rows - 1, row + 1)) {
            for (c in maxOf(0, column - 1)..minOf(columns - 1, column + 1)) {
                var entry = heads[r * columns + c]
                while (entry >= 0) {
                    if (Math.hypot((xs[entry] - x).toDouble(), (ys[entry] - y).toDouble()) < cellSize) return false
                    entry = next[entry]
                }
            }
        }
        return true
    }
}

/** Candidate moves of a marker, nearest first. */
class OffsetTable(@JvmField val count: Int, @JvmField val dx: FloatArray, @JvmField val dy: FloatArray)

/** Builds the OffsetTable: rings one step apart, eight more points on each ring, up to twelve rings. */
class SpiralOffsets : () -> OffsetTable {
    @JvmField var step = 0f

    override fun invoke(): OffsetTable {
        val dx = ArrayList<Float>()
        val dy = ArrayList<Float>()
        for (ring in 1..12) {
            val points = 8 * ring
            for (i in 0 until points) {
                val angle = 2.0 * Math.PI * i / points
                dx.add((ring * step * Math.cos(angle)).toFloat())
                dy.add((ring * step * Math.sin(angle)).toFloat())
            }
        }
        return OffsetTable(dx.size, dx.toFloatArray(), dy.toFloatArray())
    }
}

/**
 * RenderTarget's drawer: kind 5 draws a picture source (PdfPageInfo), kind 6 renders a PDF page,
 * both through the matrix that maps document units to the bitmap.
 */
class UnaryFunction(@JvmField val kind: Int) : (Bitmap, Matrix) -> Unit {
    @JvmField var target: Any? = null

    override fun invoke(bitmap: Bitmap, matrix: Matrix) {
        if (kind == 6) {
            (target as PdfRenderer.Page).render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            return
        }
        val picture = target as PdfPageInfo
        // The level with the picture's own pixels, as PdfPageInfo counts it; each level below halves them.
        var native = 0
        while (native < 30 && (1L shl native shl 11) < maxOf(picture.width, picture.height)) native++
        val values = FloatArray(9).also { matrix.getValues(it) }
        val scale = Math.hypot(values[0].toDouble(), values[3].toDouble())
        var shift = 0
        while (shift < native && (2 shl shift) * scale <= 1.0) shift++
        val width = (picture.width + (1 shl shift) - 1) shr shift
        val height = (picture.height + (1 shl shift) - 1) shr shift
        val decoded = picture.rendererFor(native - shift).renderPage(0, 0, width, height)
        val drawMatrix = Matrix(matrix)
        drawMatrix.preScale((1 shl shift).toFloat(), (1 shl shift).toFloat())
        Canvas(bitmap).drawBitmap(decoded, drawMatrix, Paint(Paint.FILTER_BITMAP_FLAG))
        decoded.recycle()
    }
}
