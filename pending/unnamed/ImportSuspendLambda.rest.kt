/*
 * Runs one of several suspendable bodies chosen by `type`, each written as a resumable state
 * machine in which `label` records where to continue after a suspension and `result` keeps
 * whatever must outlive it, such as a resolved file, the receiving scope or a pending failure.
 * `invoke` builds a fresh instance through `create` with the same captured `first` and `second`,
 * then starts it, so each call gets its own `label` and `result`. Whenever a callee returns
 * `COROUTINE_SUSPENDED` the body returns it too. The body is later re-entered with the callee's
 * outcome in `value`, which `throwOnFailure` rethrows if it failed. Kinds 0 and 5 run their
 * cleanup step before a failure propagates.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import fr.drarotor.offlinemaptiles.R
import java.io.File

// Kinds 0, 1, 4 and 5 of the decompiled state machine: nothing constructs them, so they wait here; kinds 2
// and 3 are the real suspend bodies in ImportSuspendLambda.kt.
class ImportSuspendLambda(
    val first: Any?,
    val second: Any?,
    continuation: CoroutineFrame?,
    val type: Byte
) : SuspendLambdaBase(2, continuation), SuspendBlock2 {

    /**
     * Resume point: 0 on first entry, then the step number stored just before each suspending
     * call. A label that a branch does not know is reported through failState.
     */
    var label: Byte = 0
    /**
     * Value kept across a suspension: the resolved file in kind 1, the receiving scope in kind 4,
     * or the failure to rethrow after cleanup in kinds 0 and 5. It is cleared once no longer read.
     */
    var result: Any? = null

    /**
     * Starts a new run: the copy from create begins at label 0, and Unit stands in as the initial
     * value because nothing has been resumed yet.
     */
    override fun invoke(scope: Any?, frame: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return (create(frame as CoroutineFrame, scope) as ImportSuspendLambda).invokeSuspend(unit)
    }

    /**
     * Copies the captured pair into a new instance of the same kind, casting each value to the
     * type that kind expects. Only kind 4 also keeps the receiver, stored in result as the scope
     * its block later runs in. A type not matched by the other branches is built as kind 5.
     */
    override fun create(frame: CoroutineFrame?, receiver: Any?): CoroutineFrame {
        when (type) {
            0.toByte() -> return ImportSuspendLambda(first as ObservableState, second as FileItem, frame, 0)
            1.toByte() -> return ImportSuspendLambda(first as Application, second as String, frame, 1)
            2.toByte() -> return ImportSuspendLambda(first as Application, second as ViewerState, frame, 2)
            4.toByte() -> {
                val copy = ImportSuspendLambda(first as JobHandle, second as SuspendBlock2, frame, 4)
                copy.result = receiver
                return copy
            }
            else -> return ImportSuspendLambda(first as CacheMapData, second as MapAction, frame, 5)
        }
    }

    /**
     * Runs or resumes the body for this instance's kind. Each branch returns Unit when finished,
     * COROUTINE_SUSPENDED when it must wait, and reaches failState for an unknown label.
     */
    override fun invokeSuspend(value: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        when (type) {

            // sets the flag, locks the item and releases the lock afterwards, also on failure
            0.toByte() -> {
                val self = first as ObservableState
                val file = second as FileItem
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Yields the failure to handle after the lock step, or null when locking finished;
                // labels 2 and 3 are resumptions after a release and end inside the when.
                val failure: Throwable? = when (label.toInt()) {
                    0 -> {
                        ResultCheck.throwOnFailure(value)
                        try {
                            self.update(null, true)
                            // The label is set before calling lock so that a suspended lock
                            // resumes in case 1 with its outcome.
                            label = 1
                            if (file.lock(InputMode.PreventUserInput, this) === suspended) return suspended
                            null
                        } catch (t: Throwable) {
                            t
                        }
                    }
                    // Resumed after lock: a failed lock becomes the failure to handle instead of
                    // escaping at once, so the release below still gets its chance to run.
                    1 -> try {
                        ResultCheck.throwOnFailure(value)
                        null
                    } catch (t: Throwable) {
                        t
                    }
                    2 -> {
                        ResultCheck.throwOnFailure(value)
                        return unit
                    }
                    // Resumed after a release made during failure handling: the saved failure is
                    // rethrown, but if the release itself failed, throwOnFailure throws that error
                    // first.
                    3 -> {
                        val saved = result as Throwable
                        ResultCheck.throwOnFailure(value)
                        throw saved
                    }
                    else -> {
                        Easing.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (failure != null) {
                    // release the lock before rethrowing
                    if (file.isLocked()) {
                        val release = FileItemLambda(file, null, 1)
                        // The failure goes into result because locals do not survive a suspension
                        // in runIn; case 3 reads it back and throws it.
                        result = failure
                        label = 3
                        if (ScopeHelpers.runIn(self, release, this) === suspended) return suspended
                    }
                    throw failure
                }

                // Success path: an item that is no longer locked needs no release, so the body
                // ends here; otherwise the release resumes into case 2.
                if (!file.isLocked()) return unit
                val release = FileItemLambda(file, null, 1)
                label = 2
                if (ScopeHelpers.runIn(self, release, this) !== suspended) return unit
                return suspended
            }

            // updates the cached state of the stored map with the given key
            1.toByte() -> {
                val application = first as Application
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val file2: File
                if (label.toInt() == 0) {
                    ResultCheck.throwOnFailure(value)
                    // Finds the stored map whose key equals the given string; when none matches,
                    // the coroutine ends with null rather than Unit and nothing is updated.
                    val maps = FileStorage.list(application)
                    val uri = second as String
                    val file =
                        maps.find { (it as StoredMap).key == uri } as StoredMap? ?: return null
                    file2 =
                        FileStorage.resolve(application, file.id)
                    // Kept in result so that case 1 can reach the same file after loadValue
                    // resumes.
                    result = file2
                    label = 1
                    if (FileStateCache.INSTANCE.loadValue(
                            file2,
                            this
                        ) === suspended
                    ) return suspended

                } else {
                    if (label.toInt() != 1) {
                        if (label.toInt() == 2) {
                            ResultCheck.throwOnFailure(value)
                            return unit
                        }
                        Easing.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    file2 = result as File
                    ResultCheck.throwOnFailure(value)
                }
                // Reached both straight after a load that did not suspend and after resuming at
                // label 1, so the cache update runs exactly once per run.
                FileStateCache.INSTANCE.updateValue(file2, CacheTransform(9))

                result = null
                label = 2
                // Yields once before finishing; label 2 makes that resumption return Unit.
                if (CoroutineYield.yieldNow(this) !== suspended) return unit
                return suspended
            }

            // waits for the job, then runs the block in the receiving scope
            4.toByte() -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val scope: TaskScope
                when (label.toInt()) {
                    0 -> {
                        ResultCheck.throwOnFailure(value)
                        // The scope is the receiver that create stored in result, and it stays
                        // there so case 1 can recover it after join suspends.
                        scope = result as TaskScope
                        val job = first as JobHandle
                        result = scope
                        label = 1
                        // The block does not start until the job has finished; a failed join
                        // surfaces through throwOnFailure on resume.
                        if (job.join(this) === suspended) return suspended
                    }
                    1 -> {
                        scope = result as TaskScope
                        ResultCheck.throwOnFailure(value)
                    }
                    2 -> {
                        ResultCheck.throwOnFailure(value)
                        return unit
                    }
                    else -> {
                        Easing.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = second as SuspendBlock2
                // Result is cleared before the block runs because the scope is passed directly and
                // nothing after label 2 needs it.
                result = null
                label = 2
                if (block.invoke(scope, this) !== suspended) return unit
                return suspended
            }

            // runs the action between the start and end hooks; the end hook also runs on failure
            else -> {
                val file = first as CacheMapData
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // failure collects an error from the start hook or the action; finished marks the
                // resumption after the action, so the action is not run a second time.
                var failure: Throwable? = null
                var finished = false
                when (label.toInt()) {
                    0 -> {
                        ResultCheck.throwOnFailure(value)
                        try {
                            val startHook = file.startHook
                            // A missing start hook is skipped, and control falls through to the
                            // action on this same pass.
                            if (startHook != null) {
                                label = 1
                                if (startHook.run(this) === suspended) return suspended
                            }
                        } catch (th: Throwable) {
                            failure = th
                        }
                    }
                    1 -> try {
                        ResultCheck.throwOnFailure(value)
                    } catch (th: Throwable) {
                        failure = th
                    }
                    2 -> try {
                        ResultCheck.throwOnFailure(value)
                        finished = true
                    } catch (th: Throwable) {
                        failure = th
                    }
                    3 -> {
                        ResultCheck.throwOnFailure(value)
                        return unit
                    }
                    4 -> {
                        val saved = result as Throwable
                        ResultCheck.throwOnFailure(value)
                        throw saved
                    }
                    else -> {
                        Easing.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The action runs only when the start hook succeeded and this pass is not the
                // resumption after the action itself.
                if (failure == null && !finished) {
                    try {
                        val action = second as MapAction
                        label = 2
                        if (action.execute(file, this) === suspended) return suspended
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                // The end hook still runs on failure, with the failure saved in result so case 4
                // can rethrow it once the hook resumes; with no end hook the failure is thrown
                // directly.
                if (failure != null) {
                    val endHook = file.endHook
                    if (endHook != null) {
                        result = failure
                        label = 4
                        if (endHook.run(this) === suspended) return suspended
                    }
                    throw failure
                }
                // Success path: without an end hook the coroutine finishes immediately; with one
                // it ends in case 3.
                val endHook = file.endHook ?: return unit
                label = 3
                if (endHook.run(this) !== suspended) return unit
                return suspended
            }
        }
    }
}
