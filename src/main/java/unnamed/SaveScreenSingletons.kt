package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.drarotor.offlinemaptiles.R

/** The export dialog's (DocumentSaveKt.SaveDocumentContent) texts and body. */
object SaveScreenSingletons {
    /** The dialog's title. */
    @JvmField
    val exportDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.export_dialog_title)) }

    /** The close button's text. */
    @JvmField
    val closeText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_close)) }

    /**
     * The dialog's body (PrintableConfig 0): the switch between saving to a picked file (on) and
     * sharing (off), then a button per ExportKind offered, each handing its kind to [onExport]
     * (ActionDispatcher 10, 11, 6, 7). Nothing but the switch shows until the map's folder is read.
     */
    @Composable
    @JvmStatic
    fun choices(toFile: Boolean, onToFile: (Boolean) -> Unit, onExport: (ExportKind) -> Unit, offered: State<List<ExportKind>?>) {
        Column {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.export_to_file), Modifier.weight(1f))
                Switch(toFile, onToFile)
            }
            for (kind in offered.value.orEmpty()) {
                val action = ActionDispatcher(
                    when (kind) {
                        ExportKind.PDF -> 10
                        ExportKind.ANNOTATIONS -> 11
                        ExportKind.MAP -> 6
                        ExportKind.REPORT -> 7
                    },
                )
                action.sink = onExport
                TextButton({ action.invoke() }) {
                    Text(
                        stringResource(
                            when (kind) {
                                ExportKind.PDF -> R.string.export_kind_pdf
                                ExportKind.ANNOTATIONS -> R.string.help_viewer_label_5
                                ExportKind.MAP -> R.string.export_kind_map
                                ExportKind.REPORT -> R.string.report_cover_heading
                            },
                        ),
                    )
                }
            }
        }
    }
}
