/*
 * Keeps one MutableStateFlow per absolute path, holding that directory's loaded TileManifest, plus
 * a set of paths marked disabled, with both guarded by the object's monitor. load fills an entry
 * from manifest.json on Dispatchers.IO. update changes an entry with compare-and-set and writes it
 * back on SaveQueue.scope, and invalidate drops the entry.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileCache {
    @JvmField
    val cache = HashMap<String, MutableStateFlow<TileManifest?>>()

    @JvmField
    val disabledPaths = HashSet<String>()

    @JvmStatic
    suspend fun awaitUnit() {
        SaveQueue.awaitIdle()
    }

    @Synchronized
    fun entryFor(file: File): MutableStateFlow<TileManifest?> {
        return cache.getOrPut(file.absolutePath) { MutableStateFlow(null) }
    }

    suspend fun isEnabled(file: File): Boolean {
        SaveQueue.awaitIdle()
        val disabled = synchronized(this) { file.absolutePath in disabledPaths }
        return !disabled
    }

    @Synchronized
    fun invalidate(file: File) {
        disabledPaths.remove(file.absolutePath)
        // Setting the removed flow to null lets holders of the old flow see the drop, and the next
        // entryFor creates a fresh flow.
        cache.remove(file.absolutePath)?.value = null
    }

    suspend fun load(file: File): TileManifest? {
        val entry = entryFor(file)
        entry.value?.let { return it }
        val loaded = withContext(Dispatchers.IO) { ManifestIO.readTileManifest(File(file, "manifest.json")) }
        // Only the first finished load is stored; later ones see the cached value.
        entry.compareAndSet(null, loaded)
        return entry.value
    }

    @Synchronized
    fun setDisabled(file: File, disabled: Boolean) {
        if (disabled) {
            disabledPaths.add(file.absolutePath)
        } else {
            disabledPaths.remove(file.absolutePath)
        }
    }

    fun update(file: File, update: (TileManifest) -> TileManifest): TileManifest? {
        val entry = entryFor(file)
        var current: TileManifest
        var updated: TileManifest
        do {
            current = entry.value ?: return null
            updated = update(current)
            // An unchanged result skips the write unless the path is disabled; in that case the
            // loop condition is false and the manifest is still written.
            if (updated == current) {
                val disabled = synchronized(this) { file.absolutePath in disabledPaths }
                if (!disabled) {
                    return current
                }
            }
        } while (updated != current && !entry.compareAndSet(current, updated))
        // Persist the file in the background.
        SaveQueue.scope.launch {
            // Writes whatever the entry holds when the job runs, which may be newer than updated.
            entry.value?.writeManifest(file)
        }
        return updated
    }
}
