package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/**
 * The export dialogs of one map (J22, J23, J25; UiHelpers.FileViewer shows them): what to export and
 * whether it is saved to a file or shared, the report's settings, and the progress of a running export.
 */
object ExportDialogs {
    /** Keeps the report's choices (ExportSettings) across a restart of the screen. */
    @JvmField
    val saver: Saver<ExportSettings, Any> = listSaver(
        save = { listOf(it.reportType.name, it.showLabels, it.hideHiddenAnnotations) },
        restore = { ExportSettings(ReportType.valueOf(it[0] as String), it[1] as Boolean, it[2] as Boolean) },
    )

    /**
     * The map's export choices: one button per ExportKind runs [onExport] with it (ActionDispatcher); the switch
     * ([toFile], [onToggle]) saves to a picked file when on, else shares.
     */
    @JvmStatic
    @Composable
    fun exportDialog(document: TileManifest, toFile: Boolean, onToggle: (Boolean) -> Unit, onDismiss: () -> Unit, onExport: (ExportKind) -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(document.title) },
            text = {
                Column {
                    for (kind in ExportKind.entries) {
                        val action = ActionDispatcher(kindActions[kind.ordinal])
                        action.sink = onExport
                        TextButton(onClick = { action.invoke() }) { Text(stringResource(kindLabels[kind.ordinal])) }
                    }
                    switchRow(toFile, onToggle, R.string.export_to_file)
                }
            },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_import)) } },
        )
    }

    /** ActionDispatcher's kind that hands on each ExportKind. */
    private val kindActions = byteArrayOf(10, 11, 6, 7)

    private val kindLabels = intArrayOf(R.string.export_kind_pdf, R.string.export_kind_annotations, R.string.export_kind_map, R.string.export_kind_report)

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

    @Composable
    private fun switchRow(checked: Boolean, onToggle: (Boolean) -> Unit, label: Int) {
        Row(Modifier.toggleable(checked, onValueChange = onToggle).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Switch(checked, null)
            Spacer(Modifier.padding(start = 8.dp))
            Text(stringResource(label))
        }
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

    /** The steps done of all (ProgressBody 1); a bar that runs on while the count is not known yet. */
    @JvmStatic
    @Composable
    fun progress(done: MutableIntState, total: MutableIntState) {
        if (total.intValue > 0) {
            LinearProgressIndicator(progress = { done.intValue.toFloat() / total.intValue }, modifier = Modifier.fillMaxWidth())
        } else {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
