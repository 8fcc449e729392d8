/*
 * Implements a frame clock whose behavior is chosen by kind: 0 waits on an Android Choreographer,
 * 1 waits on a FrameScheduler, and any other value waits on a Gate and then delegates to another
 * FrameClock. source and holder are untyped and are cast according to kind, so they must hold the
 * matching types before withFrameNanos is called, or the cast throws.
 */
package unnamed

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameClock(@JvmField val kind: Byte) : MonotonicFrameClock {
    @JvmField
    var source: Any? = null

    @JvmField
    var holder: Any? = null

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        return when (kind.toInt()) {
            0 -> {
                val dispatcher = holder as UiDispatcher
                // runCatching makes an exception from onFrame resume the caller with a failure
                // instead of throwing inside the frame callback.
                suspendCancellableCoroutine<R> { continuation ->
                    val callback = Choreographer.FrameCallback { frameTimeNanos ->
                        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
                    }
                    if (dispatcher.choreographer == source as Choreographer) {
                        // Same choreographer: let the dispatcher run the callback with its own frame.
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks.add(callback)
                            // This branch posts dispatchCallback only when frameScheduled is
                            // clear, so several waiters queued before the frame share a single
                            // post.
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                            }
                        }
                        continuation.invokeOnCancellation {
                            synchronized(dispatcher.lock) {
                                dispatcher.frameCallbacks.remove(callback)
                            }
                        }
                    } else {
                        (source as Choreographer).postFrameCallback(callback)
                        continuation.invokeOnCancellation {
                            (source as Choreographer).removeFrameCallback(callback)
                        }
                    }
                }
            }
            1 -> suspendCancellableCoroutine<R> { continuation ->
                val scheduler = holder as FrameScheduler
                val callback: (Long) -> Unit = { frameTimeNanos ->
                    continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
                }
                // Cancelling the coroutine cancels the returned registration.
                val registration = scheduler.schedule(callback, source as FrameTarget)
                continuation.invokeOnCancellation { registration.cancel() }
            }
            else -> {
                val gate = holder as Gate
                // Wait until the gate is open before handing over to the wrapped clock.
                val open = synchronized(gate.lock) {
                    gate.isOpen
                }
                // If the gate is closed, the caller suspends with its continuation stored in
                // gate.waiters, and the continuation is removed again on cancellation. Once
                // resumed, the caller goes straight to the wrapped clock without re-checking
                // isOpen.
                if (!open) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(gate.lock) {
                            gate.waiters.add(continuation)
                        }
                        continuation.invokeOnCancellation {
                            synchronized(gate.lock) {
                                gate.waiters.remove(continuation)
                            }
                        }
                    }
                }
                (source as FrameClock).withFrameNanos(onFrame)
            }
        }
    }
}
