package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The file a share sends (ShareFileCoroutine.share): the map's export written under
 * cache/share/file/<title>.<extension>, the folder emptied first so it holds only the latest one;
 * the PDF report is SheetExporter's file under cache/share/sheet.
 */
class ExportFileTask(
    private val format: ExportKind,
    private val context: Context,
    private val map: TileManifest,
    private val mapDir: File,
    private val request: ExportRequest,
    private val settings: ExportSettings,
    private val progress: MutableIntState,
    private val total: MutableIntState,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        // The PDF report has a folder of its own, cache/share/sheet.
        val type = format.format
            ?: return SheetExporter(0).exportShareFile(context, map, settings, request, progressTo(progress, total))
        val dir = File(context.cacheDir, "share/file")
        dir.deleteRecursively()
        dir.mkdirs()
        val file = File(dir, FileNames.withExtension(type, map.title))
        file.outputStream().buffered().use { out ->
            when (format) {
                ExportKind.PDF -> StreamAction(24).also { it.first = mapDir; it.second = request }.invoke(out)
                ExportKind.ANNOTATIONS -> StreamCall(14).also { it.first = mapDir; it.second = map; it.third = context }.invoke(out)
                else -> ArchiveExporter.writeMapArchive(mapDir, out)
            }
        }
        return file
    }
}
