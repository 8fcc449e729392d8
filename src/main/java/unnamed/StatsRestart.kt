/*
 * A restart lambda for a composable header: it keeps the last arguments in fields and replays them
 * into UiHelpers.StatsHeader when recomposition is requested.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Recomposes UiHelpers.StatsHeader with the same arguments. */
class StatsRestart : (Composer, Int) -> Unit {
    @JvmField var collections: String = ""
    @JvmField var tiles: Long = 0L
    @JvmField var coverage: Long = 0L
    @JvmField var summaries: ArrayList<*> = ArrayList<Any?>()

    override fun invoke(composer: Composer, changed: Int) {
        // The change flags are always passed as 1, whatever value was received.
        UiHelpers.StatsHeader(collections, tiles, coverage, summaries, composer, 1)
    }
}
