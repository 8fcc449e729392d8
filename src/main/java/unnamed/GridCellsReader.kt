package unnamed

import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Background body of a confirmed annotations import (kind 0): writes the file's annotations into the map
 * directory's annotations.json, replacing them all (overwrite) or merged by id, and puts the counts in result.
 */
class GridCellsReader(@JvmField val kind: Byte) : () -> Unit {
    lateinit var result: Ref.ObjectRef<GridCells?>
    lateinit var file: File
    lateinit var state: ImportReady
    var overwrite: Boolean = false

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val imported = state.settings.annotations as List<Annotation>
        // An unreadable annotations.json is not merged into (and not overwritten by a merge): nothing is written.
        @Suppress("UNCHECKED_CAST")
        val existing = (AnnotationHelpers.loadAnnotations(file) ?: if (overwrite) emptyList<Annotation>() else return) as List<Annotation>
        val before = existing.associateBy { it.id }
        val written = if (overwrite) imported else mergeAnnotations(existing, imported)
        val added = imported.count { it.id !in before }
        val updated = imported.count { before[it.id].let { old -> old != null && old != it && (overwrite || it.modifiedAt > old.modifiedAt) } }
        AnnotationHelpers.saveAnnotations(file, written)
        result.element = GridCells(written.size, added, updated)
    }
}

/** Merge by id: the stored annotations keep their order, an imported one replaces a stored one only when modified later, new ids are appended. */
@Suppress("UNCHECKED_CAST")
fun mergeAnnotations(existing: List<Annotation>, imported: List<Annotation>): List<Annotation> =
    BoxComponents.mergeAnnotations(existing, imported) as List<Annotation>
