/*
 * Resumable long-press step whose invokeSuspend is a two-phase state machine keyed on started. The
 * first pass reads the timeout and suspends in the delay. The callback, haptic and reset then run
 * either inline, when the delay returns without suspending, or on the later resumption. invoke
 * goes through create, so each run starts on a fresh instance with started false.
 */
package unnamed

/**
 * Waits for the long-press timeout, then fires the long-press callback. [mode] selects
 * which press state is reset afterwards; mode 2 only fires the callback.
 */
class ResetJob(
        val state: ViewState,
        completion: Continuation<Unit>?,
        val mode: Byte
) : SuspendLambda(2, completion), BinaryFunction {

    /**
     * Set just before the delay, so a resumption skips the timeout lookup and goes straight to the
     * post-delay work.
     */
    var started = false

    /**
     * Copies state and mode into a new instance with the given completion; value is not used.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Any?> {
        return when (mode) {
            0.toByte() -> ResetJob(state, completion as Continuation<Unit>?, 0) as Continuation<Any?>
            1.toByte() -> ResetJob(state, completion as Continuation<Unit>?, 1) as Continuation<Any?>
            else -> ResetJob(state, completion as Continuation<Unit>?, 2) as Continuation<Any?>
        }
    }

    /**
     * p1 must be a CoroutineScope and p2 the completion, otherwise the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<Unit>?, scope) as ResetJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSuspended.COROUTINE_SUSPENDED
        val unit = Unit

        when {
            started -> {}
            else -> {
                ResultUtil.throwOnFailure(result)
                // The timeout is read from the state's local gesture config on each run, not
                // cached.
                val c = (CoroutineUtil.localValue(state, Cancellable.gestureConfig) as GestureConfig).longPressTimeoutMillis()
                started = true

                // On suspension control returns here, and the resumption continues after the when
                // block.
                if (ScopeFactory.delay(c, this) == suspended) return suspended

                val eg = state.onLongPress
                eg?.invoke()

                // perform(0) is called only for modes 0 and 1, and only while hapticsEnabled is
                // set.
                if ((mode == 0.toByte() || mode == 1.toByte()) && state.hapticsEnabled) {
                    val l2 = CoroutineUtil.localValue(state, Cancellable.hapticFeedback) as SomeHandle
                    l2.perform(0)
                }

                if (mode == 0.toByte()) {
                    state.pressHandled = true

                    // Cancels the stored press job, then drops it and its event; mode 1 does the
                    // same with the alt fields.
                    val ar = state.pressJob
                    ar?.cancel(null)

                    state.pressJob = null
                    state.pressEvent = null
                } else if (mode == 1.toByte()) {
                    state.altPressHandled = true

                    val ar = state.altPressJob
                    ar?.cancel(null)

                    state.altPressJob = null
                    state.altPressEvent = null
                }

                return unit
            }
        }

        if (!started) {
            Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        // On the resumed path a failed delay result is rethrown here, so neither the callback nor
        // the reset runs.
        ResultUtil.throwOnFailure(result)

        val eg = state.onLongPress
        eg?.invoke()

        if ((mode == 0.toByte() || mode == 1.toByte()) && state.hapticsEnabled) {
            val l2 = CoroutineUtil.localValue(state, Cancellable.hapticFeedback) as SomeHandle
            l2.perform(0)
        }

        if (mode == 0.toByte()) {
            state.pressHandled = true

            val ar = state.pressJob
            ar?.cancel(null)

            state.pressJob = null
            state.pressEvent = null
        } else if (mode == 1.toByte()) {
            state.altPressHandled = true

            val ar = state.altPressJob
            ar?.cancel(null)

            state.altPressJob = null
            state.altPressEvent = null
        }

        return unit
    }
}
