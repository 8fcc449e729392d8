package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * Kind 14: writes the annotations of the map [second] (stored in its directory [first]) as an
 * annotations file (.omta): its title, source document and page, and its grid cells when they are
 * set for the map (prefs of [third]).
 */
class StreamCall(@JvmField val kind: Int) : (OutputStream) -> Unit {
    @JvmField var first: File? = null
    @JvmField var second: TileManifest? = null
    @JvmField var third: Context? = null

    override fun invoke(out: OutputStream) {
        val map = second!!
        val annotations = AnnotationHelpers.loadAnnotations(first) ?: throw IOException("The annotations cannot be read")
        val prefs = third!!.getSharedPreferences("viewer_state", 0)
        val key = "grid_cells_" + map.tileId
        val gridCells = if (prefs.contains(key)) prefs.getInt(key, 8) else null
        AnnotationsFile(map.title, map.sourceSha256, map.page.width, map.page.height, annotations, map.sourcePage, gridCells).writeTo(out)
    }
}
