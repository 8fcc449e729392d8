/*
 * Building blocks for Material 3 settings screens: cards with a switch or a row of filter chips,
 * section titles, and an integer step slider that two settings reuse with fixed bounds. None of
 * these composables keeps state. The caller passes the current value, receives the new one through
 * a callback, and must recompose with it before the control moves.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R
import kotlin.math.roundToInt

/** One on/off setting: icon, title, summary and detail, with a switch that reports the new value. */
@Composable
fun SettingsCard(iconRes: Int, title: String, summary: String, detail: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes accessibility services skip the icon and read the
            // texts.
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            // The weighted column takes the leftover width, so long texts wrap and the switch
            // stays on the card.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(summary, style = MaterialTheme.typography.bodySmall)
                Text(detail, style = MaterialTheme.typography.bodySmall)
            }
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}

/** A heading above a group of settings. */
@Composable
fun SettingsSectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 8.dp))
}

/** A slider over whole steps from min to max; the label shows the current value. */
@Composable
fun SettingsStepSlider(value: Int, min: Int, max: Int, step: Int, label: String, onValueChange: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        // The shown value is clamped to min..max, so an out-of-range stored value still places the
        // thumb. Drag values snap to multiples of step counted from 0: with step 100, a drag to
        // 437 gives 4.37, which rounds to 4 and becomes 400. min should therefore be a multiple of
        // step. step must be nonzero, because steps divides by it in integer arithmetic. steps
        // counts the stops between the ends: for 300..1000 it is 700/100 - 1 = 6, giving 8 values.
        Slider(
            value = value.coerceIn(min, max).toFloat(),
            onValueChange = { onValueChange(((it / step).roundToInt() * step).coerceIn(min, max)) },
            valueRange = min.toFloat()..max.toFloat(),
            steps = (max - min) / step - 1,
        )
    }
}

/** Grid cells per side, 4..20. */
@Composable
fun GridCellsSetting(cells: Int, onChange: (Int) -> Unit) {
    // For 4..20 with step 1, steps is 15, so the slider offers 17 values. The label shows the
    // value passed in, so it changes only once the caller recomposes with the new count.
    SettingsStepSlider(cells, 4, 20, 1, stringResource(R.string.alt_grid_cells, cells), onChange)
}

/** Long-press time in milliseconds, 300..1000 in steps of 100, under its title. */
@Composable
fun LongPressSetting(ms: Int, onChange: (Int) -> Unit) {
    // The title uses the same 12 dp horizontal padding as the slider column, so both start at the
    // same inset.
    Text(stringResource(R.string.settings_long_press_title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 12.dp))
    SettingsStepSlider(ms, 300, 1000, 100, "$ms ms", onChange)
}

/** One choice out of labels: icon, title, subtitle and a chip per label; reports the picked index. */
@Composable
fun SettingsChoiceCard(iconRes: Int, title: String, labels: List<String>, selected: Int, onSelect: (Int) -> Unit, subtitle: String?) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 12.dp))
            }
            // Without a subtitle, no empty line is left.
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
            // FlowRow moves chips onto further lines when the labels don't fit in one row.
            FlowRow {
                labels.forEachIndexed { index, label ->
                    FilterChip(
                        selected = index == selected,
                        onClick = { onSelect(index) },
                        label = { Text(label) },
                        modifier = Modifier.padding(end = 4.dp),
                    )
                }
            }
        }
    }
}
