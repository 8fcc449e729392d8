/*
 * Feeds scroll and fling amounts to a FlingController, but only while enabled is true; otherwise
 * both methods report zero. N converts the l1 delta through the controller's direction and vector
 * helpers into its scroll state unless that state is busy. k0 runs as a hand-written suspend state
 * machine on a SeekContinuation, starting a fling at most once and combining h with the fling's
 * result through do2.e.
 */
package unnamed

class DelayedSeeker : if1 {
    var sampler: FlingController? = null
    var enabled: Boolean = false

    /**
     * Returns 0 when disabled or when the scroll state is busy; sampler must be set whenever
     * enabled is true, or the !! throws.
     */
    override fun N(i: Int, l: Long, l1: Long): Long {
        if (enabled) {
            val e = sampler!!
            if (!e.scrollState.isBusy()) {
                return e.toVector(e.applyDirection(e.scrollState.consume(e.applyDirection(e.toDelta(l1)))))
            }
        }
        return 0L
    }

    override fun k0(l: Long, h: Long, continuation: ky): Any? {
        var available = h
        val gz: SeekContinuation
        // A SeekContinuation with the top bit of label set is being re-entered: the bit is cleared
        // and the object reused; anything else is wrapped in a fresh SeekContinuation.
        if (continuation is SeekContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            gz = continuation
        } else {
            gz = SeekContinuation(this, continuation as ly)
        }
        var result: Any? = gz.result
        val suspended = sz.COROUTINE_SUSPENDED
        val label = gz.label
        var velocity: Long
        if (label != 0) {
            if (label != 1) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // h does not survive suspension, so label 1 restores it from savedAvailable.
            available = gz.savedAvailable
            wd1.T(result)
            velocity = (result as do2).a
            velocity = do2.e(available, velocity)
        } else {
            wd1.T(result)
            velocity = 0L
            if (enabled) {
                val e = sampler!!
                // While a fling is already running, velocity stays 0 before do2.e is applied.
                if (!e.flinging) {
                    gz.savedAvailable = available
                    gz.label = 1
                    result = e.fling(available, gz)
                    if (result === suspended) {
                        return suspended
                    }
                    velocity = (result as do2).a
                }
                // Report what is left of the available velocity
                velocity = do2.e(available, velocity)
            }
        }
        return do2.a(velocity)
    }
}
