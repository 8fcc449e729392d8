package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

// Dead kinds of ViewerRouter (0, 2, 3 and else: no ViewerRouter is constructed with them) and saveLastScreen, which only kind 2 calls; they have no caller and wait here.
class ViewerRouter(val kind: Byte) : FlowCollector<Any?> {
    var context: Any? = null

    /**
     * When [s] is the holder's key, reloads the list in the background and stores it in the
     * holder's state.
     */
    suspend fun saveLastScreen(s: String) {
        val f = context as AnnotationStateHolder
        // Keys other than the holder's own end the call without loading.
        if (s != f.key) {
            return
        }
        // The call yields once before the load.
        yield()
        // The list is loaded on the background dispatcher.
        val h = withContext(DispatcherPool.background, LoadListBlock(f, null, 0))

        // A null result leaves both the loading flag and the state untouched.
        val list = h as List<*>?
        if (list != null) {
            f.loading.set(false)
            val f1 = f.state
            var value: Any?
            do {
                value = f1.getValue()
            } while (!f1.compareAndSet(value, KindQuiet.copy(value as KindQuiet, list, null, null, null, null, null, false, false, 505)))
        }
    }

    override suspend fun emit(value: Any?) {
        val o = value

        when (kind) {
            0.toByte() -> {
                val xn = context as ImportLog
                val sdk = Build.VERSION.SDK_INT

                // startStylusHandwriting exists from API 34 on. Lower levels do nothing.
                if (sdk >= 34) {
                    xn.inputMethodManager().startStylusHandwriting(xn.view as View)
                }

            }

            2.toByte() -> {
                saveLastScreen(o as String)
            }

            3.toByte() -> {
                val floatValue = (o as Number).toFloat()
                (context as ViewerState2).state.update(floatValue)
            }

            else -> {
                val hp = o as Identity?
                val f = context as IntState?
                if (hp !is Progress && hp !is ActionHandler) {
                    if (hp is ProgressValueA || hp is DecorationWrapper || hp is ProgressValueB) {
                        f!!.setIntValue(f.intValue() - 1)
                    }
                } else {
                    f!!.setIntValue(f.intValue() + 1)
                }
            }
        }
    }
}
