package unnamed

/** Import state after a confirmed annotations import was written (the result dialog): target map, mode, counts. */
class GridCellsEvent : ImportState {
    lateinit var map: TileManifest
    var overwrite: Boolean = false
    lateinit var cells: GridCells
}
