package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.drarotor.offlinemaptiles.R

/** Composable parts of the library backup section (MapScreenKt.FileExportDialog) for its Java callers. */
object ExportDialogParts {
    /** The backup button's label. */
    @JvmField
    val exportButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.backup_button)) }

    /** The result dialog's title. */
    @JvmField
    val resultTitle: @Composable () -> Unit = { Text(stringResource(R.string.backup_done_title)) }

    /** A small muted note under a section. */
    @JvmStatic
    @Composable
    fun hint(text: String) {
        Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    /**
     * Material3 Button as the Java callers call it: shape, colours, elevation and border are only ever
     * null (the defaults); content is a RowScope slot, called through ComposableLambda.
     */
    @JvmStatic
    @Composable
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any) {
        Button(onClick, modifier ?: Modifier, enabled) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }

    /** The result dialog's button: closes the dialog (clears the result's state). */
    @JvmStatic
    @Composable
    fun resultConfirm(result: ExportResult) {
        TextButton(onClick = { result.state.value = null }) { Text(stringResource(R.string.action_close)) }
    }

    /** The result dialog's text: the counts of maps written and skipped. */
    @JvmStatic
    @Composable
    fun resultCounts(exported: MutableIntState, skipped: MutableIntState) {
        Text(stringResource(R.string.backup_done_text, exported.intValue, skipped.intValue))
    }
}
