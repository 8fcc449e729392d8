package unnamed

/** One target map chosen for an annotations file, with the map's current annotations. */
class ImportReady(
    val settings: AnnotationsFile,
    val tile: TileManifest,
    val group: Any?,
    val overwrite: Boolean,
    val count: Int,
) : ImportState {
    val map: TileManifest get() = tile
}
