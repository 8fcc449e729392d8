package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 0: what the export dialog (DocumentSaveKt.SaveDocumentContent) offers for a map, read from its
 * folder (produceState): every ExportKind, the source PDF only while the map still has it.
 */
class DocumentLoadLambda(
    private val context: Context,
    private val manifest: TileManifest,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<ProduceStateScope<List<ExportKind>?>, Continuation<Unit>, Any?> {
    override fun invoke(scope: ProduceStateScope<List<ExportKind>?>, completion: Continuation<Unit>): Any? = body.startCoroutineUninterceptedOrReturn(scope, completion)

    private val body: suspend ProduceStateScope<List<ExportKind>?>.() -> Unit = {
        value = withContext(Dispatchers.IO) {
            val source = File(TileStorage.fileFor(context, manifest.tileId), "source.pdf")
            ExportKind.entries.filter { it != ExportKind.PDF || source.isFile }
        }
    }
}
