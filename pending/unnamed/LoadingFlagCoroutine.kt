package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

/** Animates the progress to 1 and clears the loading flag afterwards, even on failure or cancellation. */
class ProgressAnimationBlock(
    val restart: Boolean,
    val state: ProgressState,
    val spec: AnimationSpec<Float>,
    val callback: ProgressCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read before the try, so finally clears that same state.
        val loading = state.loading
        try {
            if (restart) {
                // Without restart, the animation continues from the current progress.
                state.progress.snapTo(0f)
            }
            state.progress.animateTo(1f, spec, block = ProgressFrameHandler(callback, state))
        } finally {
            loading.value = false
        }
    }
}
