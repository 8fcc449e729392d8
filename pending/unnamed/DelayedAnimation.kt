package unnamed

class DelayedAnimation(
    val delay: Float,
    val flow: AnchorController,
    val anchor: AnchorValue
) {
    // A positive delay settles towards the current target value; zero runs the update
    // under the lock unless both the current and the target value already match the anchor.
    suspend operator fun invoke() {
        if (delay > 0.0f) {
            flow.settle(delay, flow.targetValue.value)
        }
        // A negative delay runs neither branch, and a null bounds skips the snap.
        if (delay == 0.0f) {
            val bounds = flow.bounds
            if (bounds != null) {
                if (flow.currentValue.value != anchor || flow.targetValue.value != anchor) {
                    Exclusive.run(flow.lock, SnapTask(flow, anchor, bounds, null, 1.toByte()))
                }
            }
        }
    }
}
