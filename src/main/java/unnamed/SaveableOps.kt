package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/** rememberSaveable for Java callers (its two overloads are ambiguous from Java). */
object SaveableOps {
    /** rememberSaveable(*inputs) { init() } with the automatic saver. */
    @JvmStatic
    @Composable
    fun rememberSaveable(inputs: Array<Any?>, init: () -> Any): Any = rememberSaveable(*inputs) { init() }
}
