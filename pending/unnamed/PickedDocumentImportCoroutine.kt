package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import fr.drarotor.offlinemaptiles.importer.ImportService
import java.io.IOException

class PickedDocumentImportCoroutine(
  val host: Any,
  val viewModelState: Any,
  val zoom: Int,
  val result: Any,
  val variant: Byte,
) {

  /**
   * Zero runs the tile clearing; every other variant value runs the import path.
   */
  suspend fun invokeSuspend() = if (variant == 0.toByte()) invokeVariant0() else invokeVariant1()

  /** Clears the cached tiles of the entry at [zoom], then sets the state to false. */
  private suspend fun invokeVariant0() {
    val context = host as Context
    val tile = viewModelState as TileEntry
    val cache = CacheDirs.get(context)
    cache.clearTiles(tile.tileId, zoom)
    (result as yb1).setValue(false)
  }

  /** Loads the picked document via [ThumbnailLoader], then either shows [DuplicateImport] or starts the import. */
  private suspend fun invokeVariant1() {
    // Each variant reads the same fields as different types, so a mismatched variant throws
    // ClassCastException.
    val pending = viewModelState as PickedDocument
    val application = result as Application
    val viewer = host as LibraryTreeViewModel
    try {
      val thumbnail: TileEntry? =
        ej.q0(a10.g, ThumbnailLoader(viewer, pending, application, zoom, null))
      // A non-null entry shows the DuplicateImport dialog instead of starting the import, and
      // still reports a failure.
      if (thumbnail != null) {
        ImportService.notifyImportFailure()
        viewer.setDialogState(DuplicateImport(pending.uri, pending.name, pending.type, thumbnail, zoom))
      } else {
        ImportService.startImport(application, pending.uri, pending.name, pending.type, maxZoom = zoom)
      }
    } catch (e: IOException) {
      // Only IOException is handled; it is logged and reported, and no import starts.
      Log.w("MapViewModel", "Could not read the picked document", e)
      ImportService.notifyImportFailure()
    }
  }
}
