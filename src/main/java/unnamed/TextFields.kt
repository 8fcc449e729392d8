package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import fr.drarotor.offlinemaptiles.R

/** The text fields of PreferenceScreenContent's edit card and the texts of its slots. */
object TextFields {
    /** The first field's label. */
    @JvmField
    val titleLabel: @Composable () -> Unit = { Text(stringResource(R.string.map_info_title)) }

    /** The second (multi-line) field's label. */
    @JvmField
    val textLabel: @Composable () -> Unit = { Text(stringResource(R.string.text_field_label)) }

    /** The dismiss button's text. */
    @JvmField
    val firstButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel_import)) }

    /** The confirm button's text. */
    @JvmField
    val confirmButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_done)) }

    /** KeyboardOptions(imeAction) from ImeAction's int value (6 Next, 7 Done). */
    @JvmStatic
    fun keyboardOptions(imeAction: Int): KeyboardOptions = KeyboardOptions(imeAction = if (imeAction == 6) ImeAction.Next else ImeAction.Done)

    /** OutlinedTextField(value, onValueChange, modifier, label, keyboardOptions, singleLine, maxLines, minLines). */
    @Composable
    @JvmStatic
    fun textField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier,
        label: (@Composable () -> Unit)?,
        keyboardOptions: KeyboardOptions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
    ) {
        OutlinedTextField(
            value, onValueChange, modifier, label = label, keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            singleLine = singleLine, maxLines = maxLines, minLines = minLines,
        )
    }
}
