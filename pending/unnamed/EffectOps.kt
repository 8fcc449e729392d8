package unnamed

import androidx.compose.runtime.Composable

/** Static composable slots of the library dialogs. */
object EffectOps {
    /** The move dialog's title. */
    @JvmField
    val defaultSlot: @Composable () -> Unit = { FolderDialogParts.moveTitle() }
}
