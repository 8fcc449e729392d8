package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import fr.drarotor.offlinemaptiles.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Kind 2 (ViewerCommand kind 16) and kind 3 (LibraryTreeViewModel.refresh); the others wait in
 * ImportSuspendLambda.rest.kt.
 */
class ImportSuspendLambda(
    val first: Any?,
    val second: Any?,
    continuation: Continuation<*>?,
    val type: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (type.toInt() == 3) {
            refresh()
        } else {
            importSample()
        }
    }

    // lists the stored maps, refreshes the stale cache entries and publishes the items
    private suspend fun refresh() {
        val application = first as Application
        val viewModel = second as LibraryTreeViewModel
        val cache = viewModel.manifestCache.byId
        StorageStartup.ensureLoaded(application)
        // A yield sits between loading the storage and listing it on IO.
        yield()
        // newest import first: the list's import order (MapSortOrder.IMPORT) keeps this order
        val files = withContext(Dispatchers.IO) { CacheDirs.manifests(application).all().sortedByDescending { it.importedAt } }
        fun version(manifest: TileManifest) = File(CacheDirs.mapDir(application, manifest.tileId), "manifest.json").lastModified()
        // The first publish uses cached sizes, with null for unknown ones, so the list shows
        // before any measuring. Items are rebuilt from the full list after measuring, because
        // measuring returns only the stale maps.
        fun publish() {
            viewModel.entries.value = files.map { map ->
                val cached = cache[map.tileId] as CachedSize?
                LibraryEntry(map, if (cached != null && cached.version == version(map)) cached.size else null)
            }
        }
        publish()
        // A map is stale when it has no entry or the entry's version differs.
        val stale = files.filter { (cache[it.tileId] as CachedSize?)?.version != version(it) }
        // When nothing is stale, the first publish is final.
        if (stale.isEmpty()) {
            return
        }
        // (manifest, size of its directory) pairs, measured by MapCoroutine kind 9
        @Suppress("UNCHECKED_CAST")
        val computed = withContext(Dispatchers.IO, MapCoroutine(ArrayList(stale), application, null, 9) as suspend CoroutineScope.() -> Any?) as List<*>
        for (entry in computed) {
            val pair = entry as Pair
            val map = pair.first as TileManifest
            // Each entry is stamped with the map's current version, so the next pass treats it
            // as fresh.
            cache[map.tileId] = CachedSize(version(map), (pair.second as Number).toLong())
        }
        publish()
    }

    // prepares a pdf in the background and starts importing it
    private suspend fun importSample() {
        val context: Context = first as Application
        StorageStartup.ensureLoaded(context)
        val filename2 = context.getString(R.string.viewer_tutor_name)
        @Suppress("UNCHECKED_CAST")
        val loaded = withContext(Dispatchers.IO, MapCoroutine(context, null, 7) as suspend CoroutineScope.() -> Any?)
        // A null file starts no import and leaves pendingName as it was.
        val randomPdf = loaded as File?

        if (randomPdf != null) {

            (second as LibraryTreeViewModel).pendingMapId = filename2

            // pendingName is set before the import starts.
            val application = first as Application
            AppHelper.startImport(
                application,
                Uri.fromFile(randomPdf),
                filename2,
                "application/pdf",
                null,
                null,
                null,
                496
            )
        }
    }
}
