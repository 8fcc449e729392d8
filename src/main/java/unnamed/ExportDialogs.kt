package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import fr.drarotor.offlinemaptiles.R

/**
 * The export dialogs of one map beside its choice of kind (DocumentSaveKt.SaveDocumentContent;
 * UiHelpers.FileViewer shows them): the report's settings, and a running export's text and cancel button.
 */
object ExportDialogs {
    /**
     * The PDF report's settings (ContentLambda3 kind 0): its page type, and whether it draws the
     * map's grid with its cell references, offered when the map has the grid on ([gridEnabled]) and
     * on at first while the viewer shows it ([gridVisible]). "Create report" runs [onGrid] with them.
     */
    @JvmStatic
    @Composable
    fun gridDialog(gridEnabled: Boolean, gridVisible: Boolean, onGrid: (ExportSettings) -> Unit, onClose: () -> Unit) {
        val withGrid = rememberSaveable { mutableStateOf(gridVisible) }
        val type = rememberSaveable { mutableStateOf(ReportType.A4) }
        val body = ContentLambda3(0)
        body.flag = gridEnabled
        body.state = withGrid
        body.selection = type
        AlertDialog(
            onDismissRequest = onClose,
            title = { Text(stringResource(R.string.export_kind_report)) },
            text = composableSlot(rememberComposableLambda(1845330398, true, body)),
            confirmButton = { TextButton(onClick = { onGrid(ExportSettings(type.value, gridEnabled && withGrid.value)) }) { Text(stringResource(R.string.report_create)) } },
            dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.cancel_import)) } },
        )
    }

    /** A running export's text (ResultText 1): what it does, from the PendingSave's message id. */
    @JvmStatic
    @Composable
    fun pendingTitle(pending: PendingSave) {
        Text(stringResource(pending.messageId))
    }

    /** A running export's button (ResultText 0): cancels its job; the job's end closes the dialog. */
    @JvmStatic
    @Composable
    fun pendingCancel(pending: PendingSave) {
        TextButton(onClick = { pending.job?.cancel() }) { Text(stringResource(R.string.cancel_import)) }
    }
}
