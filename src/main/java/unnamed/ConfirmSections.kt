package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.drarotor.offlinemaptiles.R

/** Slots of the viewer's confirmation dialog (ComposeUtils3.stopPreparingDialog). */
object ConfirmSections {
    /** The question: the next zoom level is still being prepared. */
    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.confirm_stop_preparing)) }

    @JvmStatic
    @Composable
    fun button(onClick: () -> Unit, label: Int) {
        TextButton(onClick = onClick) { Text(stringResource(label)) }
    }
}
