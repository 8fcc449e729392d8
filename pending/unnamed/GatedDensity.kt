package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

/** A [Density] that also tracks whether a press was released or cancelled, using [gate] to wait for either. */
class GatedDensity(val base: Density) : Density by base {
    var released = false
    var cancelled = false
    val gate = Mutex()

    fun cancel() {
        cancelled = true
        if (gate.isLocked) {
            gate.unlock()
        }
    }

    fun release() {
        released = true
        if (gate.isLocked) {
            gate.unlock()
        }
    }

    /**
     * Locking here makes a later awaitRelease suspend until release or cancel unlocks the gate.
     */
    suspend fun reset() {
        gate.lock()
        released = false
        cancelled = false
    }

    /** Waits until the press is released or cancelled and returns whether it was released. */
    suspend fun awaitRelease(): Boolean {
        if (!released && !cancelled) {
            // Lock then unlock only waits for the holder to let go. The gate is left free for
            // other waiters.
            gate.lock()
            gate.unlock()
        }
        return released
    }
}
