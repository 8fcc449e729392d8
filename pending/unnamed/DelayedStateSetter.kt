/*
 * Waits Delays.stateUpdate, hands the stored progress to the provider, then records that same
 * progress in keys: as applied when kind is 0, and as committed for any other kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedStateSetter(private val provider: ValueProvider, private val progress: Progress, private val keys: TextKeys, private val kind: Byte) {

    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> applyProgress()
            else -> commitProgress()
        }
    }

    private suspend fun applyProgress() {
        delay(Delays.stateUpdate)
        // The provider is updated before keys is written, so keys holds progress only after the
        // provider has received it.
        provider.update(progress)
        keys.appliedProgress = progress
    }

    private suspend fun commitProgress() {
        delay(Delays.stateUpdate)
        provider.update(progress)
        keys.committedProgress = progress
    }
}
