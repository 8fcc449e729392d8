/*
 * A process-wide cache holding one MutableStateFlow<TileManifest?> per absolute file path, plus a
 * set of paths flagged as pending. Cells are created lazily under the object's lock. loadValue
 * fills an empty cell from a TileLoadTask on Dispatchers.IO. updateValue applies a transform with
 * compare-and-set and then launches a MapCoroutine on SaveQueue.scope. isIdle waits for SaveQueue
 * before checking the pending flag, and invalidate drops both the entry and the flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object FileStateCache {
    /**
     * Keyed by absolute path, so two File objects naming the same path share one cell.
     */
    val valueCache: HashMap<String, MutableStateFlow<TileManifest?>> = HashMap()
    val pendingFiles: HashSet<String> = HashSet()

    @Synchronized
    fun getValueCell(file: File): MutableStateFlow<TileManifest?> {
        val valueCache = valueCache
        val key = file.absolutePath
        var cell = valueCache[key]
        if (cell == null) {
            cell = MutableStateFlow(null)
            valueCache[key] = cell
        }
        return cell
    }

    @Synchronized
    fun setPending(
        file: File,
        pending: Boolean,
    ) {
        if (pending) {
            pendingFiles.add(file.absolutePath)
        } else {
            pendingFiles.remove(file.absolutePath)
        }
    }

    @Synchronized
    fun invalidate(file: File) {
        pendingFiles.remove(file.absolutePath)
        // The removed cell is also set to null, so collectors still holding it see the value
        // cleared; the next getValueCell creates a fresh cell.
        valueCache.remove(file.absolutePath)?.value = null
    }

    suspend fun loadValue(file: File): TileManifest? {
        val cell = getValueCell(file)
        cell.value?.let { return it }
        val loaded = withContext(Dispatchers.IO, TileLoadTask(file, null, 0))
        // Keep a value that another caller stored in the meantime.
        cell.compareAndSet(null, loaded)
        return cell.value
    }

    fun updateValue(
        file: File,
        transform: (TileManifest) -> TileManifest?,
    ): TileManifest? {
        val cell = getValueCell(file)
        var current: TileManifest
        var updated: TileManifest?
        do {
            // An empty cell makes the update a no-op returning null; nothing is loaded here, so
            // loadValue must have run first.
            current = cell.value ?: return null
            updated = transform(current)
            // An unchanged result returns early only when the path is not pending. If it is
            // pending, the loop condition is false, so the loop exits and the notifiers are still
            // launched with the unchanged value.
            if (updated == current) {
                val pending = synchronized(this) {
                    pendingFiles.contains(file.absolutePath)
                }
                if (!pending) {
                    return current
                }
            }
        } while (updated != current && !cell.compareAndSet(current, updated))

        val first = FileNotifier(1)
        first.file = file
        val second = FileNotifier(2)
        second.file = file
        // The launch does not block, so the updated value is returned without waiting for the
        // coroutine.
        SaveQueue.scope.launch(block = MapCoroutine(second, first, null, 2) as suspend CoroutineScope.() -> Unit)
        return updated
    }

    suspend fun isIdle(h: File): Boolean {
        // SaveQueue is drained first, so the pending flag is read only after queued saves have
        // finished.
        SaveQueue.awaitIdle()
        val pending = synchronized(this) {
            pendingFiles.contains(h.absolutePath)
        }
        return !pending
    }

    @JvmStatic
    suspend fun awaitIdle() {
        SaveQueue.awaitIdle()
    }
}
