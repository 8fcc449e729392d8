/*
 * Waits up to 1500 ms for owner, then dismisses onFinish unless inputMode is PreventUserInput,
 * even after a timeout.
 */
package unnamed

import kotlinx.coroutines.withTimeout

fun timeoutBlock(
    onFinish: Dismissable,
    owner: PendingAction,
    inputMode: InputSource
): suspend () -> Unit = {
    try {
        withTimeout(1500L) {
            owner.await()
        }
    } finally {
        if (inputMode != InputSource.PreventUserInput) {
            onFinish.dismiss()
        }
    }
}
