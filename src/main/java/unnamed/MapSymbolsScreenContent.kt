package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/**
 * The long-press symbol menu of one map (mapId "" = the app's menu):
 * CategorizedListLoader lists it (for a map, whether it follows the app's menu; the count of its
 * symbols; then each category with a check box per symbol). A tap adds or removes a symbol through
 * ViewerActionLambda kind 2 (into the map's manifest, or into menu_symbols), up to the ten the menu
 * shows. Done runs onBack.
 */
@Composable
fun MapSymbolsScreenContent(mapId: String, prefs: ViewerPreferences, onBack: () -> Unit) {
    val context = LocalContext.current
    val language = LocalConfiguration.current.locales.get(0).language
    val index = remember { ItemIndex.defaultKind.loadSymbols(context) }
    val density = LocalDensity.current.density
    val renderer = remember(index, density) { SymbolRenderer(density, index) }
    val mapDir = remember(mapId) { if (mapId.isEmpty()) null else FileStorage.mapFile(context, mapId) }
    if (mapDir != null) LaunchedEffect(mapDir) { FileStateCache.loadValue(mapDir) }
    val manifest = remember(mapDir) { mapDir?.let { FileStateCache.getValueCell(it) } }?.collectAsState()?.value
    val appMenu = prefs.menuSymbols.collectAsState().value as List<*>
    // The map's own list; the app's while the map has none (as the viewer reads it).
    val shown = ItemIndex.filterByTags(index, manifest?.menuSymbols ?: appMenu)
    val toggle = ViewerActionLambda(2.toByte()).also {
        it.first = shown; it.modified = shown.size >= 10
        it.second = if (mapDir != null) mapId else null; it.third = prefs; it.fourth = mapDir
    }
    val list = CategorizedListLoader()
    list.defaultKey = if (mapDir != null) mapId else null
    list.index = index
    list.cacheFile = mapDir
    list.items = appMenu
    // A map that follows the app's menu is edited in the app's.
    list.enabled = mapDir == null || manifest?.menuSymbols != null
    list.tags = shown
    list.filterName = language
    list.forceRefresh = shown.size >= 10
    list.next = toggle
    list.sink = renderer
    // The theme's surface behind the screen.
    Surface(Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            LazyColumn(Modifier.weight(1f)) { list.invoke(this) }
            TextButton(onClick = onBack) { Text(stringResource(R.string.action_done)) }
        }
    }
}
