package unnamed

import java.lang.reflect.Method

class FlingController {
    var scrollController: ScrollController? = null

    var flingAnimator: FlingAnimator? = null
    var nestedScroller: NestedScroller? = null

    var orientation: Orientation? = null
    var layoutState: Delayer? = null
    var view: Node? = null

    var velocityTracker: VelocityTracker? = null
    var isFlinging = false
    var reverse = false

    var direction: Byte = 0

    var scrollSpec: ScrollSource? = null
    var decayState: DecayState? = null
    var overscrollState: OverscrollState? = null

    /** Runs a fling with [velocity] and returns the velocity left over when it ends. */
    fun fling(velocity: Long, cont: Continuation2?): Any? {
        val frame: FlingFrame
        // A FlingFrame whose label has the sign bit set is this call being resumed. The bit is
        // cleared before the label is read.
        if (cont is FlingFrame && (cont.label and Int.MIN_VALUE) != 0) {
            frame = cont
            frame.label -= Int.MIN_VALUE
        } else {
            frame = FlingFrame(this, cont)
        }
        val result = frame.result
        val label = frame.label
        val h: ScrollResult?
        if (label != 0) {
            if (label != 1) {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            h = frame.scrollResult
            try {
                ResultUtil.throwOnFailure(result)
            } catch (e: Throwable) {
                // isFlinging is reset on every exit: failure on resume, failure on start, and
                // normal completion.
                isFlinging = false
                throw e
            }
        } else {
            ResultUtil.throwOnFailure(result)
            // h starts with the full velocity. Whatever value it holds at the end is returned.
            h = ScrollResult().apply { value = velocity }
            isFlinging = true
            val o: Any?
            try {
                val body = FlingBody(this, h, velocity, null)
                frame.scrollResult = h
                // The frame keeps h and label 1 before the call, so a suspended run resumes at the
                // branch above.
                frame.label = 1
                o = runWithDispatcher(Dispatcher.Default, body, frame)
            } catch (e: Throwable) {
                isFlinging = false
                throw e
            }
            if (o == CoroutineSuspended.COROUTINE_SUSPENDED) {
                return o
            }
        }
        isFlinging = false
        return Velocity.box(h!!.value)
    }

    /**
     * Returns true if the scroll controller can scroll forward or backward, or
     * [FlingAnimator.isInProgress] reports a running animation.
     */
    fun canScroll(): Boolean = scrollController!!.canScrollForward() || scrollController!!.canScrollBackward() || flingAnimator?.isInProgress() == true

    /**
     * Flings with [velocity] reduced to the scroll axis, through [flingAnimator] when it can take part.
     * Does nothing when [fromKeyboard] is set and [nestedScroller] is a [NestedScrollerHost].
     */
    fun smoothScroll(velocity: Long, fromKeyboard: Boolean, cont: SuspendLambda?): Any? {
        if (fromKeyboard) {
            val c = nestedScroller
            if (c is NestedScrollerHost) {
                return Unit
            }
        }

        val dim = if (orientation == Orientation.Horizontal) 1 else 2

        val duration = Velocity.copy(velocity, 0.0f, 0.0f, dim)
        val qz = SmoothScrollBody(this, null)

        val b = flingAnimator
        // With no animator, or when nothing can scroll, the body is invoked directly.
        if (b == null || !canScroll()) {
            val f = qz.invoke(Velocity.box(duration), cont)
            if (f == CoroutineSuspended.COROUTINE_SUSPENDED) {
                return f
            }
            return Unit
        }

        val o = b.applyToFling(duration, qz, cont)
        if (o == CoroutineSuspended.COROUTINE_SUSPENDED) {
            return o
        }
        return Unit
    }

    /**
     * Lets the parent pre-scroll, scrolls [wy] by the rest on the scroll axis and offers what is
     * left to the parent afterwards. Returns the total amount consumed.
     */
    fun dispatchScroll(wy: ScrollSource, velocity: Long, i: Int): Long {
        val pe = layoutState!!.node
        val pf = pe?.parentNode()

        // The parent pre-scroll is subtracted first. Only the remainder is passed to scrollBy.
        val s0 = pf?.onPreScroll(i, velocity) ?: 0L
        val f = Duration.minus(velocity, s0)

        // toSignedOffset runs before scrollBy and again on its result, so reverse flips the delta
        // both ways. For example, with reverse set, 10 becomes -10 and back to 10.
        val targetValue = wy.scrollBy(getVelocityComponent(toSignedOffset(if (orientation == Orientation.Horizontal) Duration.copy(f, 0.0f, 1) else Duration.copy(f, 0.0f, 2))))
        val n = packVelocity(targetValue)
        val g = view!!
        val f2 = toSignedOffset(n)

        if (g.isAttached) {
            val v = ViewUtils.requireView(g).viewTreeObserver
            // Any exception from the lookup or the invoke is swallowed. The scroll result does not
            // depend on it.
            try {
                // ViewTreeObserver.dispatchOnScrollChanged is hidden, so it is looked up once by reflection.
                val e = TileView.dispatchOnScrollChangedMethod
                val p6: Method
                if (e == null) {
                    val n2 = v.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    n2.isAccessible = true
                    // The method is cached in a static field, so later calls skip
                    // getDeclaredMethod.
                    TileView.dispatchOnScrollChangedMethod = n2
                    p6 = n2
                } else {
                    p6 = e
                }
                p6.invoke(v)
            } catch (e2: Exception) { }
        }

        // What is left after the own scroll is offered to the parent in post-scroll.
        val f3 = Duration.minus(f, f2)

        var pf2 = layoutState!!.node?.parentNode()
        val l2 = pf2?.onPostScroll(i, f2, f3) ?: 0L

        // Total consumed is pre-scroll plus own scroll plus post-scroll.
        return Duration.plus(Duration.plus(s0, f2), l2)
    }

    fun toSignedDelta(f: Float): Float = if (reverse) f * -1.0f else f
    fun toSignedOffset(velocity: Long): Long = if (reverse) Duration.times(-1.0f, velocity) else velocity

    fun runWithDispatcher(dc: Dispatcher, tg: BinaryFunction, cont: Continuation2?): Any? {
        val o = scrollController!!.scroll(dc, SharedLambda(this, tg, null, 21), cont)
        if (o == CoroutineSuspended.COROUTINE_SUSPENDED) {
            return o
        }
        return Unit
    }

    /** Extracts the scroll-axis component of a packed velocity [Long] based on [orientation]. */
    fun getVelocityComponent(velocity: Long): Float {
        // The horizontal value sits in the high 32 bits and the vertical value in the low 32 bits.
        val bits = if (orientation == Orientation.Horizontal) (velocity shr 32).toInt() else (velocity and 0xFFFFFFFFL).toInt()
        return java.lang.Float.intBitsToFloat(bits)
    }

    /** Packs a single-axis velocity [Float] into a [Long] with the value on the scroll axis. */
    fun packVelocity(f: Float): Long {
        // -0.0f equals 0.0f, so negative zero also packs to 0L.
        if (f == 0.0f) return 0L
        return if (orientation == Orientation.Horizontal) {
            // For example, 1.0f (raw bits 0x3F800000) packs to 0x3F80000000000000.
            java.lang.Float.floatToRawIntBits(f).toLong() shl 32
        } else {
            // The mask stops a negative float's sign extension from filling the high 32 bits.
            java.lang.Float.floatToRawIntBits(f).toLong() and 0xFFFFFFFFL
        }
    }

    /**
     * Returns the component of [vo] along [orientation] when the gesture runs mostly along
     * that axis, otherwise 0.
     */
    fun getAxisVelocity(vo: Long): Float {
        // Here the low 32 bits are read as x and the high 32 bits as y.
        val x = java.lang.Float.intBitsToFloat((vo and 0xFFFFFFFFL).toInt())
        val y = java.lang.Float.intBitsToFloat((vo shr 32).toInt())
        val absX = Math.abs(x)
        val absY = Math.abs(y)
        // atan2(|x|, |y|) is at least π/4 exactly when |x| >= |y|, and ties take the first branch.
        // For example, x=3 and y=4 give about 0.64, which is below π/4 (about 0.785).
        val angle = Math.atan2(absX.toDouble(), absY.toDouble()).toFloat()
        return if (angle >= (Math.PI / 4).toFloat()) {
            // Gesture is closer to vertical than horizontal; only use on-axis component.
            if (orientation == Orientation.Vertical) x else 0f
        } else {
            // Gesture is closer to horizontal; only use on-axis component.
            if (orientation == Orientation.Horizontal) y else 0f
        }
    }
}
