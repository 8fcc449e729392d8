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

    /** AnnotationCard's visibility toggle while shown: hides it. */
    @JvmField
    val hideIconBlock: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_visibility), contentDescription = stringResource(R.string.visibility_hide)) }

    /** AnnotationCard's visibility toggle while faded: shows it again. */
    @JvmField
    val showIconBlock: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_annotations_hidden), contentDescription = stringResource(R.string.visibility_show)) }

    /** AnnotationCard's more button: the annotation's details. */
    @JvmField
    val moreIconBlock: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_details), contentDescription = stringResource(R.string.annotation_details)) }

    /** ClickLambdas kind 5: the confirm dialog's "Delete". */
    @JvmStatic
    @Composable
    fun confirmDelete(onConfirm: () -> Any?) {
        androidx.compose.material3.TextButton(onClick = { onConfirm() }) { Text(stringResource(R.string.item_delete)) }
    }
}
