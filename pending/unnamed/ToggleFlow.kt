/*
 * Runs one of two suspending steps, and two constructors fill the shared fields with different
 * types. Kind 0 animates an xa toward 1 or 0 depending on flag, then calls an eg0 callback. Kind 1
 * reads a value from a yb1, passes it wrapped in rr1 or pr1 to an optional ab1, then clears the
 * yb1. f builds a fresh copy through p for the given continuation and runs s on it, and started
 * separates a start from a resume.
 */
package unnamed

class ToggleFlow : mb2, tg0 {
    var started: Boolean = false
    /**
     * 0 from the animation constructor and 1 from the other; p and s pick their branch by it, so
     * the casts on value, callback and target must match.
     */
    val kind: Byte
    /**
     * Holds the xa for kind 0; kind 1 stores its yb1 here before suspending so the resume path can
     * read it back.
     */
    var target: Any? = null
    val flag: Boolean
    val value: Any?
    val callback: Any?

    constructor(
        yb: yb1,
        z: Boolean,
        ab: ab1?,
        ky1: ky?
    ) : super(2, ky1) {
        kind = 1
        value = yb
        flag = z
        callback = ab
    }

    constructor(
        animatable: xa,
        z: Boolean,
        m1: m82,
        eg: eg0,
        ky1: ky?
    ) : super(2, ky1) {
        kind = 0
        target = animatable
        flag = z
        value = m1
        callback = eg
    }

    override fun f(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val a = um2.a
        val scope = o as rz
        val continuation = o1 as ky
        return when (kind.toInt()) {
            0 -> (p(continuation, scope) as ToggleFlow).s(a)
            else -> (p(continuation, scope) as ToggleFlow).s(a)
        }
    }

    /**
     * Rebuilds through the same constructor as this instance, keeping flag and each field's role.
     */
    override fun p(ky1: ky, o: Any?): ky {
        val kind = this.kind
        val callback = this.callback
        val value = this.value
        when (kind.toInt()) {
            0 -> {
                val animatable = target as xa
                val spec = value as m82
                val onDone = callback as eg0
                return ToggleFlow(animatable, flag, spec, onDone, ky1)
            }
            else -> return ToggleFlow(value as yb1, flag, callback as ab1?, ky1)
        }
    }

    override fun s(o: Any?): Any? {
        val kind = this.kind
        val result = um2.a
        val callback = this.callback
        val flag = this.flag
        val value = this.value
        when (kind.toInt()) {
            0 -> {
                val suspended = sz.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    wd1.T(o)
                } else {
                    wd1.T(o)
                    val animatable = target as xa
                    // flag true animates toward 1.0f and false toward 0.0f.
                    val goal = if (flag) 1.0f else 0.0f
                    val spec = value as m82
                    started = true
                    // The eg0 callback runs once the animation finishes, whether it finished at
                    // once or s was re-entered after a suspension.
                    if (xa.a(animatable, goal, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (callback as eg0).a()
                return result
            }
            else -> {
                var yb = value as yb1
                val suspended = sz.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    yb = target as yb1
                    wd1.T(o)
                } else {
                    wd1.T(o)
                    // A null value ends the step at once without calling ab or clearing yb.
                    val press = yb.getValue() as qr1? ?: return result
                    val ab = callback as ab1?
                    val hp: hp0 = if (flag) rr1(press) else pr1(press)
                    // With no ab1 the step goes straight to clearing yb; otherwise yb is kept in
                    // target so it can be cleared after a resume.
                    if (ab != null) {
                        target = yb
                        started = true
                        if (ab.b(hp, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached in both the direct and the resumed path.
                yb.setValue(null)
                return result
            }
        }
    }
}
