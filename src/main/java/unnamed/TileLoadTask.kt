package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads manifest.json of the map directory [file]; null when it is missing or unreadable (kind 0). */
class TileLoadTask(
    @JvmField val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> TileManifest? {
    override suspend fun invoke(scope: CoroutineScope): TileManifest? {
        val manifest = File(file, "manifest.json")
        if (!manifest.isFile) {
            return null
        }
        return try {
            ManifestIO.readTileManifest(manifest)
        } catch (e: Exception) {
            null
        }
    }
}
