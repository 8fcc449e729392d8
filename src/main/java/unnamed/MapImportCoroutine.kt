/*
 * Classifies a picked document and routes it to one of several follow-ups. It loads storage, saves
 * the tileIds of the existing manifests on the view model, then resolves the document's info on
 * Dispatchers.IO. Archives, libraries and annotations go to their own view-model handlers. Other
 * documents become a pending conflict when a page count exceeds 1, a duplicate-import dialog when
 * a tile is known, and otherwise an ImportService import. Read and permission failures end the run
 * quietly.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import fr.drarotor.offlinemaptiles.importer.ImportService
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import unnamed.ContinuationTask as ImportCallback
import unnamed.FileInfo as DocumentInfo
import unnamed.LibraryTreeViewModel as MapViewModel
import unnamed.MapFileType as DocumentType

/** Sorts a picked document (kind 1): archive, library, annotations, multi-page PDF, known map, or a plain import. */
class MapImportCoroutine private constructor(private val kind: Byte) : suspend (CoroutineScope) -> Unit {

    /**
     * These four fields are set only by the public constructor, and importDocument reads all of
     * them with !!.
     */
    private var application: Application? = null
    private var viewModel: MapViewModel? = null
    private var callback: ImportCallback? = null
    private var uri: Uri? = null

    /**
     * Passes kind 1 to the private constructor, then stores the four inputs that importDocument
     * needs.
     */
    constructor(application: Application, viewModel: MapViewModel, callback: ImportCallback, uri: Uri) : this(1) {
        this.application = application
        this.viewModel = viewModel
        this.callback = callback
        this.uri = uri
    }

    /**
     * The scope argument is ignored, and the result of importDocument is discarded.
     */
    override suspend fun invoke(p0: CoroutineScope) {
        importDocument()
    }

    private suspend fun importDocument(): Any? {
        val application = application!!
        val callback = callback!!
        val uri = uri!!
        val viewModel = viewModel!!
        try {
            StorageStartup.ensureLoaded(application)

            @Suppress("UNCHECKED_CAST")
            viewModel.mapIdsBeforeImport = withContext(Dispatchers.IO) { CacheDirs.manifests(application).all().mapTo(HashSet()) { it.tileId } }
            // ContentInfoResolver runs on IO and its result is cast to DocumentInfo; name,
            // mimeType and tile are read before the branch.
            val data = withContext(Dispatchers.IO, ContentInfoResolver(viewModel, uri, application, null) as suspend CoroutineScope.() -> Any?) as DocumentInfo
            val sourceMapName: String? = data.name
            val mapName: String? = data.mimeType
            val format = data.tile
            // Archive and library documents run the callback first, while annotations skip it; all
            // three return without starting ImportService.
            when (data.kind) {
                DocumentType.ARCHIVE -> {
                    callback.invoke()
                    viewModel.previewImport(uri)
                    return Unit
                }
                DocumentType.LIBRARY -> {
                    callback.invoke()
                    viewModel.loadImportChoices(uri)
                    return Unit
                }
                DocumentType.ANNOTATIONS -> {
                    viewModel.annotationImporter.importFromUri(uri)
                    return Unit
                }
                else -> {
                }
            }

            // MapCoroutine with kind 8 yields an Int or null on IO. Only a value above 1, for
            // example 3, raises pendingConflict; null, 0 and 1 fall through.
            val number = withContext(Dispatchers.IO, MapCoroutine(viewModel, uri, null, 8) as suspend CoroutineScope.() -> Any?) as Int?
            if (number != null && number > 1) {
                callback.invoke()
                ImportService.clearPending()
                viewModel.pendingConflict.value = PickedDocument(uri, sourceMapName, mapName, number)
                return Unit
            }

            // From this point the callback has run on every path. A non-null tile opens the
            // duplicate dialog instead of starting a new import.
            callback.invoke()
            if (format != null) {
                ImportService.clearPending()
                viewModel.setDialogState(DuplicateImport(uri, sourceMapName, mapName, format, null))
                return Unit
            }

            // Reached only for a document of no special kind, with a count that is null or at most
            // 1, and with no tile.
            ImportService.startImport(application, uri, sourceMapName, mapName)
            return Unit
        } catch (e: IOException) {
            Log.w("MapViewModel", "Could not read the picked document", e)
            ImportService.clearPending()
            return Unit
        } catch (e: SecurityException) {
            Log.w("MapViewModel", "No access to the picked document", e)
            ImportService.clearPending()
            return Unit
        }
    }
}
