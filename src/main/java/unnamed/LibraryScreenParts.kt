package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/** Composable bodies of the library screen's merged lambdas (PaletteEffect.libraryScreen's slots). */
object LibraryScreenParts {
    /** LabelRowContent kind 0: a label indented by [index] levels (folder depth in the move dialog). */
    @JvmStatic
    @Composable
    fun labelRow(index: Int, label: String) {
        Text(label, modifier = Modifier.padding(start = (16 + 16 * index).dp, end = 16.dp, top = 12.dp, bottom = 12.dp))
    }

    /**
     * The map the view model asks to open once its import ends (PendingMapTask's OpenMapEvent in
     * [LibraryTreeViewModel.notice]: the sample map) is handed to [onOpen] (the viewer), once.
     */
    @JvmStatic
    @Composable
    fun openPendingMap(viewModel: LibraryTreeViewModel, onOpen: (Any?) -> Any?) {
        val notice = viewModel.notice.collectAsState().value
        LaunchedEffect(notice) {
            if (notice is OpenMapEvent && viewModel.mutableNotice.compareAndSet(notice, null)) {
                onOpen(notice.mapId)
            }
        }
    }

    /** TopBarContent kind 7: the import button ([onImport]: ContinuationTask kind 14). Tip target fab. */
    @JvmStatic
    @Composable
    fun importButton(onImport: () -> Unit, tips: MutableState<ListHelpTargets>) {
        FloatingActionButton(
            onClick = onImport,
            modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(2, it.boundsInWindow()) },
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(painterResource(R.drawable.ic_import), contentDescription = null, tint = Color.Unspecified)
                Text(stringResource(R.string.list_action_import), style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /** PaletteDetailsContent kind 0: the text and buttons of a map card; records tip targets card (the whole card) and tune. */
    @JvmStatic
    @Composable
    fun fileCardContent(
        scope: ColumnScope,
        manifest: TileManifest,
        details: String,
        onDetails: () -> Unit,
        onDelete: () -> Unit,
        cardBounds: MutableState<Rect?>,
        buttonBounds: MutableState<Rect?>,
    ) {
        // The title's column, the card's row and the card's own column: the last fills the card.
        Text(manifest.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.onGloballyPositioned {
            cardBounds.value = it.parentLayoutCoordinates?.parentLayoutCoordinates?.parentLayoutCoordinates?.boundsInWindow()
        })
        Text(details, style = MaterialTheme.typography.bodySmall)
        // The details button (tip target tune) ends the row at the card's right edge, where its tip points.
        Row(modifier = with(scope) { Modifier.align(Alignment.End) }) {
            IconButton(onClick = onDelete) { Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.item_delete), tint = Color.Unspecified) }
            IconButton(onClick = onDetails, modifier = Modifier.onGloballyPositioned { buttonBounds.value = it.boundsInWindow() }) {
                Icon(painterResource(R.drawable.ic_details), contentDescription = stringResource(R.string.list_action_details), tint = Color.Unspecified)
            }
        }
    }

    /**
     * ItemScopeLambda kind 2: the body of a folder card: its name (in the primary colour when
     * [selected]) and map count, with rename ([onRename]) and delete ([onDelete]) buttons that get the entry.
     */
    @JvmStatic
    @Composable
    fun folderCardBody(scope: ColumnScope, entry: FolderEntry, selected: Boolean, onRename: (Any?) -> Any?, onDelete: (Any?) -> Any?) {
        Text(entry.folder.name, style = MaterialTheme.typography.titleMedium, color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified)
        Text(entry.fileCount.toString(), style = MaterialTheme.typography.bodySmall)
        Row {
            IconButton(onClick = { onRename(entry) }) { Icon(painterResource(R.drawable.ic_edit), contentDescription = stringResource(R.string.map_info_rename), tint = Color.Unspecified) }
            IconButton(onClick = { onDelete(entry) }) { Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.item_delete), tint = Color.Unspecified) }
        }
    }

    /** A vertical gap of [height] dp (the library's empty state). */
    @JvmStatic
    @Composable
    fun spacer(height: Float) {
        Spacer(Modifier.height(height.dp))
    }

    /** The empty library's button: imports the sample map ([onClick]: ViewerCommand kind 16). */
    @JvmStatic
    @Composable
    fun sampleButton(onClick: () -> Unit) {
        Button(onClick = onClick) { Text(stringResource(R.string.viewer_tutor_name)) }
    }

    /** A button of the library's bottom row: the drawable [icon] with its [label] below it. */
    @JvmStatic
    @Composable
    fun toolButton(icon: Int, label: String, modifier: Modifier, onClick: () -> Unit) {
        Column(modifier.widthIn(min = 46.dp).width(IntrinsicSize.Min).clickable(onClick = onClick).padding(vertical = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painterResource(icon), contentDescription = null, tint = Color.Unspecified)
            Text(label, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center, maxLines = 2)
        }
    }
}
