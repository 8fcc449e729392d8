package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Node updates of layouts emitted from Java (what ReusableComposeNode's update block does). */
object NodeUpdater {
    /** Updater.set: applies [setter] with [value] when the node is new or the value changed. */
    @JvmStatic
    fun update(setter: (Any?, Any?) -> Unit, composer: Composer, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)
    }

    /** The applier check of ReusableComposeNode: the node must be emitted into a UI applier. */
    @JvmStatic
    fun reconcile(composer: Composer) {
        if (composer.applier !is Applier<*>) {
            throw IllegalStateException("Invalid applier")
        }
    }
}
