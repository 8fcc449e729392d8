package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 3: effect of the library screen keyed on the import status. A finished library import or a
 * failure is reported in the screen's snackbar host.
 */
class StatusEffectTask(
    @JvmField val viewModel: LibraryTreeViewModel,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val statusState: State<*>,
    @JvmField val snackbars: SnackbarHostState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = when (val status = statusState.value) {
            is TilesImported -> CoroutineUtil.tileImportMessage(status, context)
            is ImportFailed -> CoroutineUtil.failureMessage(status.reason, context)
            else -> null
        }
        if (message != null) {
            snackbars.showSnackbar(message)
        }
    }
}

/** Kind 3: effect run once when the library screen starts: reloads the map list. */
class ViewModelStartTask(
    @JvmField val viewModel: LibraryTreeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
