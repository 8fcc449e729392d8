package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The manifests of the stored maps that a screen shows, by map directory: the FileStateCache cells the viewer reads too (null: not read yet, or gone). */
class DocumentRepository {
    fun observe(path: File): StateFlow<TileManifest?> = FileStateCache.getValueCell(path)

    /** Reads [path]'s manifest.json again. */
    fun reload(path: File) {
        FileStateCache.getValueCell(path).value = runCatching { LayoutUtils.readTileManifest(path) }.getOrNull()
    }

    companion object {
        @JvmField
        val instance = DocumentRepository()
    }
}

/**
 * FileSection's watch: reads the map's manifest now and whenever manifest.json changes; once the map
 * directory is gone (deleted from its details), hands over to [onGone] (the screen's back).
 */
class FileWatchTask(
    @JvmField val path: File,
    @JvmField val onGone: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = body.startCoroutineUninterceptedOrReturn(scope, completion)

    private val body: suspend CoroutineScope.() -> Unit = {
        var stamp = -1L
        while (path.exists()) {
            val modified = File(path, "manifest.json").lastModified()
            if (modified != stamp) {
                stamp = modified
                DocumentRepository.instance.reload(path)
            }
            delay(500)
        }
        DocumentRepository.instance.reload(path)
        onGone.invoke()
    }
}

/** One page of a map's source.pdf as a picture ([index] counts from 0). */
class PageBitmap(@JvmField val index: Int, @JvmField val bitmap: Bitmap)

/** FileViewer's pages (produceState): every page of the map's source.pdf, 160 px wide; empty when it can't be read. */
class PageLoadTask(
    @JvmField val context: Context,
    @JvmField val document: TileManifest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<ProduceStateScope<Any?>, Continuation<Unit>, Any?> {
    override fun invoke(scope: ProduceStateScope<Any?>, completion: Continuation<Unit>): Any? = body.startCoroutineUninterceptedOrReturn(scope, completion)

    private val body: suspend ProduceStateScope<Any?>.() -> Unit = {
        val renderers = PageRenderers()
        value = try {
            withContext(Dispatchers.IO) {
                // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY.
                val descriptor = ParcelFileDescriptor.open(File(FileStorage.mapFile(context, document.tileId), "source.pdf"), 268435456)
                renderers.descriptor = descriptor
                renderers.renderer = PdfRenderer(descriptor)
            }
            (0 until renderers.renderer!!.pageCount).mapNotNull { index -> renderers.render(index, 160)?.let { PageBitmap(index, it) } }
        } catch (e: Exception) {
            emptyList<PageBitmap>()
        } finally {
            renderers.close()
        }
    }
}

/**
 * A page dialog's confirm (UiHelpers.launchOnce): imports page [page] (from 0) of the map's
 * source.pdf again in the map's place, then clears [busy].
 */
class PageRenderTask(
    @JvmField val context: Context,
    @JvmField val document: TileManifest,
    @JvmField val page: Int,
    @JvmField val busy: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = body.startCoroutineUninterceptedOrReturn(scope, completion)

    private val body: suspend CoroutineScope.() -> Unit = {
        try {
            val source = File(FileStorage.mapFile(context, document.tileId), "source.pdf")
            // Flags 32 and 64: neither a restore nor a library; the map's id is replaced. The name is the
            // document's own (originalName), from which the import makes the title with the page's number.
            AppHelper.startImport(context, Uri.fromFile(source), document.originalName, "application/pdf", document.tileId, ImportConflict.SKIP, page, 96)
        } finally {
            busy.value = false
        }
    }
}
