package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import fr.drarotor.offlinemaptiles.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Export callbacks chosen by kind. Kind 0 is the library backup: the CreateDocument result of
 * MapScreenKt.FileExportDialog. With a picked URI it writes every map as a .omtl library file
 * there (ArchiveExporter.writeLibrary) on the IO dispatcher, then stores the counts in second
 * (exported) and third (skipped) and an ExportResult in fifth; first is the scope, fourth the
 * application Context. A failure is shown in sixth (the screen's SnackbarHostState). A cancelled
 * picker (null URI) does nothing.
 */
class ExportLambdas(@JvmField val kind: Byte) : (Any?) -> Unit {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null

    override fun invoke(arg: Any?) {
        when (kind.toInt()) {
            0 -> {
                val uri = arg as Uri? ?: return
                val scope = first as CoroutineScope
                val exported = second as MutableIntState
                val skipped = third as MutableIntState
                val context = fourth as Context
                @Suppress("UNCHECKED_CAST")
                val result = fifth as MutableState<Any?>
                scope.launch {
                    val outcome = withContext(Dispatchers.IO) {
                        runCatching {
                            val output = context.contentResolver.openOutputStream(uri) ?: throw IOException("Cannot open the document")
                            ArchiveExporter.writeLibrary(CacheDirs.mapsRoot(context), output)
                        }
                    }
                    val counts = outcome.getOrNull()
                    if (counts != null) {
                        exported.intValue = counts[0]
                        skipped.intValue = counts[1]
                        result.value = ExportResult(exported.intValue, skipped.intValue, result)
                    } else {
                        val error = outcome.exceptionOrNull()!!
                        (sixth as SnackbarHostState).showSnackbar(context.getString(R.string.backup_failed, error.message ?: error.toString()))
                    }
                }
            }
            else -> throw IllegalStateException("ExportLambdas kind $kind")
        }
    }
}
