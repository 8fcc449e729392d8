package unnamed

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The open document of the page picker (ComposeUtils3.PdfPageGrid): its descriptor and renderer
 * (null when the file can't be opened), the lock that keeps one page open at a time and the
 * rendered pages by index.
 */
class PageRenderers {
    @JvmField var descriptor: ParcelFileDescriptor? = null
    @JvmField var renderer: PdfRenderer? = null
    @JvmField var lock: Mutex = Mutex()
    @JvmField var pages: HashMap<Int, Bitmap> = HashMap()
    @Volatile private var closed = false

    /** Page [index] rendered [width] px wide on white, or null without a renderer. */
    suspend fun render(index: Int, width: Int): Bitmap? = try { lock.withLock {
        pages[index] ?: withContext(Dispatchers.IO) {
            val renderer = renderer ?: return@withContext null
            renderer.openPage(index).use { page ->
                val height = maxOf(1, width * page.height / maxOf(1, page.width))
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(-1)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            }
        }?.also { pages[index] = it }
    } } finally { if (closed) close() }

    fun close() {
        closed = true
        if (!lock.tryLock()) return
        try {
            runCatching { renderer?.close() }
            runCatching { descriptor?.close() }
            renderer = null
            descriptor = null
        } finally {
            lock.unlock()
        }
    }
}

/** Loads page [index] of [renderers] at [width] px into the thumbnail's state (produceState). */
class PageBitmapLoader(
    @JvmField val renderers: PageRenderers,
    @JvmField val index: Int,
    @JvmField val width: Int,
) : Function2<ProduceStateScope<Bitmap?>, Continuation<Unit>, Any?> {
    override fun invoke(scope: ProduceStateScope<Bitmap?>, completion: Continuation<Unit>): Any? = body.startCoroutineUninterceptedOrReturn(scope, completion)

    private val body: suspend ProduceStateScope<Bitmap?>.() -> Unit = { value = renderers.render(index, width) }
}

/** Composables of the page picker, under the names their callers use. */
object PdfPageParts {
    /** Closes the document when the picker leaves the composition. */
    @JvmStatic
    @Composable
    fun closeOnDispose(renderers: PageRenderers) {
        DisposableEffect(renderers) { onDispose { renderers.close() } }
    }

    /** A page card's content: the page [bitmap] (once rendered) over its number. */
    @JvmStatic
    @Composable
    fun thumbnailContent(index: Int, bitmap: State<Bitmap?>) {
        Column(Modifier.fillMaxWidth().padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            val page = bitmap.value
            if (page != null) {
                Image(page.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(page.width.toFloat() / page.height))
            } else {
                Box(Modifier.fillMaxWidth().aspectRatio(0.7f))
            }
            Text((index + 1).toString())
        }
    }

    /** The picker's page: [content] on the background, filling the dialog. */
    @JvmStatic
    @Composable
    fun fullSurface(content: @Composable () -> Unit) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = content)
    }

    /** The picker's close button ([onClick] dismisses it). */
    @JvmStatic
    @Composable
    fun closeButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) { Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.action_close), tint = Color.Unspecified) }
    }

    /** The picker grid's 12 dp padding. */
    @JvmStatic
    fun gridPadding(): PaddingValues = PaddingValues(12.dp)

    /** A page card's colours: on the surface variant. */
    @JvmStatic
    @Composable
    fun cardColors(): CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)

    /** The selected page card's border. */
    @JvmStatic
    @Composable
    fun selectedBorder(): BorderStroke = BorderStroke(4.dp, MaterialTheme.colorScheme.primary)

    /** The picker's confirm button label (SelectionLabel kind 4). */
    @JvmStatic
    @Composable
    fun confirmLabel() {
        Text(stringResource(R.string.list_action_import))
    }
}

/** Kind 4: the picker grid's items: one card per page of [item], the one in [selectedPage] selected. */
class GridItemClick(@JvmField val kind: Byte) : (LazyGridScope) -> Unit {
    @JvmField var item: PickedDocument? = null
    @JvmField var renderers: PageRenderers? = null
    @JvmField var level: Int = 0
    @JvmField var selectedPage: MutableState<Int?>? = null

    override fun invoke(scope: LazyGridScope) {
        val selected = selectedPage!!
        scope.items(item!!.pageCount) { index ->
            ComposeUtils3.PageThumbnail(index, selected.value == index, renderers, level, { selected.value = index }, currentComposer, 0)
        }
    }
}
