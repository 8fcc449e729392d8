package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick

/**
 * Click actions of a library list entry (ComposeUtils.ContentItem): kind 0 opens the folder of the
 * FolderEntry [second] (hands its id to [first]); kinds 4 and 6 hand the map id of the entry
 * [second] to [first] (the map card's details and open actions), kind 5 the entry (its delete).
 */
class ItemLambda(@JvmField val kind: Byte) : () -> Unit {
    @JvmField var first: ((Any?) -> Any?)? = null
    @JvmField var second: Any? = null

    override fun invoke() {
        val action = first!!
        when (kind.toInt()) {
            0 -> action((second as FolderEntry).folder.id)
            5 -> action(second)
            else -> action((second as FileEntry).item.manifest.tileId)
        }
    }
}

/** Kind 15: semantics of a folder card: its click action is labelled [first] and opens the folder of the entry [third] through [second]. */
class ItemNameLambda(@JvmField val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    @JvmField var first: String? = null
    @JvmField var second: ((Any?) -> Any?)? = null
    @JvmField var third: Any? = null

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val open = second
        val entry = third
        receiver.onClick(label = first) {
            open?.invoke((entry as FolderEntry).folder.id)
            true
        }
    }
}
