/*
 * Serializes load requests: each call takes the mutex, publishes its key and continuation in
 * state, and suspends until that continuation is resumed or cancelled.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuspendingLoader {
    val lock = Mutex()

    val state = mutableStateOf<PairKey?>(null)



    suspend fun load(
        name: String,
        tag: String? = null,
        mode: LoadMode = if (tag == null) LoadMode.Short else LoadMode.Indefinite,
    ): AssetData = load(MapTileKey(name, tag, mode))

    /**
     * The lock is held until the continuation finishes, so a second caller waits and state holds
     * at most one pending request.
     */
    suspend fun load(key: MapTileKey): AssetData {
        lock.withLock {
            return loadInternal(key)
        }
    }

    private suspend fun loadInternal(key: MapTileKey): AssetData {
        try {
            return suspendCancellableCoroutine { cont ->
                state.value = PairKey(key, cont)
            }
        }
        finally {
            // Runs on resume and on cancellation alike, so the published request is withdrawn
            // either way.
            state.value = null
        }
    }
}
