/*
 * Wraps Material3's AlertDialog for Java callers. Loosely typed slot arguments go through
 * composableSlot, and a packed colour of 0 falls back to the matching AlertDialogDefaults colour.
 * A null modifier becomes Modifier and null properties become a default DialogProperties. Two
 * ready-made slots give the delete title and the delete icon.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import fr.drarotor.offlinemaptiles.R

/** Material3 AlertDialog for Java callers (colours as packed longs, 0 = the default; slots are composable function values). */
object AlertDialogs {
    /** The "Delete" title of a confirmation dialog. */
    @JvmField
    val deleteTitle: @Composable () -> Unit = { Text(stringResource(R.string.item_delete)) }

    /** The delete icon shown as a confirmation dialog's text. */
    @JvmField
    val deleteIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_delete), contentDescription = null) }

    @JvmStatic
    @Composable
    fun alertDialog(
        onDismissRequest: () -> Unit,
        confirmButton: Any,
        modifier: Modifier?,
        dismissButton: Any?,
        title: Any?,
        text: Any?,
        icon: Any?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        properties: DialogProperties?,
    ) {
        // 0L means unset and yields the default colour; any other value is read as the packed bits
        // of a Color, through Color(value.toULong()).
        fun color(value: Long, default: Color) = if (value == 0L) default else Color(value.toULong())
        // Only confirmButton is required: the !! throws if composableSlot returns null for it. The
        // other slots may stay null, and AlertDialog then leaves those parts out.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = composableSlot(confirmButton)!!,
            modifier = modifier ?: Modifier,
            dismissButton = composableSlot(dismissButton),
            icon = composableSlot(icon),
            title = composableSlot(title),
            text = composableSlot(text),
            containerColor = color(containerColor, AlertDialogDefaults.containerColor),
            iconContentColor = color(iconContentColor, AlertDialogDefaults.iconContentColor),
            titleContentColor = color(titleContentColor, AlertDialogDefaults.titleContentColor),
            textContentColor = color(textContentColor, AlertDialogDefaults.textContentColor),
            properties = properties ?: DialogProperties(),
        )
    }
}
