package unnamed

/** Outcome of an annotations import written into a map: annotations now stored, how many were added, how many replaced. */
class GridCells(@JvmField val total: Int, @JvmField val added: Int, @JvmField val updated: Int)
