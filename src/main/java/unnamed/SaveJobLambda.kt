package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import fr.drarotor.offlinemaptiles.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** An export under way (DocumentSaveKt.launchSaveJob): its job and the id of the text that tells what it does. */
class PendingSave {
    @JvmField var job: Job? = null
    @JvmField var messageId = 0
}

/**
 * Kind 3, the job of an export of one map: runs [work] with the job's cancel check as its
 * ExportRequest, shows a failure in [messages], and clears the [pending] export when it ends.
 */
class SaveJobLambda(
    private val work: Any,
    private val context: Context,
    private val pending: MutableState<Any?>,
    private val messages: SnackbarHostState,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val failure = try {
            @Suppress("UNCHECKED_CAST")
            (work as suspend (Any?) -> Unit).invoke({ scope.ensureActive() })
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        } finally {
            // Cleared first: the message waits until it is dismissed.
            pending.value = null
        }
        if (failure != null) {
            messages.showSnackbar(context.getString(R.string.export_failed, failure.message ?: failure.toString()))
        }
    }
}

/** DocumentSaveKt.onSaveUriPicked's save of one map as [kind] to the picked document, on the IO threads. */
class ExportToUriCoroutine(
    private val context: Context,
    private val map: TileManifest,
    private val kind: ExportKind,
    private val uri: Uri,
    private val settings: MutableState<*>,
    private val progress: MutableIntState,
    private val total: MutableIntState,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(request: Any?) = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        ShareFileCoroutine(kind, context, uri, map, CacheDirs.mapDir(context, map.tileId), request as ExportRequest, settings.value as ExportSettings, progress, total)
            .invoke(null)
    }
}
