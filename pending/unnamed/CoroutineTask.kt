/*
 * Four short suspending steps: emit a start and end pair after awaiting a job, move an animated
 * holder's source to an offset, animate a node and then handle an event, and replace a held start
 * event with a fresh one.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun coroutineTask(job: PendingJob, sink: EventSink, position: Long) {
    job.await()
    val start = StartEvent(position)
    val end = EndEvent(start)
    // The start goes out before the end built from it, so the sink receives them in that order.
    sink.emit(start)
    sink.emit(end)
}

internal suspend fun coroutineTask(owner: AnimatedHolder, spec: MotionSpec, offset: Long) {
    val source = owner.source
    try {
        source.runningState.value
        if (!source.runningState.value) {
            // A source that is not running jumps to the offset and fires the trigger before the
            // delta is computed.
            source.snapTo(PackedPoint(offset))
            owner.trigger.fire()
        }
        val delta = (source.current() as PackedPoint).combine(PackedPoint(offset))
        owner.source.fetch(delta, spec, block = FrameBlock(owner, delta))
        // These flags are reset only when fetch returns normally; a cancellation goes to the catch
        // and leaves them unchanged.
        owner.active.value = false
        owner.busy = false
    } catch (e: CancellationException) {
        // cancellation ends the task without rethrowing
    }
}

internal suspend fun coroutineTask(node: MotionNode, packed: Long, handler: EventHandler, event: HandledEvent) {
    node.animator?.animateTo(PackedValue(packed))
    handler.handle(event)
}

internal suspend fun coroutineTask(holder: ValueHolder, position: Long, sink: EventSink?) {
    val previous = holder.value as StartEvent?
    if (previous != null) {
        // Any start still held is aborted and cleared first; with a null sink no events go out,
        // but the holder is still updated.
        val abort = AbortEvent(previous)
        sink?.emit(abort)
        holder.value = null
    }
    val start = StartEvent(position)
    sink?.emit(start)
    holder.value = start
}
