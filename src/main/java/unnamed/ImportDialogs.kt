package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import fr.drarotor.offlinemaptiles.R

/** The library screen's import and map dialogs. */
object ImportDialogs {
    /** Confirms the deletion of the map [manifest]: "Delete" runs [onConfirm], "Cancel" [onDismiss]. */
    @JvmStatic
    @Composable
    fun manifestDialog(manifest: TileManifest, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            icon = { Icon(painterResource(R.drawable.ic_delete), contentDescription = null) },
            title = { Text(stringResource(R.string.item_delete)) },
            text = { Text(manifest.title) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.item_delete)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_import)) } },
        )
    }

    /**
     * While an import is queued or running: a dialog that cannot be dismissed, with the progress
     * (step, tiles) and a "Cancel" button running [onCancel]. Nothing for other states.
     */
    @JvmStatic
    @Composable
    fun progressDialog(status: Any?, onCancel: () -> Unit) {
        if (status !is ImportQueued && status !is ImportRunning && status !is ImportProgress) {
            return
        }
        AlertDialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            title = { Text(stringResource(R.string.import_in_progress)) },
            text = {
                Column {
                    if (status is ImportProgress && status.totalAll > 0) {
                        Text(stringResource(R.string.import_progress, status.current, status.total, status.tilesProcessed, status.totalAll))
                        LinearProgressIndicator(
                            progress = { status.tilesProcessed.toFloat() / status.totalAll },
                            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        )
                    } else {
                        Text(stringResource(R.string.import_preparing))
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 12.dp))
                    }
                }
            },
            confirmButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel_import)) } },
        )
    }

    /**
     * The root's import prompts (DeferredFactory.observe): an archive or document whose map is
     * already in the library offers to replace it or keep both; a library backup with maps that
     * already exist offers to skip, replace or keep both of them; a failed import shows its reason.
     */
    @JvmStatic
    @Composable
    fun importPrompts(viewModel: LibraryTreeViewModel) {
        val update = viewModel.infoState.value
        if (update != null) {
            existsDialog(update.type.title, { viewModel.confirmUpdate(true) }, { viewModel.confirmUpdate(false) }, { viewModel.setInfoState(null) })
        }
        val duplicate = viewModel.dialogState.value
        if (duplicate != null) {
            existsDialog(duplicate.existing.title, { viewModel.confirmDuplicate(true) }, { viewModel.confirmDuplicate(false) }, { viewModel.setDialogState(null) })
        }
        val choice = viewModel.listState.value
        if (choice != null) {
            AlertDialog(
                onDismissRequest = { viewModel.listState.value = null },
                text = { Text(stringResource(R.string.import_maps_exist, choice.entries.size)) },
                confirmButton = {
                    Row {
                        TextButton(onClick = { viewModel.confirmLibraryImport(ImportConflict.SKIP) }) { Text(stringResource(R.string.import_skip)) }
                        TextButton(onClick = { viewModel.confirmLibraryImport(ImportConflict.REPLACE) }) { Text(stringResource(R.string.import_replace)) }
                        TextButton(onClick = { viewModel.confirmLibraryImport(ImportConflict.KEEP_BOTH) }) { Text(stringResource(R.string.import_keep_both)) }
                    }
                },
                dismissButton = { TextButton(onClick = { viewModel.listState.value = null }) { Text(stringResource(R.string.cancel_import)) } },
            )
        }
        val error = viewModel.errorState.value
        if (error != null) {
            AlertDialog(
                onDismissRequest = { viewModel.errorState.value = null },
                text = { Text(CoroutineUtil.failureMessage(error as ResultState, LocalContext.current)) },
                confirmButton = { TextButton(onClick = { viewModel.errorState.value = null }) { Text(stringResource(R.string.action_close)) } },
            )
        }
    }

    @Composable
    private fun existsDialog(title: String, onReplace: () -> Unit, onCopy: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { Text(stringResource(R.string.import_map_exists, title)) },
            confirmButton = { TextButton(onClick = onReplace) { Text(stringResource(R.string.import_replace)) } },
            dismissButton = { TextButton(onClick = onCopy) { Text(stringResource(R.string.import_keep_both)) } },
        )
    }
}
