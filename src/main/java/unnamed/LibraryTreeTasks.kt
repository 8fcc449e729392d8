package unnamed

import android.app.Application
import android.net.Uri
import android.util.Log
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The background steps of LibraryTreeViewModel: loading and saving files/library-tree.json, listing
// the maps, following the import service, and reading what an import is about to bring in.

/** An archive (.omt) whose map is already in the library: replace it or import a copy. */
class UpdateInfo(@JvmField val uri: Uri, @JvmField val header: RestoreParams, @JvmField val type: TileManifest)

/** First load of the view model: the saved tree, then the map list. */
class LibraryLoadTask(@JvmField val viewModel: LibraryTreeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(viewModel.application.filesDir, "library-tree.json")
        val saved = withContext(Dispatchers.IO) {
            try {
                if (file.isFile) LibraryTreeFile.parse(file.readText()) else null
            } catch (e: Exception) {
                Log.w("LibraryTree", "Unreadable library-tree.json", e)
                null
            }
        }
        if (saved != null) {
            // a change made while the file was read wins over the saved tree
            viewModel.mutableTree.compareAndSet(LibraryTree(), saved)
        }
        viewModel.refresh()
    }
}

/** Follows the import service: a finished import lands in the list, a failure is shown. */
class ImportWatchTask(@JvmField val viewModel: LibraryTreeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.status.collect { state ->
            when (state) {
                is ImportCompleted -> viewModel.onImportFinished(state.events as List<MapChangedEvent>, true)
                is ImportFailed -> {
                    viewModel.errorState.value = state.reason
                    viewModel.onImportFinished(emptyList(), false)
                }
                is ImportCancelled -> viewModel.onImportFinished(emptyList(), false)
                else -> {}
            }
        }
    }
}

/** Puts the maps that a completed import added into the folder that was open when it started. */
class MoveImportedMapsTask(
    @JvmField val viewModel: LibraryTreeViewModel,
    @JvmField val application: Application,
    @JvmField val previousIds: Set<String>,
    @JvmField val importedIds: Set<String>,
    @JvmField val folderId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // a library import reports no ids, so the maps on disk that were not there before count too
        val onDisk = withContext(Dispatchers.IO) { CacheDirs.manifests(application).all().map { it.tileId } }
        val added = importedIds + onDisk.filter { it !in previousIds }
        if (added.isNotEmpty()) {
            viewModel.updateTree { tree -> added.fold(tree) { t, id -> t.withMapping(id, folderId) } }
        }
    }
}

/** After the import of a named document (the sample map), asks the list to open the map with that title. */
class PendingMapTask(
    @JvmField val viewModel: LibraryTreeViewModel,
    @JvmField val application: Application,
    @JvmField val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manifests = withContext(Dispatchers.IO) { CacheDirs.manifests(application).all() }
        val map = manifests.filter { it.title == name }.maxByOrNull { it.importedAt } ?: return
        viewModel.sendEvent(OpenMapEvent(map.tileId))
    }
}

/** Reads the manifest of a map archive (.omt) and the library's map with the same id: (header, existing). */
class ReadImportPreviewTask(
    @JvmField val application: Application,
    @JvmField val uri: Uri,
) : suspend (CoroutineScope) -> kotlin.Pair<RestoreParams?, TileManifest?> {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Pair<RestoreParams?, TileManifest?> {
        val header = try {
            application.contentResolver.openInputStream(uri)?.use { stream ->
                val zip = ZipInputStream(stream)
                val entry = zip.nextEntry
                // the manifest is the archive's first entry
                if (entry == null || entry.name != "manifest.json") null else {
                    val json = JSONObject(zip.readBytes().toString(Charsets.UTF_8))
                    RestoreParams().apply {
                        id = json.getString("id")
                        title = json.optString("title", id)
                        baseName = title
                        timestamp = json.optLong("importedAt", 0L)
                        favorite = json.optBoolean("favorite", false)
                    }
                }
            }
        } catch (e: Exception) {
            Log.w("LibraryTree", "Unreadable map archive", e)
            null
        }
        val manifestFile = if (header == null) null else File(CacheDirs.mapDir(application, header.id), "manifest.json")
        val existing = if (manifestFile != null && manifestFile.isFile) {
            try {
                ManifestIO.readTileManifest(manifestFile)
            } catch (e: Exception) {
                null
            }
        } else null
        return kotlin.Pair(header, existing)
    }
}

/** Lists the maps of a library backup (.omtl) that are already in the library (their ids). */
class ReadImportEntriesTask(
    @JvmField val application: Application,
    @JvmField val uri: Uri,
) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> {
        val ids = ArrayList<String>()
        try {
            application.contentResolver.openInputStream(uri)?.use { stream ->
                val zip = ZipInputStream(stream)
                while (true) {
                    val entry = zip.nextEntry ?: break
                    val name = entry.name
                    if (entry.isDirectory || !name.endsWith(".omt")) {
                        continue
                    }
                    val id = name.substring(name.lastIndexOf('/') + 1, name.length - 4)
                    if (File(CacheDirs.mapDir(application, id), "manifest.json").isFile) {
                        ids.add(id)
                    }
                }
            }
        } catch (e: Exception) {
            Log.w("LibraryTree", "Unreadable library backup", e)
        }
        return ids
    }
}

/**
 * Kind 17: deletes the map [manifest] in the background (its directory, its saved viewer position),
 * takes it out of the tree and reloads the list.
 */
class LibraryTask(
    @JvmField val viewModel: LibraryTreeViewModel,
    @JvmField val application: Application,
    @JvmField val manifest: TileManifest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = manifest.tileId
        withContext(Dispatchers.IO, MapCoroutine(application, manifest, null, 6) as suspend CoroutineScope.() -> Any?)
        FileStateCache.invalidate(CacheDirs.mapDir(application, id))
        viewModel.updateTree { tree ->
            val order = LinkedHashMap<String, List<String>>()
            for ((key, ids) in tree.order) {
                order[key] = ids.filter { it != "m:$id" }
            }
            LibraryTree(tree.folders, tree.mapFolder, order).withMapping(id, null)
        }
        viewModel.refresh()
    }
}
