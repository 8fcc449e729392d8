package unnamed

import java.io.File

/**
 * Reads grid cells on Background, waits for it to go idle, then stores the cell count and
 * announces the result.
 */
class GridCellsSaver(
    val state: ImportReady,
    val file: File,
    val overwrite: Boolean,
    val importer: TileImporter,
    ky1: ky?
) : mb2(2, ky1), tg0 {
    var holder: zt1? = null
    var started: Boolean = false

    override fun f(o: Any?, o1: Any?): Any? {
        val scope = o as rz
        return (p(o1 as ky, scope) as GridCellsSaver).s(um2.a)
    }

    override fun p(ky1: ky, o: Any?): ky {
        return GridCellsSaver(state, file, overwrite, importer, ky1)
    }

    override fun s(o: Any?): Any? {
        val state = this.state
        val map = state.map
        val suspended = sz.COROUTINE_SUSPENDED
        val resumed = started
        val overwrite = this.overwrite
        val result: zt1
        if (resumed) {
            if (!resumed) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result = holder!!
            wd1.T(o)
        } else {
            wd1.T(o)
            result = zt1()
            val reader = GridCellsReader(0.toByte())
            reader.result = result
            reader.file = file
            reader.state = state
            reader.overwrite = overwrite
            Background.submit(reader)
            holder = result
            started = true
            // `holder` carries the reader's result across this suspension, and the resume path
            // takes it from there.
            if (Background.awaitIdle(this) === suspended) {
                return suspended
            }
        }
        val cells = state.settings.gridCells
        val importer = this.importer
        if (cells != null) {
            // Stored under "grid_cells_<map id>" in the "viewer_state" preferences with mode 0.
            // commit writes synchronously.
            val prefs = importer.context.getSharedPreferences("viewer_state", 0)
            val editor = prefs.edit()
            editor.putInt("grid_cells_" + map.id, cells.toInt())
            editor.commit()
        }
        // The map's cache key is dropped whether or not the cell count was set.
        TileCache.keys.remove(map.id)
        // An event is dispatched only when the reader produced a GridCells.
        val grid = result.e as GridCells?
        if (grid != null) {
            val event = GridCellsEvent()
            event.map = map
            event.overwrite = overwrite
            event.cells = grid
            importer.dispatch(event)
        }
        return um2.a
    }
}
