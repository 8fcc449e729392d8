package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/**
 * The long-press symbol menu of one map (mapId "" = the app's menu): every catalogue symbol with a
 * check box; a tap adds or removes it through ViewerActionLambda kind 2 (into the map's manifest, or
 * into menu_symbols), up to the ten the menu shows. Done runs onBack.
 */
@Composable
fun MapSymbolsScreenContent(mapId: String, prefs: ViewerPreferences, onBack: () -> Unit) {
    val context = LocalContext.current
    val language = LocalConfiguration.current.locales.get(0).language
    val index = remember { ItemIndex.defaultKind.loadSymbols(context) }
    val mapDir = remember(mapId) { if (mapId.isEmpty()) null else FileStorage.mapFile(context, mapId) }
    if (mapDir != null) LaunchedEffect(mapDir) { FileStateCache.loadValue(mapDir) }
    val manifest = remember(mapDir) { mapDir?.let { FileStateCache.getValueCell(it) } }?.collectAsState()?.value
    val appMenu = prefs.menuSymbols.collectAsState().value as List<*>
    // The map's own list; the app's while the map has none (as the viewer reads it).
    val shown = ItemIndex.filterByTags(index, manifest?.menuSymbols ?: appMenu)
    // The theme's surface behind the screen.
    Surface(Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            for (symbol in index.records) {
                val id = (symbol as SymbolDef).id
                val checked = shown.contains(id)
                val toggle = ViewerActionLambda(2.toByte()).also {
                    it.first = shown; it.modified = shown.size >= 10
                    it.second = if (mapDir != null) mapId else null; it.third = prefs; it.fourth = mapDir
                }
                Row(Modifier.fillMaxWidth().clickable { toggle.invoke(id) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = checked, onCheckedChange = { toggle.invoke(id) }, enabled = checked || shown.size < 10)
                    Text(symbol.localizedName(language))
                }
            }
            TextButton(onClick = onBack) { Text(stringResource(R.string.action_done)) }
        }
    }
}
