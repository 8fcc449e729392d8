package unnamed

import kotlinx.coroutines.sync.Mutex

/** Only one zoom level of any map is retiled at a time. */
object RetileLocks {
    @JvmField
    val mutex = Mutex()
}
