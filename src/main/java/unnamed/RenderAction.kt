package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import java.io.OutputStream

/**
 * ShareFileCoroutine's save of the PDF report into a document's stream; the report's steps
 * go to [progress] out of [total].
 */
class RenderAction(
    private val context: Context,
    private val map: TileManifest,
    private val settings: ExportSettings,
    private val request: ExportRequest,
    private val progress: MutableIntState,
    private val total: MutableIntState,
) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        SheetExporter.writeReportPdf(context, map, settings, out, request, progressTo(progress, total))
    }
}

/** A report's (done, total) steps written to two states. */
fun progressTo(progress: MutableIntState, total: MutableIntState) = { done: Any?, all: Any? ->
    progress.intValue = done as Int
    total.intValue = all as Int
}
