package unnamed

import kotlinx.coroutines.CompletableDeferred

/** The annotations writer thread (SettingsRepo, where the viewer saves annotations.json too), seen from coroutines. */
object Background {
    @JvmStatic
    fun submit(task: () -> Unit) {
        SettingsRepo.submit(task)
    }

    /** Suspends until every task submitted before this call has run (the writer runs tasks one at a time, in order). */
    @JvmStatic
    suspend fun awaitIdle() {
        val done = CompletableDeferred<Unit>()
        SettingsRepo.submit { done.complete(Unit) }
        done.await()
    }
}
