/*
 * Gives Java code Composer.Empty, the marker for a slot with no remembered value yet.
 */
package unnamed

import androidx.compose.runtime.Composer

object ComposerSentinels {
    @JvmField val EMPTY: Any = Composer.Empty
}
