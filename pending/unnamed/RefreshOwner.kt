package unnamed

/**
 * The index is passed through unchanged to the owner's refresher.
 */
internal suspend fun refreshOwner(owner: RefreshOwner, index: Int) {
    owner.refresher.refresh(index)
}
