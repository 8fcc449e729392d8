package unnamed

/** How the stored maps match an imported annotations file (TileImporter). */
sealed interface MatchType

/** No stored map matches. */
object EmptyMatch : MatchType

/** Maps made from the same document page (same source SHA-256 and page). */
class MatchedList(val items: ArrayList<TileManifest>) : MatchType

/** Maps whose page aspect ratio is within 0.5% of the file's page. */
class FuzzyMatchedList(val items: ArrayList<TileManifest>) : MatchType
