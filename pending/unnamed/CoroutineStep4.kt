/*
 * Runs one of four suspendable steps chosen by kind, each pairing the first and second constructor
 * values with its own work. h builds a fresh instance with the same kind and values around a given
 * continuation and starts it through s. s is entered once to start the step and again to resume
 * it, and the started flag tells the two entries apart. Kind 0 runs a ScreenActionHandler, kind 1
 * drags an AnchoredState and may snap it to an anchor, kind 2 shows an action mode on a view until
 * a channel yields, and other kinds expose a sink on a model holder until its signal yields.
 */
package unnamed

import android.os.Looper

class CoroutineStep4(
    val first: Any?,
    val second: Any?,
    ky1: ky?,
    val kind: Byte
) : mb2(1, ky1), pg0 {
    /**
     * Set just before the first suspending call in s, so a later entry into s takes the resume
     * path instead of rebuilding the readers, blocks or config and starting the work a second
     * time.
     */
    var started: Boolean = false

    /**
     * Builds the new instance around the continuation passed in o rather than this one's, then
     * calls s with um2.a; the casts on first and second must match the kind, so kind 2 needs a
     * ViewHolder and a ViewAction or a ClassCastException is thrown, and any kind other than 0, 1
     * or 2 becomes kind 3 in the copy.
     */
    override fun h(o: Any?): Any? {
        val kind = this.kind
        val a = um2.a
        val second = this.second
        val first = this.first
        val continuation = o as ky
        return when (kind.toInt()) {
            0 -> CoroutineStep4(first as ScreenAction, second as ScreenActionHandler, continuation, 0.toByte()).s(a)
            1 -> CoroutineStep4(first as AnchoredState, second as ug0, continuation, 1.toByte()).s(a)
            2 -> CoroutineStep4(first as ViewHolder, second as ViewAction, continuation, 2.toByte()).s(a)
            else -> CoroutineStep4(first as ModelHolder, second as ClosableSink, continuation, 3.toByte()).s(a)
        }
    }

    override fun s(o: Any?): Any? {
        val kind = this.kind
        val first = this.first
        val second = this.second
        // Returned unchanged whenever a step finishes without suspending.
        var result: Any? = um2.a
        when (kind.toInt()) {
            0 -> {
                val suspended = sz.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        wd1.T(o)
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    // First entry of kind 0: a ValueReader owned by the action and an ActionBlock
                    // wrapping the handler are run through UiHelpers.runSuspending; if that
                    // returns sz.COROUTINE_SUSPENDED the same value is returned, otherwise the
                    // step ends with result.
                    wd1.T(o)
                    val action = first as ScreenAction
                    val reader = ValueReader(2.toByte())
                    reader.owner = action
                    val block = ActionBlock(second as ScreenActionHandler, action, null, 1.toByte())
                    started = true
                    if (UiHelpers.runSuspending(reader, block, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val state = first as AnchoredState
                val suspended = sz.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    wd1.T(o)
                } else {
                    // First entry of kind 1 drags the state through DragHelpers.drag; the snap
                    // check below runs both when the drag returns at once and when s is re-entered
                    // after a suspension.
                    wd1.T(o)
                    val reader = OffsetReader(1.toByte())
                    reader.owner = state
                    val block = ActionBlock(second as ug0, state, null, 2.toByte())
                    started = true
                    if (DragHelpers.drag(reader, block, this) === suspended) {
                        return suspended
                    }
                }
                // Example: with the offset at 99.7 and the closest anchor at 100, the gap 0.3 is
                // under 0.5, so currentState and settledState both become that anchor; at 99.4 the
                // gap 0.6 leaves both unchanged, as does a null result from closest.
                val anchors = state.anchors()
                val offset = state.offsetHolder as OffsetState
                val closest = anchors.closest(offset.current())
                if (closest != null) {
                    val position = state.anchors().positionOf(closest)
                    // Snap to the closest anchor once the offset has practically reached it
                    if (Math.abs(offset.current() - position) < 0.5f) {
                        (state.currentState as bm1).setValue(closest)
                        (state.settledState as bm1).setValue(closest)
                    }
                }
                return result
            }
            2 -> {
                val holder = first as ViewHolder
                val session = holder.session
                val view = holder.view
                val suspended = sz.COROUTINE_SUSPENDED
                val resumed = started
                // Stays null on the resume path; it is only dereferenced when started was false,
                // right after it is created here.
                var channel: vn? = null
                if (resumed) {
                    if (!resumed) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    wd1.T(o)
                    // The StateBox holds the channel from oi.h, and it is bundled with two
                    // LazyValueFactory instances (kinds 0 and 1) and the view into one
                    // ObserverSet.
                    val box = StateBox()
                    val created = oi.h(0, 7, null)
                    box.channel = created
                    channel = created
                    val action = second as ViewAction
                    val primary = LazyValueFactory(0.toByte())
                    primary.holder = holder
                    primary.action = action
                    val secondary = LazyValueFactory(1.toByte())
                    secondary.holder = holder
                    secondary.action = action
                    var config = ObserverSet()
                    config.state = box
                    config.primary = primary
                    config.secondary = secondary
                    config.view = view
                    // holder.configure may hand back a different ObserverSet; a null return keeps
                    // the one built here.
                    val configure = holder.configure
                    if (configure != null) {
                        val changed = configure.h(config) as ObserverSet?
                        if (changed != null) {
                            config = changed
                        }
                    }
                    // Off the view's looper thread the show is posted as a ShowMenuTask, created
                    // once and cached on the holder; on that thread the action mode starts
                    // directly, and a null mode ends the step with result without waiting on the
                    // channel or running the cleanup below.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        var show = holder.showTask
                        if (show == null) {
                            show = ShowMenuTask(0.toByte())
                            show.holder = holder
                            holder.showTask = show
                        }
                        show.config = config
                        show.state = box
                        view.post(show)
                    } else {
                        val callback = ActionCallback()
                        callback.config = config
                        val mode = view.startActionMode(callback, 1) ?: return result
                        holder.actionMode = mode
                    }
                }
                // Waits on the channel through v; whether that returns or throws, the session
                // ends, the menu is hidden (posted ViewTask cached on the holder, or finish on the
                // view's thread), any pending show task is removed and actionMode is cleared, with
                // a throwable rethrown afterwards.
                try {
                    if (resumed) {
                        wd1.T(o)
                    } else {
                        started = true
                        if (channel!!.v(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    session.end()
                    if (Looper.myLooper() !== view.handler?.looper) {
                        var hide = holder.hideTask
                        if (hide == null) {
                            val task = ViewTask(4.toByte())
                            hide = task
                            task.holder = holder
                            holder.hideTask = hide
                        }
                        view.post(hide)
                    } else {
                        holder.actionMode?.finish()
                    }
                    val show = holder.showTask
                    if (show != null) {
                        view.removeCallbacks(show)
                    }
                    holder.actionMode = null
                    throw e
                }
                // Same cleanup as the catch block, run when the wait completes normally, either
                // directly or after a resume.
                session.end()
                if (Looper.myLooper() !== view.handler?.looper) {
                    var hide = holder.hideTask
                    if (hide == null) {
                        val task = ViewTask(4.toByte())
                        hide = task
                        task.holder = holder
                        holder.hideTask = hide
                    }
                    view.post(hide)
                } else {
                    holder.actionMode?.finish()
                }
                val show = holder.showTask
                if (show != null) {
                    view.removeCallbacks(show)
                }
                holder.actionMode = null
                return result
            }
            else -> {
                // current holds the sink only for as long as the step waits on sink.signal.
                val sink = second as ClosableSink
                val current = (first as ModelHolder).current
                val suspended = sz.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    wd1.T(o)
                }
                try {
                    if (resumed) {
                        wd1.T(o)
                    } else {
                        // Set before started and before the wait; both normal completion and a
                        // throwing wait put null back, and the throwable is rethrown.
                        current.setValue(sink)
                        started = true
                        if (sink.signal.v(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    current.setValue(null)
                    throw e
                }
                current.setValue(null)
                return result
            }
        }
    }
}
