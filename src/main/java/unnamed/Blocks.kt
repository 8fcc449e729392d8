package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.drarotor.offlinemaptiles.R

/** Button contents of AnnotationHelpers.SelectionBar. */
object Blocks {
    /** "Cancel" (the text button that leaves the selection). */
    @JvmField
    val cancelLabelBlock: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel_import)) }

    /** The delete icon (the icon button that deletes the selection), labelled for accessibility. */
    @JvmField
    val deleteLabelBlock: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.selection_delete)) }

    /** ClickLambdas kind 5: the confirm dialog's "Delete". */
    @JvmStatic
    @Composable
    fun confirmDelete(onConfirm: () -> Any?) {
        androidx.compose.material3.TextButton(onClick = { onConfirm() }) { Text(stringResource(R.string.item_delete)) }
    }
}
