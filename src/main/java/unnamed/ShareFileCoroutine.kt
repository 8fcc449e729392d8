/*
 * The kind field, fixed by whichever constructor ran, picks the path. With kind 0, target holds a
 * File, payload holds an ExportRequest and fileUri is set; invoke then ignores its argument. With
 * kind 1, target holds the chooser Context and payload the chooser title, and the ExportRequest
 * comes from invoke's argument. Because target and payload are typed Any and cast back later, each
 * path depends on the constructor that filled them.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.core.content.FileProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InterruptedIOException

/**
 * Two tasks in one class, chosen by the constructor used:
 * writing an export of a tile to a chosen [Uri], or exporting it to a file
 * and offering that file through the system share chooser.
 */
class ShareFileCoroutine : suspend (Any?) -> Unit {
    /**
     * Only the values 0 and 1 are ever assigned; invoke treats anything other than 0 as the share
     * path.
     */
    private val kind: Int
    private val context: Context
    private val shareConfig: TileManifest
    private val target: Any
    private val payload: Any
    private val format: ExportKind
    private val settings: ExportSettings
    private val primaryOption: MutableIntState
    private val secondaryOption: MutableIntState
    /**
     * Stays null on the share path; saveToUri casts it unchecked, which is why only kind 0 may
     * reach that method.
     */
    private var fileUri: Uri? = null

    constructor(
        context: Context,
        shareConfig: TileManifest,
        chooserContext: Context,
        chooserTitle: String,
        format: ExportKind,
        settings: ExportSettings,
        primaryOption: MutableIntState,
        secondaryOption: MutableIntState,
    ) {
        kind = 1
        this.context = context
        this.shareConfig = shareConfig
        target = chooserContext
        payload = chooserTitle
        this.format = format
        this.settings = settings
        this.primaryOption = primaryOption
        this.secondaryOption = secondaryOption
    }

    constructor(
        format: ExportKind,
        context: Context,
        fileUri: Uri,
        shareConfig: TileManifest,
        file: File,
        request: ExportRequest,
        settings: ExportSettings,
        primaryOption: MutableIntState,
        secondaryOption: MutableIntState,
    ) {
        kind = 0
        this.format = format
        this.context = context
        this.fileUri = fileUri
        this.shareConfig = shareConfig
        target = file
        payload = request
        this.settings = settings
        this.primaryOption = primaryOption
        this.secondaryOption = secondaryOption
    }

    /**
     * On the share path, an argument that is not an ExportRequest fails the cast with a
     * ClassCastException.
     */
    override suspend fun invoke(argument: Any?) {
        when (kind) {
            0 -> saveToUri()
            else -> share(argument as ExportRequest)
        }
    }

    private suspend fun saveToUri() {
        val file = target as File
        val uri = fileUri as Uri
        val request = payload as ExportRequest
        try {
            // The branch follows the declaration order of ExportKind, so reordering its constants
            // changes the writer used. For example, ordinal 2 goes through ArchiveExporter rather
            // than writeToUri.
            when (format.ordinal) {
                0 -> {
                    val writer = StreamAction(24)
                    writer.first = file
                    writer.second = request
                    DocumentSaveKt.writeToUri(context, uri, writer)
                }
                1 -> {
                    val writer = StreamCall(14)
                    writer.first = file
                    writer.second = shareConfig
                    writer.third = context
                    DocumentSaveKt.writeToUri(context, uri, writer)
                }
                2 -> ArchiveExporter.export(context, shareConfig, uri)
                3 -> DocumentSaveKt.writeToUri(
                    context,
                    uri,
                    RenderAction(context, shareConfig, settings, request, primaryOption, secondaryOption),
                )
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: CancelledException) {
            throw CancellationException("Save cancelled", e)
        } catch (e: InterruptedIOException) {
            throw CancellationException("Save cancelled", e)
        }
    }

    private suspend fun share(request: ExportRequest) {
        // The export and the subject both read the cached tile state.
        val tileFile = CacheDirs.mapDir(context, shareConfig.tileId)
        // Prefer the cached, possibly newer state of the tile over the one captured here.
        val current = FileStateCache.getValueCell(tileFile).value ?: shareConfig
        // The export file is produced on the IO dispatcher from current, the cached state when one
        // exists, and the call suspends until it is ready.
        val exported: File = withContext(
            Dispatchers.IO,
            ExportFileTask(format, context, current, tileFile, request, settings, primaryOption, secondaryOption),
        )

        val sendIntent = Intent("android.intent.action.SEND")
        val fileType = format.format
        // When format.format is null, the MIME type falls back to application/pdf.
        sendIntent.type = if (fileType != null) fileType.mimeType else "application/pdf"

        // The authority is the package name plus ".files". A FileProvider with that authority must
        // be declared and must cover the exported file's directory, otherwise getUriForFile
        // throws.
        val fileUri = FileProvider.getUriForFile(context, context.packageName + ".files", exported)
        sendIntent.putExtra("android.intent.extra.STREAM", fileUri)
        // The subject uses the title of current, so a newer cached title overrides the one in
        // shareConfig.
        sendIntent.putExtra("android.intent.extra.SUBJECT", current.title)
        sendIntent.addFlags(1)
        (target as Context).startActivity(
            Intent.createChooser(
                sendIntent,
                payload as String,
            ),
        )
    }
}
