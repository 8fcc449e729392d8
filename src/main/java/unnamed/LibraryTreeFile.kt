package unnamed

import android.net.Uri
import android.util.Log
import java.io.File
import org.json.JSONObject

// Library list values and the files/library-tree.json format, shared by the view model and the
// library screen.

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

/** Notice of the view model: open the map [mapId]. */
class OpenMapEvent(@JvmField val mapId: String) {
    override fun equals(other: Any?) = other is OpenMapEvent && other.mapId == mapId
    override fun hashCode() = mapId.hashCode()
}
