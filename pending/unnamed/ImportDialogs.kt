package unnamed

import androidx.compose.foundation.layout.Column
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
}
