/*
 * Holds the captured values for one of three suspend bodies, and `invoke` picks the body by
 * `kind`. Kind 0 runs a block under a priority mutex, kind 2 does the same but leaves the
 * replace-or-cancel step to the mutex, and any other kind streams the system animator duration
 * scale to a flow collector. The first constructor fills the mutex fields and takes the kind from
 * its caller. The second fills the observer fields and fixes kind 3. Each body reads only the
 * fields its constructor set.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import fr.drarotor.offlinemaptiles.importer.ImportService
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Kinds 0, 2 and 3 (the library copies: priority mutation, mutation or cancel, animation-scale observer): nothing constructs them, so they wait here.
class MapImportCoroutine private constructor(private val kind: Byte) {
    private var priority: MutationPriority? = null
    private var priorityMutex: Any? = null
    private var block: (suspend () -> Any?)? = null
    private var resolver: ContentResolver? = null
    private var observer: AnimationScaleObserver? = null
    private var channel: ReceiveChannel<*>? = null
    private var context: Context? = null

    constructor(priority: MutationPriority, priorityMutex: Any, block: suspend () -> Any?, kind: Byte) : this(kind) {
        this.priority = priority
        this.priorityMutex = priorityMutex
        this.block = block
    }

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: AnimationScaleObserver,
        channel: ReceiveChannel<*>,
        context: Context
    ) : this(3) {
        this.resolver = resolver
        this.uri = uri
        this.observer = observer
        this.channel = channel
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(p0: Any?): Any? {
        return when (kind) {
            0.toByte() -> mutate(p0 as CoroutineScope)
            2.toByte() -> mutateOrCancel(p0 as CoroutineScope)
            else -> observeAnimationScale(p0 as FlowCollector<Float>)
        }
    }

    /**
     * Claims the mutex's current-mutation slot and cancels the job it displaced, then runs the
     * block while holding the inner mutex. The caller's Job from the scope's context identifies
     * this mutation.
     */
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutex = priorityMutex as PriorityMutex
        val mutateJob = Mutation(priority!!, scope.coroutineContext[Job]!!)
        var currentJob: Mutation?
        // Replace the running mutation unless it has a higher priority
        do {
            currentJob = mutex.currentMutation.get()
            // A strictly higher running priority wins and this call is cancelled; on equal
            // priority the newer mutation takes over.
            if (currentJob != null && mutateJob.priority < currentJob.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!mutex.currentMutation.compareAndSet(currentJob, mutateJob))
        if (currentJob != null) {
            currentJob.job.cancel(null)
        }
        val mutateMutex = mutex.mutex
        mutateMutex.lock(null)
        try {
            try {
                return block!!.invoke()
            } finally {
                // Clears the slot only if it still holds this mutation, so a newer caller that
                // replaced it keeps its entry.
                mutex.currentMutation.compareAndSet(mutateJob, null)
            }
        } finally {
            // The inner lock is released even when the block throws or is cancelled.
            mutateMutex.unlock(null)
        }
    }

    /**
     * Same steps as mutate, except that replaceOrCancel on the mutex decides whether this call
     * displaces the current mutation.
     */
    private suspend fun mutateOrCancel(scope: CoroutineScope): Any? {
        val mutex = priorityMutex as CancellingPriorityMutex
        val acquireJob = MutationEntry(priority!!, scope.coroutineContext[Job]!!)
        mutex.replaceOrCancel(acquireJob)
        val mutateMutex = mutex.mutex
        mutateMutex.lock(null)
        try {
            try {
                return block!!.invoke()
            } finally {
                mutex.currentMutation.compareAndSet(acquireJob, null)
            }
        } finally {
            mutateMutex.unlock(null)
        }
    }

    /**
     * Registers the observer before reading the channel and unregisters it in finally. The
     * registration therefore ends when the channel closes, the collector throws or the coroutine
     * is cancelled.
     */
    private suspend fun observeAnimationScale(collector: FlowCollector<Float>): Any? {
        val resolver = resolver!!
        val observer = observer!!
        resolver.registerContentObserver(uri!!, false, observer)
        try {
            // Each change signal re-reads the animator duration scale
            for (change in channel!!) {
                // Each signal triggers a fresh read of the setting, falling back to 1.0 when it is
                // absent; the content of the signal itself is ignored.
                val scale = Settings.Global.getFloat(context!!.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
        // Reached only after the channel is closed and fully drained.
        return Unit
    }
}
