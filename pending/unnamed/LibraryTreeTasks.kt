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

/** One map of the library list: its manifest and the size of its directory (null until measured). */
class LibraryEntry(@JvmField val manifest: TileManifest, @JvmField val size: Long?) {
    override fun equals(other: Any?) = other is LibraryEntry && other.manifest == manifest && other.size == size
    override fun hashCode() = manifest.hashCode() * 31 + (size?.hashCode() ?: 0)
    override fun toString() = "LibraryEntry(manifest=$manifest, size=$size)"
}

/** Measured directory size of a map, valid while the manifest's modification time is [version]. */
class CachedSize(@JvmField val version: Long, @JvmField val size: Long)

/** Per-map values kept by the view model between list loads (map id -> [CachedSize]). */
class FolderCache(@JvmField val byId: HashMap<String, Any?>)

/** An archive (.omt) whose map is already in the library: replace it or import a copy. */
class UpdateInfo(@JvmField val uri: Uri, @JvmField val header: RestoreParams, @JvmField val type: TileManifest)

/** A library backup (.omtl) whose [entries] (map ids) already exist: the user picks the conflict policy. */
class ImportChoice(@JvmField val uri: Uri, @JvmField val entries: List<String>)

/** Writes files one after another on a background thread, so saves of the tree keep their order. */
object DiskWriter {
    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor { r -> Thread(r, "library-writer") }

    @JvmStatic
    fun enqueue(task: Runnable) {
        executor.execute(task)
    }

    /** Blocks until everything enqueued before this call is written. */
    @JvmStatic
    fun awaitIdle() {
        executor.submit {}.get()
    }
}

/** Writes [text] to [file] through a temporary file, so a crash never leaves half a file. */
class WriteTextFileTask(@JvmField val file: File, @JvmField val text: String) : Runnable {
    override fun run() {
        try {
            file.parentFile?.mkdirs()
            val temp = File(file.parentFile, file.name + ".tmp")
            temp.writeText(text)
            if (!temp.renameTo(file)) {
                file.writeText(text)
                temp.delete()
            }
        } catch (e: Exception) {
            Log.w("LibraryTree", "Could not save ${file.name}", e)
        }
    }
}

/** Reads files/library-tree.json as LibraryTreeViewModel.updateTree writes it; unknown folder ids are dropped. */
object LibraryTreeFile {
    @JvmStatic
    fun parse(text: String): LibraryTree {
        val json = JSONObject(text)
        val folders = ArrayList<LibraryFolder>()
        val folderArray = json.optJSONArray("folders")
        if (folderArray != null) {
            for (i in 0 until folderArray.length()) {
                val item = folderArray.getJSONObject(i)
                val parent = if (item.has("parent")) item.getString("parent") else null
                folders.add(LibraryFolder(item.getString("id"), item.getString("name"), parent))
            }
        }
        val ids = folders.map { it.id }.toSet()
        val maps = LinkedHashMap<String, String>()
        val mapObject = json.optJSONObject("maps")
        if (mapObject != null) {
            for (key in mapObject.keys()) {
                val folder = mapObject.getString(key)
                // a map placed in a folder that is not in the file lies at the root
                if (folder in ids) {
                    maps[key] = folder
                }
            }
        }
        val order = LinkedHashMap<String, List<String>>()
        val orderObject = json.optJSONObject("order")
        if (orderObject != null) {
            for (key in orderObject.keys()) {
                if (key != "" && key !in ids) {
                    continue
                }
                val array = orderObject.getJSONArray(key)
                order[key] = (0 until array.length()).map { array.getString(it) }
            }
        }
        return LibraryTree(folders, maps, order)
    }
}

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

/** Tree transform after an import: a replaced map keeps the folder and place of the map it replaced. */
class AddMapsToTree(@JvmField val imported: List<MapChangedEvent>) : (LibraryTree) -> LibraryTree {
    override fun invoke(tree: LibraryTree): LibraryTree {
        var result = tree
        for (event in imported) {
            val oldId = event.oldId
            if (!event.replaced || oldId == null || oldId == event.newId) {
                continue
            }
            result = result.withMapping(event.newId, result.mappedFolder(oldId)).withMapping(oldId, null)
            val order = LinkedHashMap<String, List<String>>()
            for ((key, ids) in result.order) {
                order[key] = ids.map { if (it == "m:$oldId") "m:${event.newId}" else it }
            }
            result = LibraryTree(result.folders, result.mapFolder, order)
        }
        return result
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

/** Notice of the view model: open the map [mapId]. */
class OpenMapEvent(@JvmField val mapId: String) {
    override fun equals(other: Any?) = other is OpenMapEvent && other.mapId == mapId
    override fun hashCode() = mapId.hashCode()
}

/**
 * Lists the maps on disk: publishes them first with the sizes already measured, then measures the
 * maps whose manifest changed since and publishes again.
 */
class RefreshLibraryTask(
    @JvmField val application: Application,
    @JvmField val viewModel: LibraryTreeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cache = viewModel.manifestCache.byId
        val manifests = withContext(Dispatchers.IO) { CacheDirs.manifests(application).all() }
        fun version(manifest: TileManifest) = File(CacheDirs.mapDir(application, manifest.tileId), "manifest.json").lastModified()
        fun publish() {
            viewModel.entries.value = manifests.map { manifest ->
                val cached = cache[manifest.tileId] as CachedSize?
                LibraryEntry(manifest, if (cached != null && cached.version == version(manifest)) cached.size else null)
            }
        }
        publish()
        val stale = manifests.filter { (cache[it.tileId] as CachedSize?)?.version != version(it) }
        if (stale.isEmpty()) {
            return
        }
        val measured = withContext(Dispatchers.IO) {
            stale.map { it to CachedSize(version(it), CacheDirs.mapDir(application, it.tileId).walkBottomUp().filter { f -> f.isFile }.sumOf { f -> f.length() }) }
        }
        for ((manifest, size) in measured) {
            cache[manifest.tileId] = size
        }
        publish()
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
