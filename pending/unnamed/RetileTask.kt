package unnamed

import android.os.SystemClock
import android.util.Log

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Retiles one level while holding RetileLocks.mutex. It returns the elapsed milliseconds on
 * success and null on any failure.
 */
class RetileTask(
    val pyramidSource: ImportLog,
    val tileConfig: BitmapRenderer,
    val level: Int,
    val maxSize: Int,
    val flag: AtomicBoolean,
    ky1: ky?
) : mb2(2, ky1), tg0 {
    /**
     * These fields keep every input across the lock suspension, because the resume path reads them
     * back instead of the constructor values.
     */
    lateinit var job: tq0
    lateinit var mutex: kc1
    lateinit var savedSource: ImportLog
    lateinit var savedRenderer: BitmapRenderer
    lateinit var savedFlag: AtomicBoolean
    var savedLevel: Int = 0
    var savedMaxSize: Int = 0
    var started: Boolean = false
    var scopeArg: Any? = null

    override fun f(o: Any?, o1: Any?): Any? {
        val scope = o as rz
        return (p(o1 as ky, scope) as RetileTask).s(um2.a)
    }

    override fun p(ky1: ky, q: Any?): ky {
        val task = RetileTask(pyramidSource, tileConfig, level, maxSize, flag, ky1)
        task.scopeArg = q
        return task
    }

    override fun s(o: Any?): Any? {
        val scope = scopeArg as rz?
        val suspended = sz.COROUTINE_SUSPENDED
        val resumed = started
        val cancelFlag: AtomicBoolean
        val currentJob: tq0
        val sizeLimit: Int
        val tileLevel: Int
        val renderer: BitmapRenderer
        val source: ImportLog
        val lock: kc1
        if (resumed) {
            if (!resumed) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            sizeLimit = savedMaxSize
            tileLevel = savedLevel
            cancelFlag = savedFlag
            renderer = savedRenderer
            source = savedSource
            lock = mutex
            currentJob = job
            wd1.T(o)
        } else {
            wd1.T(o)
            // The job from the scope's context goes into CancelCheck with the flag, so the writer
            // can stop on either.
            currentJob = rk.z(scope!!.f())
            lock = RetileLocks.mutex
            scopeArg = null
            job = currentJob
            mutex = lock
            source = pyramidSource
            savedSource = source
            renderer = tileConfig
            savedRenderer = renderer
            cancelFlag = flag
            savedFlag = cancelFlag
            tileLevel = level
            savedLevel = tileLevel
            sizeLimit = maxSize
            savedMaxSize = sizeLimit
            started = true
            // Acquiring the shared mutex may suspend. Only one level is written at a time.
            if (lock.d(this) === suspended) {
                return suspended
            }
        }
        // The outer finally releases the mutex on every path, including throwables the inner
        // catches do not handle.
        val result: Long? = try {
            val start = SystemClock.elapsedRealtime()
            var success = false
            try {
                val writer = TileWriter(25.toByte())
                val dir = source.dir
                val progress = RetileProgress()
                progress.source = source
                progress.level = tileLevel
                val cancelCheck = CancelCheck(9.toByte())
                cancelCheck.flag = cancelFlag
                cancelCheck.job = currentJob
                success = writer.writeTiles(File(dir, "source.pdf"), dir, renderer, tileLevel, progress, cancelCheck, sizeLimit)
            } catch (ex: Exception) {
                Log.e("MapViewerViewModel", "Retiling failed level=$tileLevel", ex)
            } catch (ex: OutOfMemoryError) {
                Log.e("MapViewerViewModel", "Retiling failed level=$tileLevel", ex)
            } finally {
                // Drop a partially written level
                if (!success) {
                    wb0.i0(File(File(source.dir, "tiles"), "z-$tileLevel"))
                }
            }
            // Example: start 1000 and end 4500 give 3500.
            if (success) SystemClock.elapsedRealtime() - start else null
        } finally {
            lock.f(null)
        }
        return result
    }
}
