package unnamed

import android.app.Application
import android.content.Context
import android.app.NotificationManager
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import fr.drarotor.offlinemaptiles.importer.ImportService
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the library's folder tree and the import dialog state. Every tree change is saved to
 * library-tree.json.
 */
class LibraryTreeViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val application: Application = application
    @JvmField val context: Context = application
    @JvmField var refreshJob: Job? = null
    @JvmField var loadJob: Job? = null
    @JvmField var selectedFolder: String? = null
    @JvmField var mapIdsBeforeImport: Set<String>? = null
    @JvmField var pendingMapId: String? = null

    val mutableNotice = MutableStateFlow<Any?>(null)
    val notice: StateFlow<Any?> = mutableNotice.asStateFlow()
    @JvmField val status: StateFlow<Any?> = ImportService.importStoreFlow as StateFlow<Any?>
    @JvmField val dialogState: MutableState<DuplicateImport?> = mutableStateOf(null)
    @JvmField val infoState: MutableState<UpdateInfo?> = mutableStateOf(null)
    @JvmField val listState: MutableState<ImportChoice?> = mutableStateOf(null)
    val dialogTarget: MutableState<Any?> = mutableStateOf(null)
    @JvmField var importJob: Job? = null
    @JvmField val mutableTree = MutableStateFlow(LibraryTree())
    @JvmField val tree: StateFlow<LibraryTree> = mutableTree.asStateFlow()
    @JvmField val manifestCache = FolderCache(HashMap())

    /** The maps on disk with their sizes; null until the first load. */
    @JvmField val entries = MutableStateFlow<List<LibraryEntry>?>(null)
    @JvmField val files: StateFlow<List<LibraryEntry>?> = entries.asStateFlow()

    /** The failure of the last import, shown until dismissed. */
    @JvmField val errorState: MutableState<Any?> = mutableStateOf(null)

    /** The import of a picked annotations (.omta) file, with its dialog state. */
    @JvmField val annotationImporter: TileImporter = TileImporter().also {
        it.application = application
        it.scope = viewModelScope
        it.state = mutableStateOf(null)
    }

    /** A picked multi-page PDF waiting for the user to choose its page. */
    @JvmField val pendingConflict: MutableState<PickedDocument?> = mutableStateOf(null)

    init {
        // Both tasks run in viewModelScope, so they stop when the view model is cleared.
        viewModelScope.launch(block = LibraryLoadTask(this))
        viewModelScope.launch(block = ImportWatchTask(this))
    }

    /** Applies [transform] to the tree and saves the result as JSON in the app's files directory. */
    fun updateTree(transform: (LibraryTree) -> LibraryTree) {
        // updateAndGet may run the transform more than once under contention, so transforms must
        // have no side effects. What is saved is the value actually stored.
        val tree = mutableTree.updateAndGet(transform)
        val file = File(getApplication<Application>().filesDir, "library-tree.json")
        // The saved JSON has a version, folders with an optional parent, maps, and order lists as
        // arrays. Folders without a parent leave the key out.
        val json = JSONObject().put("version", 1)
        val folders = JSONArray()
        for (folder in tree.folders) {
            val item = JSONObject().put("id", folder.id).put("name", folder.name)
            val parent = folder.parentId
            if (parent != null) {
                item.put("parent", parent)
            }
            folders.put(item)
        }
        json.put("folders", folders)
        val maps = JSONObject()
        for ((key, value) in tree.mapFolder as Map<String, String>) {
            maps.put(key, value)
        }
        json.put("maps", maps)
        val order = JSONObject()
        for ((key, value) in tree.order) {
            order.put(key, JSONArray(value))
        }
        json.put("order", order)
        // The write is handed to DiskWriter instead of being done inline.
        DiskWriter.enqueue(WriteTextFileTask(file, json.toString()))
    }

    fun onImportFinished(imported: List<MapChangedEvent>, completed: Boolean) {
        val app = getApplication<Application>()
        // Terminal import states go back to idle.
        (ImportService.importStore.context as MutableStateFlow<Any?>).update {
            // Only terminal states are reset. A status that is still running is left untouched.
            if (it is ImportCompleted || it is ImportFailed || it is ImportCancelled) ImportIdle.INSTANCE else it
        }
        // The id must match the one the notification was posted with.
        app.getSystemService(NotificationManager::class.java)?.cancel(4102)
        if (imported.isNotEmpty()) {
            updateTree(AddMapsToTree(imported))
        }
        val folderId = selectedFolder
        val previousIds = mapIdsBeforeImport
        // Maps are moved only after a completed import that recorded both a target folder and the
        // ids that existed before it.
        if (completed && folderId != null && previousIds != null) {
            val importedIds = imported.map { it.newId }.toSet()
            viewModelScope.launch(block = MoveImportedMapsTask(this, app, previousIds, importedIds, folderId))
        }
        // An incomplete import that still brought in maps keeps the target and the earlier ids for
        // a later finish.
        if (completed || imported.isEmpty()) {
            selectedFolder = null
            mapIdsBeforeImport = null
        }
        val mapId = pendingMapId
        if (mapId != null) {
            // Cleared before launching, so a second finish never opens the same map twice.
            pendingMapId = null
            viewModelScope.launch(block = PendingMapTask(this, app, mapId))
        }
        refresh()
    }

    fun refresh() {
        val app = getApplication<Application>()
        // Cancelling the earlier refresh means only the latest one writes its result.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(block = ImportSuspendLambda(app, this, null, 3))
    }

    suspend fun previewImport(uri: Uri) {
        val app = getApplication<Application>()
        val (header, metadata) = withContext(Dispatchers.IO, ReadImportPreviewTask(app, uri))
        // If the header or the metadata is missing, the preview is skipped and the import starts
        // directly.
        if (header != null && metadata != null) {
            AppHelper.resetImportState()
            setInfoState(UpdateInfo(uri, header, metadata))
        } else {
            AppHelper.startImport(app, uri, null, null, null, null, null, 464)
        }
    }

    suspend fun loadImportChoices(uri: Uri) {
        val app = getApplication<Application>()
        val entries = withContext(Dispatchers.IO, ReadImportEntriesTask(app, uri))
        if (entries.isNotEmpty()) {
            AppHelper.resetImportState()
            listState.value = ImportChoice(uri, entries)
        } else {
            AppHelper.startImport(app, uri, null, null, null, null, null, 432)
        }
    }

    fun setDialogState(prompt: DuplicateImport?) {
        dialogState.value = prompt
    }

    fun setInfoState(preview: UpdateInfo?) {
        infoState.value = preview
    }

    /** Imports the library backup of [listState] with [policy] for the maps that already exist. */
    fun confirmLibraryImport(policy: ImportConflict) {
        val choice = listState.value ?: return
        listState.value = null
        AppHelper.startImport(application, choice.uri, null, null, null, policy, null, 304)
    }

    /** Publishes a change of the library list (the entries after a map was removed, ...). */
    fun sendEvent(event: Any) {
        mutableNotice.value = event
    }

    /** Stops the running import: cancels the job that prepares it and asks the service to stop. */
    fun cancelImport() {
        importJob?.cancel()
        AppHelper.resetImportState()
        (ImportService.importStore.state as AtomicBoolean).set(true)
    }

    /**
     * Creates a folder named [name] (trimmed) inside [parentId] (null = the root) and returns its
     * id. An empty or blank name is refused: nothing changes and the result is null.
     */
    fun createFolder(name: String, parentId: String?): String? {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) {
            return null
        }
        val id = UUID.randomUUID().toString()
        updateTree { tree ->
            val parent = if (parentId != null && tree.findFolder(parentId) != null) parentId else null
            LibraryTree(tree.folders + LibraryFolder(id, trimmed, parent), tree.mapFolder, tree.order)
        }
        return id
    }

    /** Renames the folder [id]; an empty or blank name is refused (false). */
    fun renameFolder(id: String, name: String): Boolean {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) {
            return false
        }
        updateTree { tree ->
            LibraryTree(tree.folders.map { if (it.id == id) LibraryFolder.copy(it, trimmed, null, 4) else it }, tree.mapFolder, tree.order)
        }
        return true
    }

    /** Removes the folder [id]; what it held moves to its parent (LibraryTree.removeFolder). */
    fun deleteFolder(id: String) {
        updateTree { it.removeFolder(id) }
    }

    /**
     * Moves the entry [key] ("f:<folder id>" or "m:<map id>") into [folderId] (null = the root).
     * A folder is never moved into itself or below itself (LibraryTree.withParent).
     */
    fun moveEntry(key: String, folderId: String?) {
        updateTree { it.withParent(key, folderId) }
    }

    /** Manual order: puts [key] before [anchorKey] in [folderId] (at the end when null), given the shown order. */
    fun reorder(key: String, folderId: String?, anchorKey: String?, shownOrder: List<String>) {
        updateTree { it.moveItem(key, folderId, anchorKey, ArrayList(shownOrder)) }
    }

    /** Returns the lowercase hex SHA-256 of the content at [uri], or null when it cannot be read. */
    fun sha256Of(uri: Uri): String? = try {
        val stream = getApplication<Application>().contentResolver.openInputStream(uri)
        if (stream == null) {
            null
        } else {
            stream.use { input ->
                val digest = MessageDigest.getInstance("SHA-256")
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
                digest.digest().joinToString("") { String.format("%02x", it) }
            }
        }
    } catch (_: IOException) {
        null
    }
}
