package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/** Composable bodies of the library screen's merged lambdas (PaletteEffect.c's slots). */
object LibraryScreenParts {
    /** LabelRowContent kind 0: a label indented by [index] levels (folder depth in the move dialog). */
    @JvmStatic
    @Composable
    fun labelRow(index: Int, label: String) {
        Text(label, modifier = Modifier.padding(start = (16 + 16 * index).dp, end = 16.dp, top = 12.dp, bottom = 12.dp))
    }

    /** TopBarContent kind 7: the import button; the import goes into [folder] (null = root). Tip target fab. */
    @JvmStatic
    @Composable
    fun importButton(viewModel: LibraryTreeViewModel, folder: String?, onImport: () -> Unit, tips: MutableState<ListHelpTargets>) {
        ExtendedFloatingActionButton(
            onClick = {
                viewModel.selectedFolder = folder
                onImport()
            },
            icon = { Icon(painterResource(R.drawable.ic_import), contentDescription = null) },
            text = { Text(stringResource(R.string.list_action_import)) },
            modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(2, it.boundsInWindow()) },
        )
    }

    /** PaletteDetailsContent kind 0: the text and buttons of a map card; records tip targets card and tune. */
    @JvmStatic
    @Composable
    fun fileCardContent(
        scope: ColumnScope,
        manifest: TileManifest,
        details: String,
        onDetails: () -> Unit,
        onDelete: () -> Unit,
        titleBounds: MutableState<Rect?>,
        buttonBounds: MutableState<Rect?>,
    ) {
        Text(manifest.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.onGloballyPositioned { titleBounds.value = it.boundsInWindow() })
        Text(details, style = MaterialTheme.typography.bodySmall)
        Row(modifier = Modifier.onGloballyPositioned { buttonBounds.value = it.boundsInWindow() }) {
            IconButton(onClick = onDetails) { Icon(painterResource(R.drawable.ic_details), contentDescription = stringResource(R.string.list_action_details)) }
            IconButton(onClick = onDelete) { Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.item_delete)) }
        }
    }

    /**
     * ItemScopeLambda kind 2: the body of a folder card: its name (in the primary colour when
     * [selected]) and map count, with rename ([onRename]) and move ([onMove]) buttons that get the entry.
     */
    @JvmStatic
    @Composable
    fun folderCardBody(scope: ColumnScope, entry: FolderEntry, selected: Boolean, onRename: (Any?) -> Any?, onMove: (Any?) -> Any?) {
        Text(entry.folder.name, style = MaterialTheme.typography.titleMedium, color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified)
        Text(entry.fileCount.toString(), style = MaterialTheme.typography.bodySmall)
        Row {
            IconButton(onClick = { onRename(entry) }) { Icon(painterResource(R.drawable.ic_edit), contentDescription = stringResource(R.string.map_info_rename)) }
            IconButton(onClick = { onMove(entry) }) { Icon(painterResource(R.drawable.ic_move_down), contentDescription = null) }
        }
    }

    /**
     * TreeScreenContent: the body of the library screen: the current folder's name with the
     * new-folder, settings, about and help buttons (tip targets folder, prefs, about, help; help shows the tips), then the library list
     * (ComposeUtils.BreadcrumbBar) of [entries] once they are loaded. A folder card opens the
     * folder and offers rename and move; a map card opens the map ([onOpen] gets its id) and offers
     * its settings ([onAction]) and delete; a tap on an entry's drag handle offers the move dialog,
     * a drag drops it through [onDrop] (entry, DropTarget).
     */
    @JvmStatic
    @Composable
    fun listScreen(
        padding: PaddingValues,
        entries: List<TreeEntry>?,
        folder: String?,
        tree: LibraryTree,
        onOpen: (Any?) -> Any?,
        onAction: (Any?) -> Any?,
        onDrop: (Any?, Any?) -> Any?,
        tips: MutableState<ListHelpTargets>,
        manifestState: MutableState<Any?>,
        folderState: MutableState<Any?>,
        renameState: MutableState<Any?>,
        moveState: MutableState<Any?>,
        createFolderState: MutableState<Any?>,
        onPrefs: () -> Unit,
        onAbout: () -> Unit,
        tipsVisible: MutableState<Boolean>,
    ) {
        val current = if (folder == null) null else tree.findFolder(folder)
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize()) {
                Text(
                    current?.name ?: stringResource(R.string.library_root),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(16.dp),
                )
                if (entries != null) {
                    val firstCard = remember(tips) { TipTargets(tips) }
                    ComposeUtils.BreadcrumbBar(
                        entries, tree, folder, (entries.firstOrNull { it is FileEntry } as FileEntry?)?.item?.manifest?.tileId, firstCard,
                        { e: Any? -> onAction((e as FileEntry).item.manifest.tileId) },
                        { e: Any? -> renameState.value = (e as FolderEntry).folder.id },
                        { e: Any? -> manifestState.value = (e as FileEntry).item.manifest },
                        { id: Any? -> folderState.value = id },
                        { e: Any? -> moveState.value = e },
                        { e: Any? -> onOpen((e as FileEntry).item.manifest.tileId) },
                        { e: Any? -> moveState.value = e },
                        onDrop,
                        currentComposer,
                        0,
                    )
                }
            }
            // The screen's buttons sit at the bottom, beside the import button (the tips label them from below).
            Row(Modifier.align(Alignment.BottomStart).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { createFolderState.value = true }, modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(5, it.boundsInWindow()) }) {
                    Icon(painterResource(R.drawable.ic_new_folder), contentDescription = stringResource(R.string.list_action_new_folder))
                }
                IconButton(onClick = onPrefs, modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(3, it.boundsInWindow()) }) {
                    Icon(painterResource(R.drawable.ic_tune_rounded), contentDescription = null)
                }
                IconButton(onClick = onAbout, modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(4, it.boundsInWindow()) }) {
                    Icon(painterResource(R.drawable.ic_details), contentDescription = null)
                }
                IconButton(onClick = { tipsVisible.value = true }, modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(6, it.boundsInWindow()) }) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
            }
        }
    }
}

/** Renderer of the first map card: puts its title and button bounds into tip targets card and tune. */
class TipTargets(private val tips: MutableState<ListHelpTargets>) : (Any?, Any?) -> Any? {
    override fun invoke(title: Any?, buttons: Any?): Any? {
        tips.value = tips.value.with(0, title as Rect).with(1, buttons as Rect)
        return Unit
    }
}
