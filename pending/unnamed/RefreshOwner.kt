package unnamed

/**
 * The index is passed through unchanged to the owner's refresher.
 */
internal suspend fun refreshOwner(owner: RefreshOwner, index: Int) {
    owner.refresher.refresh(index)
}

/** Holder of a [Refresher] (the only member refreshOwner reads). */
interface RefreshOwner {
    val refresher: Refresher
}

/** Reloads its content from position [index]. */
fun interface Refresher {
    suspend fun refresh(index: Int)
}
