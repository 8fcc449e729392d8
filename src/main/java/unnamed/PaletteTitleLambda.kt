package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick

/** Kind 0: semantics of a map card: its click action is labelled [title] and runs [onClick]. */
class PaletteTitleLambda(@JvmField val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    @JvmField var title: String? = null
    @JvmField var onClick: (() -> Any?)? = null

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val action = onClick
        receiver.onClick(label = title) {
            action?.invoke()
            true
        }
    }
}
