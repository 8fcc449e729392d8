package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/**
 * The app settings screen (route "prefs"): the viewer defaults (MapSettingsContent), the symbol
 * settings (SymbolPreferencesContent), theme, language and sort order (ComposableContent kind 2) and
 * the library backup (MapScreenKt.FileExportDialog, whose failures show in the snackbar host), one
 * below the other in a scrolling column under the screen's title. onRecentSymbols is what the symbol
 * menu's count card (the count of menu_symbols) runs.
 */
@Composable
fun PrefsScreenContent(prefs: ViewerPreferences, onRecentSymbols: () -> Unit) {
    val context = LocalContext.current
    val mapContent = MapSettingsContent()
    mapContent.mapState = prefs
    mapContent.keepScreenOnState = prefs.keepScreenOn.collectAsState()
    mapContent.volumeZoomState = prefs.volumeZoom.collectAsState()
    mapContent.stylusModeState = prefs.stylusMode.collectAsState()
    mapContent.manualRotationState = prefs.rotationEnabled.collectAsState()
    mapContent.compassState = prefs.keepNorth.collectAsState()
    mapContent.northUpState = prefs.defaultNorthUp.collectAsState()
    mapContent.gridState = prefs.gridEnabled.collectAsState()
    mapContent.gridCellsState = prefs.gridCells.collectAsState()
    mapContent.darkMapState = prefs.darkMapDefault.collectAsState()
    mapContent.zoomButtonsState = prefs.defaultZoomButtons.collectAsState()
    val symbolContent = SymbolPreferencesContent()
    symbolContent.context = context
    symbolContent.onChange = onRecentSymbols
    symbolContent.settings = prefs
    symbolContent.recentSymbols = prefs.menuSymbols.collectAsState()
    symbolContent.showRecent = prefs.showRecentSymbols.collectAsState()
    symbolContent.longPressMs = prefs.longPressMs.collectAsState()
    symbolContent.textSize = prefs.annotationTextSize.collectAsState()
    symbolContent.symbolNotes = prefs.symbolNotes.collectAsState()
    val messages = remember { SnackbarHostState() }
    // The theme's surface behind the screen (and its text colour for what draws none of its own).
    Surface(Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(stringResource(R.string.settings_title), style = MaterialTheme.typography.headlineSmall)
                mapContent.invoke(this, currentComposer, 0)
                symbolContent.invoke(this, currentComposer, 0)
                AnnotationHelpers.LocalePicker(prefs, currentComposer, 0)
                MapScreenKt.FileExportDialog(messages, currentComposer, 0)
            }
            SnackbarHost(messages, Modifier.align(Alignment.BottomCenter))
        }
    }
}
