package unnamed

import androidx.navigation.NavController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Merged suspend blocks picked by kind; first and second are the captured values. */
class LaunchHelper(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            5 -> {
                // Saves "last_screen" for every destination the navigator shows (ViewerRouter 1).
                val router = ViewerRouter(1)
                router.context = second
                (first as NavController).currentBackStackEntryFlow.collect(router)
            }
            else -> throw IllegalStateException("LaunchHelper kind $kind")
        }
    }
}
