/*
 * Runs one of two jobs, chosen by variant, and casts its Any-typed fields differently for each, so
 * the constructor arguments must match the variant. Variant 0 clears cached tile levels on the IO
 * dispatcher and then sets a Boolean state to false. Variant 1 loads a manifest for a picked
 * document on IO and uses the result to choose between a duplicate dialog and a new import.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PickedDocumentImportCoroutine(
  val host: Any,
  val viewModelState: Any,
  val zoom: Int,
  val result: Any,
  val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
  /** The Java launch sites pass a null continuation before the variant. */
  constructor(host: Any, viewModelState: Any, zoom: Int, result: Any, continuation: Continuation<*>?, variant: Byte) :
    this(host, viewModelState, zoom, result, variant)

  override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

  suspend fun invokeSuspend() = if (variant == 0.toByte()) invokeVariant0() else invokeVariant1()

  /** Drops the tile levels of the entry above [zoom], then sets the state to false. */
  private suspend fun invokeVariant0() {
    val context = host as Context
    val tile = viewModelState as TileManifest
    // withContext suspends until the cleanup finishes, so the state becomes false only after it is
    // done.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, TileCacheCleaner(tile, zoom, CacheDirs.mapDir(context, tile.tileId), null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    (result as MutableState<Boolean>).value = false
  }

  /** Loads the picked document via [ThumbnailLoader], then either shows [DuplicateImport] or starts the import. */
  private suspend fun invokeVariant1() {
    val pending = viewModelState as PickedDocument
    val application = result as Application
    val viewer = host as LibraryTreeViewModel
    try {
      @Suppress("UNCHECKED_CAST")
      val thumbnail: TileManifest? =
        withContext(Dispatchers.IO, ThumbnailLoader(viewer, pending, application, zoom, null) as suspend CoroutineScope.() -> TileManifest?)
      // A non-null manifest opens the duplicate dialog with the same zoom, while null starts the
      // import with ImportConflict.SKIP.
      if (thumbnail != null) {
        AppHelper.resetImportState()
        viewer.setDialogState(DuplicateImport(pending.uri, pending.name, pending.type, thumbnail, zoom))
      } else {
        AppHelper.startImport(application, pending.uri, pending.name, pending.type, null, ImportConflict.SKIP, zoom, 240)
      }
    } catch (e: IOException) {
      Log.w("MapViewModel", "Could not read the picked document", e)
      AppHelper.resetImportState()
    }
  }
}
