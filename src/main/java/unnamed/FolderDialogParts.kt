package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.drarotor.offlinemaptiles.R

/** Composable bodies of the folder dialogs (ComposeUtils.SelectionBar and ListItem slots). */
object FolderDialogParts {
    /** moveTitle as a slot (EffectOps.defaultSlot). */
    @JvmField
    val moveTitleSlot: @Composable () -> Unit = { moveTitle() }

    /** SetterLambda kind 0: "Done" hands the entered name to [onRename]. */
    @JvmStatic
    @Composable
    fun confirmName(onRename: (Any?) -> Any?, name: MutableState<Any?>) {
        TextButton(onClick = { onRename(name.value) }) { Text(stringResource(R.string.item_done)) }
    }

    /** SelectionItem kind 10: "Delete" (an existing folder, [onDelete]) and "Cancel" ([onDismiss]). */
    @JvmStatic
    @Composable
    fun nameDialogButtons(folder: LibraryFolder?, onDelete: () -> Any?, onDismiss: () -> Any?) {
        Row {
            if (folder != null) {
                TextButton(onClick = { onDelete() }) { Text(stringResource(R.string.item_delete)) }
            }
            TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel_import)) }
        }
    }

    /** SelectionBarLayout kind 24: "New folder", or "Rename" for an existing folder. */
    @JvmStatic
    @Composable
    fun nameDialogTitle(folder: LibraryFolder?) {
        Text(stringResource(if (folder == null) R.string.list_action_new_folder else R.string.map_info_rename))
    }

    /** TopBarUpdate kind 22: the name field. */
    @JvmStatic
    @Composable
    fun nameField(name: MutableState<Any?>, folder: LibraryFolder?) {
        OutlinedTextField(value = name.value as String, onValueChange = { name.value = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
    }

    /** ListItemLambda kind 12: "Cancel". */
    @JvmStatic
    @Composable
    fun cancel(onDismiss: () -> Any?) {
        TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel_import)) }
    }

    /** EffectOps.defaultSlot: the move dialog's title icon. */
    @JvmStatic
    @Composable
    fun moveTitle() {
        Icon(painterResource(R.drawable.ic_move_down), contentDescription = null)
    }

    /**
     * SelectionItem kind 9: the move targets, the library root first, then each folder indented by
     * its depth ([targets] holds Pair(folder, depth)); the current place is not offered. A click hands
     * the folder id (null = root) to [onMove].
     */
    @JvmStatic
    @Composable
    fun moveTargets(current: String?, onMove: (Any?) -> Any?, targets: List<*>) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            if (current != null) {
                PaletteEffect.moveTargetRow(0, stringResource(R.string.library_root), Modifier.fillMaxWidth(), { onMove(null) }, currentComposer, 0)
            }
            for (target in targets) {
                val (folder, depth) = target as kotlin.Pair<*, *>
                folder as LibraryFolder
                if (folder.id != current) {
                    PaletteEffect.moveTargetRow(depth as Int, folder.name, Modifier.fillMaxWidth(), { onMove(folder.id) }, currentComposer, 0)
                }
            }
        }
    }
}
