package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import fr.drarotor.offlinemaptiles.R

/** Buttons of the library's dialogs (DialogContent kind 11, DialogButton kind 1). */
object LibraryDialogButtons {
    /** "Delete": removes [folder] (its content goes to the parent) and closes the dialog. */
    @JvmStatic
    @Composable
    fun deleteFolder(viewModel: LibraryTreeViewModel, folder: LibraryFolder, state: MutableState<Any?>) {
        TextButton(onClick = {
            viewModel.deleteFolder(folder.id)
            state.value = null
        }) { Text(stringResource(R.string.item_delete)) }
    }

    /** "Cancel": closes the dialog. */
    @JvmStatic
    @Composable
    fun cancel(state: MutableState<Any?>) {
        TextButton(onClick = { state.value = null }) { Text(stringResource(R.string.cancel_import)) }
    }
}
