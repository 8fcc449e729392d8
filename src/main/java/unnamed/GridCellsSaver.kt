/*
 * Reads grid cells for a map from a file on the Background queue, then stores the settings' grid
 * cell count in shared preferences and dispatches any grid it read as a GridCellsEvent through the
 * importer. The GridCellsReader gets the shared Ref, the file, the state and the overwrite choice,
 * and results come back through that Ref and state.settings.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class GridCellsSaver(
    val state: ImportReady,
    val file: File,
    val overwrite: Boolean,
    val importer: TileImporter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = this.state
        val map = state.map
        val overwrite = this.overwrite
        // Filled by the reader; if it stays null, no event is dispatched.
        val result = Ref.ObjectRef<GridCells?>()
        val reader = GridCellsReader(0.toByte())
        reader.result = result
        reader.file = file
        reader.state = state
        reader.overwrite = overwrite
        Background.submit(reader)
        // The reader's result is read once the background queue has run it.
        Background.awaitIdle()
        val cells = state.settings.gridCells
        val importer = this.importer
        if (cells != null) {
            // Only when settings.gridCells is set, stored under a key built from the map's tileId,
            // so tileId 7 gives grid_cells_7; commit writes synchronously.
            val prefs = importer.application.getSharedPreferences("viewer_state", 0)
            val editor = prefs.edit()
            editor.putInt("grid_cells_" + map.tileId, cells.toInt())
            editor.commit()
        }
        val grid = result.element
        if (grid != null) {
            val event = GridCellsEvent()
            event.map = map
            event.overwrite = overwrite
            event.cells = grid
            importer.dispatch(event)
        }
    }
}
