package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import fr.drarotor.offlinemaptiles.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Kind 2, the only kind constructed (ViewerCommand kind 16); the others wait in ImportSuspendLambda.rest.kt. */
class ImportSuspendLambda(
    val first: Any?,
    val second: Any?,
    continuation: Continuation<*>?,
    val type: Byte
) : suspend (CoroutineScope) -> Unit {

    // prepares a pdf in the background and starts importing it
    override suspend fun invoke(scope: CoroutineScope) {
        val context: Context = first as Application
        StorageStartup.ensureLoaded(context)
        val filename2 = context.getString(R.string.viewer_tutor_name)
        @Suppress("UNCHECKED_CAST")
        val loaded = withContext(Dispatchers.IO, MapCoroutine(context, null, 7) as suspend CoroutineScope.() -> Any?)
        // A null file starts no import and leaves pendingName as it was.
        val randomPdf = loaded as File?

        if (randomPdf != null) {

            (second as LibraryTreeViewModel).pendingMapId = filename2

            // pendingName is set before the import starts.
            val application = first as Application
            AppHelper.startImport(
                application,
                Uri.fromFile(randomPdf),
                filename2,
                "application/pdf",
                null,
                null,
                null,
                496
            )
        }
    }
}
