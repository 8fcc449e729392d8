package unnamed

/** One target map chosen for an annotations file, with the map's current annotations. */
class ImportReady(
    val settings: AnnotationsFile,
    val tile: TileManifest,
    val group: ItemGroups,
    val overwrite: Boolean,
    val count: Int,
) : ImportState {
    val map: TileManifest get() = tile
}

/** What a merge of the file brings into the map (the confirm dialog's counts): new annotations, and stored ones it updates. */
class ItemGroups(@JvmField val primary: List<Annotation>, @JvmField val secondary: List<Annotation>)
