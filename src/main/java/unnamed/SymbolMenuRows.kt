package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R
import java.io.File

/**
 * A map's menu follows the app's (switch on) or is its own (off): off stores a copy of the app's
 * menu in the map's manifest to edit, on drops the map's list.
 */
@Composable
fun UseDefaultRow(mapDir: File, index: ItemIndex, appMenu: List<*>, editable: Boolean) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.symbol_menu_use_default), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        Switch(checked = !editable, onCheckedChange = { useDefault ->
            val update = ListUpdateLambda(5.toByte())
            update.list = if (useDefault) null else ListSorter.plus(ItemIndex.filterByTags(index, appMenu), "v2")
            @Suppress("UNCHECKED_CAST")
            FileStateCache.updateValue(mapDir, update as (TileManifest) -> TileManifest?)
        })
    }
}

/** How many symbols the menu holds. */
@Composable
fun ChosenHeader(chosen: List<*>) {
    Text(stringResource(R.string.badge_count, chosen.size), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
}

/** A category's name in language. */
@Composable
fun CategoryHeader(category: SymbolCategory, language: String) {
    val name = (category.names[language] ?: category.names["en"] ?: category.id) as String
    Text(name, Modifier.padding(top = 12.dp, bottom = 4.dp), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
}

/** One symbol, drawn and named, checked while in the menu; a full menu takes no more. */
@Composable
fun SymbolRow(symbol: SymbolDef, chosen: List<*>, editable: Boolean, full: Boolean, toggle: (Any?) -> Any?, renderer: SymbolRenderer, language: String) {
    val checked = chosen.contains(symbol.id)
    val enabled = editable && (checked || !full)
    Row(Modifier.fillMaxWidth().clickable(enabled) { toggle(symbol.id) }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { toggle(symbol.id) }, enabled = enabled)
        Canvas(Modifier.size(32.dp)) {
            drawIntoCanvas { SymbolRenderer.drawDefault(renderer, it.nativeCanvas, symbol.id, size.width / 2, size.height / 2) }
        }
        Text(symbol.localizedName(language), Modifier.padding(start = 8.dp))
    }
}
