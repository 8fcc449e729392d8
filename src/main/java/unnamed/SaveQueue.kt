package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Runs the manifest saves of [FileStateCache] one after another, off the main thread. */
object SaveQueue {
    private val job = SupervisorJob()

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField
    val scope: CoroutineScope = CoroutineScope(job + Dispatchers.IO.limitedParallelism(1))

    /** Suspends until every save launched so far (and any launched meanwhile) has finished. */
    @JvmStatic
    suspend fun awaitIdle() {
        while (true) {
            val running: List<Job> = job.children.toList()
            if (running.isEmpty()) {
                return
            }
            for (child in running) {
                child.join()
            }
        }
    }
}
