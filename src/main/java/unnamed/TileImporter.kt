/*
 * Drives an import dialog through one shared MutableState. importFromUri parses an annotations
 * file from a content URI and matches it against stored tile manifests, first by source hash and
 * page, otherwise by page aspect ratio. It then sets a ready, no-match or error state. exportTile
 * takes a ready state, clears it and launches a saver in scope. application, scope and state must
 * be assigned before any of these calls.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue

class TileImporter {
    lateinit var application: Application
    lateinit var scope: CoroutineScope
    lateinit var state: MutableState<ImportState?>

    fun setState(state: ImportState?) {
        this.state.value = state
    }

    fun exportTile(overwrite: Boolean) {
        val st = this.state.value
        // Only a ready state can be exported; clearing it before the launch makes a repeated call
        // return early.
        if (st !is ImportReady)
            return
        this.setState(null)
        val file = CacheDirs.mapDir(application, st.tile.tileId)

        scope.launch {
            GridCellsSaver(st, file, overwrite, this@TileImporter).invoke(this)
        }
    }



    suspend fun createEntry(
        tileSet: AnnotationsFile,
        tile: TileManifest,
        overwrite: Boolean,
    ): ImportReady {
        val rects = withContext(Dispatchers.IO) {
            // A missing annotations list counts as empty, so every imported annotation lands in
            // the added group.
            AnnotationHelpers.loadAnnotations(CacheDirs.mapDir(application, tile.tileId)) ?: emptyList<Any?>()
        }
        val group = buildTileGroup(rects, tileSet.annotations)
        return ImportReady(tileSet, tile, group, overwrite, rects.size)
    }



    suspend fun addItems(
        tileSet: AnnotationsFile,
        items: ArrayList<TileManifest>,
        overwrite: Boolean
    )
    {
        // A single match gets a ready entry with merge groups; with several matches no stored
        // annotations are loaded.
        val ready = when (items.size) {
            1 -> createEntry(tileSet, items[0], overwrite)
            else -> MultiTileEntry(tileSet, items, overwrite)
        }
        setState(ready)
    }

    suspend fun importFromUri(uri: Uri) {
        val parsed = withContext(Dispatchers.IO) {
            runCatching {
                val stream = application.contentResolver.openInputStream(uri) ?: throw IOException("cannot open")
                stream.use { UiHelpers.parseAnnotations(it) }
            }
        }
        // This runs whether parsing succeeded or failed, before the failure is turned into state.
        AppHelper.resetImportState()
        val tileSet = parsed.getOrElse { e ->
            val file = e is FileException
            setState(
                ImportError(file)
            )
            return
        }

        val loaded = withContext(Dispatchers.IO) {
            CacheDirs.manifests(application).all()
        }
        // An exact match needs both hash and page to be equal; with no hash, or with no exact hit,
        // the aspect-ratio fallback runs.
        val res = tileSet.sourceSha256?.let { sourceSha256 ->
            val exact = loaded.filter {
                it.sourceSha256 == sourceSha256 && it.sourcePage == tileSet.sourcePage
            }
            if (exact.isNotEmpty()) {
                MatchedList(ArrayList(exact))
            } else {
                fuzzyMatch(tileSet, loaded)
            }
        } ?: fuzzyMatch(tileSet, loaded)

        when (res) {
            EmptyMatch -> {
                setState(NoMatch(tileSet))
                return
            }

            is FuzzyMatchedList -> {
                // Overwrite is passed as true only for exact matches; ratio-based candidates get
                // false.
                addItems(tileSet, res.items, false)
            }

            is MatchedList -> {
                addItems(tileSet, res.items, true)
            }
        }
    }

    /** The file's annotations that a merge adds (ids not stored) and those it updates (stored, modified later). */
    @Suppress("UNCHECKED_CAST")
    private fun buildTileGroup(existing: List<*>, imported: List<*>): ItemGroups {
        // For duplicate ids, associateBy keeps the last stored annotation.
        val stored = (existing as List<Annotation>).associateBy { it.id }
        val (added, others) = (imported as List<Annotation>).partition { it.id !in stored }
        // getValue cannot miss here because others holds only stored ids; an update needs a
        // strictly newer modifiedAt.
        return ItemGroups(added, others.filter { it.modifiedAt > stored.getValue(it.id).modifiedAt })
    }

    /** A written import: its result becomes the dialog state. */
    fun dispatch(event: GridCellsEvent) {
        setState(event)
    }

    // Candidates whose page aspect ratio is within 0.5% of the imported set's.
    private fun fuzzyMatch(
        tileSet: AnnotationsFile,
        sets: List<TileManifest>,
    ): MatchType {
        val items = sets.filterTo(ArrayList()) { candidate ->
            val candidateRatio = candidate.page.width.toDouble() / candidate.page.height.toDouble()
            val referenceRatio = tileSet.pageWidth.toDouble() / tileSet.pageHeight.toDouble()
            // The difference is taken relative to the candidate's ratio. Example: reference
            // 1000/1414 ≈ 0.7072 and candidate 1000/1410 ≈ 0.7092 give 0.0020 / 0.7092 ≈ 0.0028,
            // so the candidate is kept.
            referenceRatio.minus(candidateRatio).absoluteValue.div(other = candidateRatio) < 0.005
        }
        return when {
            items.isEmpty() -> EmptyMatch
            else -> FuzzyMatchedList(items)
        }
    }
}
