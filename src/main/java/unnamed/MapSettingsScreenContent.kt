package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/**
 * The settings of one map (route "settings:<id>"): the switches a map may set for itself (its own
 * value beats the app default, as the viewer reads them), then the count of its menu symbols,
 * which opens its symbol menu (onSymbols), and Done (onBack).
 */
@Composable
fun MapSettingsScreenContent(mapId: String, prefs: ViewerPreferences, onSymbols: () -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val mapDir = remember(mapId) { FileStorage.mapFile(context, mapId) }
    LaunchedEffect(mapDir) { FileStateCache.loadValue(mapDir) }
    val manifest by remember(mapDir) { FileStateCache.getValueCell(mapDir) }.collectAsState()
    val appMenu = prefs.menuSymbols.collectAsState().value as List<*>
    val index = remember { ItemIndex.defaultKind.loadSymbols(context) }
    val title = manifest?.title ?: ""
    // The theme's surface behind the screen.
    Surface(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Writer kind, key prefix, app default key and value as MapScreenKt.MapContent reads them.
            MapSwitch(context, mapId, title, 0, "manual_rotation", "rotation_enabled", false, R.drawable.ic_rotation, R.string.settings_rotation_title, R.string.settings_rotation_detail)
            MapSwitch(context, mapId, title, 4, "compass", "keep_north", false, R.drawable.ic_compass, R.string.settings_compass_title, R.string.settings_compass_detail)
            MapSwitch(context, mapId, title, 5, "north_up", "default_north_up", false, R.drawable.ic_north_up, R.string.settings_north_up_title, R.string.settings_north_up_detail)
            MapSwitch(context, mapId, title, 2, "grid", "grid_enabled", false, R.drawable.ic_grid, R.string.settings_grid_title, R.string.settings_grid_detail)
            MapSwitch(context, mapId, title, 3, "dark_map", "dark_map_default", false, R.drawable.ic_map_normal, R.string.settings_dark_map_title, R.string.settings_dark_map_detail)
            MapSwitch(context, mapId, title, 1, "zoom_buttons", "default_zoom_buttons", true, R.drawable.ic_zoom_buttons, R.string.settings_zoom_buttons_title, R.string.settings_zoom_buttons_detail)
            // The symbols of the map's menu (the app's menu while the map has none of its own).
            AnnotationHelpers.NumberBadge(ItemIndex.filterByTags(index, manifest?.menuSymbols ?: appMenu).size, onSymbols, currentComposer, 0)
            TextButton(onClick = onBack) { Text(stringResource(R.string.action_done)) }
        }
    }
}

/** One per-map switch: read through BoxComponents.readBoolean, written by ViewerPreferenceWriter. */
@Composable
private fun MapSwitch(context: Context, mapId: String, mapTitle: String, kind: Int, prefix: String, globalKey: String, default: Boolean, icon: Int, titleId: Int, detailId: Int) {
    val state = remember(mapId) { mutableStateOf(BoxComponents.readBoolean(context, prefix, mapId, globalKey, default)) }
    val writer = remember(state) {
        ViewerPreferenceWriter(kind.toByte()).also { it.context = context; it.mapId = mapId; it.state = state }
    }
    SettingsCard(icon, stringResource(titleId), mapTitle, stringResource(detailId), state.value) { writer.invoke(it) }
}
