/*
 * Hands repository one of two handlers, chosen by kind, through a suspending call. f builds a
 * fresh instance through p for the given continuation and scope and starts it with s. p copies
 * repository, source and kind and keeps the scope as input. s uses started to tell a first entry
 * from a resume, and on a resume it only passes the incoming value to wd1.T.
 */
package unnamed

class ProgressCollector(
    val repository: fq1,
    val source: FlowSource,
    ky1: ky?,
    val kind: Byte
) : mb2(2, ky1), tg0 {
    var started: Boolean = false
    /**
     * The scope given to f, stored by p and read by s on first entry; it must be an rz or the cast
     * throws.
     */
    var input: Any? = null

    /**
     * Both kinds take the same path here; the kind only matters in p and s.
     */
    override fun f(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val a = um2.a
        val scope = o as rz
        val continuation = o1 as ky
        return when (kind.toInt()) {
            0 -> (p(continuation, scope) as ProgressCollector).s(a)
            else -> (p(continuation, scope) as ProgressCollector).s(a)
        }
    }

    /**
     * Any kind other than 0 becomes 1 in the copy.
     */
    override fun p(ky1: ky, k: Any?): ky {
        when (kind.toInt()) {
            0 -> {
                val collector = ProgressCollector(repository, source, ky1, 0.toByte())
                collector.input = k
                return collector
            }
            else -> {
                val collector = ProgressCollector(repository, source, ky1, 1.toByte())
                collector.input = k
                return collector
            }
        }
    }

    override fun s(o: Any?): Any? {
        val kind = this.kind
        var result: Any? = um2.a
        val source = this.source
        val repository = this.repository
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
                    wd1.T(o)
                    // Kind 0 wraps the scope and source in a LatestValueHandler and passes it with
                    // repository to ej.k; a sz.COROUTINE_SUSPENDED return is passed straight back.
                    val scope = input as rz
                    val handler = LatestValueHandler(scope, source, null)
                    started = true
                    if (ej.k(repository, handler, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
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
                    wd1.T(o)
                    // Kind 1 requires repository to be a tb2, since the cast throws otherwise, and
                    // passes a StateValueHandler to its O0.
                    val scope = input as rz
                    val handler = StateValueHandler(scope, source, null)
                    started = true
                    if ((repository as tb2).O0(handler, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
