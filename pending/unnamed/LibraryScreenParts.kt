package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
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

    /** LoaderContent kind 1: the snackbar host of the screen. */
    @JvmStatic
    @Composable
    fun snackbars(state: SnackbarHostState) {
        SnackbarHost(state)
    }

    /** TopBarContent kind 7: the import button; the import goes into [folder] (null = root). Tip target 3. */
    @JvmStatic
    @Composable
    fun importButton(viewModel: LibraryTreeViewModel, folder: String?, onImport: () -> Unit, tips: MutableState<FilterState>) {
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

    /** PaletteDetailsContent kind 0: the text and buttons of a map card; records tip targets 1 and 2. */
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
     * PaletteDetailsContent kind 1: move-up and move-down buttons of [entry]. A move saves the shown
     * order with the entry moved; outside the manual order it first switches to it ([onSortOrder]
     * gets the MANUAL ordinal).
     */
    @JvmStatic
    @Composable
    fun reorderButtons(entry: TreeEntry, viewModel: LibraryTreeViewModel, shown: List<TreeEntry>, folder: String?, sortOrder: MapSortOrder, onSortOrder: (Any?) -> Any?) {
        val keys = shown.map { it.getKey() }
        val index = keys.indexOf(entry.getKey())
        fun move(delta: Int) {
            if (sortOrder != MapSortOrder.MANUAL) {
                onSortOrder(MapSortOrder.MANUAL.ordinal)
            }
            val target = index + delta
            // moving down puts the entry before the one after its neighbour
            val anchor = if (delta < 0) keys[target] else keys.getOrNull(target + 1)
            viewModel.reorder(entry.getKey(), folder, anchor, keys)
        }
        Row {
            if (index > 0) {
                TextButton(onClick = { move(-1) }) { Text(stringResource(R.string.item_move_up)) }
            }
            if (index >= 0 && index < keys.size - 1) {
                TextButton(onClick = { move(1) }) { Text(stringResource(R.string.item_move_down)) }
            }
        }
    }

    /**
     * TreeScreenContent: the body of the library screen. The current folder's name with a way back
     * up, the new-folder button, then the folders and maps of [entries]; a folder row opens the
     * folder and offers rename, move and delete, a map card opens the map ([onOpen]) and offers its
     * settings ([onAction]), move and delete.
     */
    @JvmStatic
    @Composable
    fun treeScreen(
        padding: PaddingValues,
        entries: List<TreeEntry>?,
        folder: String?,
        onOpen: (Any?) -> Any?,
        onAction: (Any?) -> Any?,
        onReorder: @Composable (TreeEntry) -> Unit,
        tree: State<LibraryTree>,
        tips: MutableState<FilterState>,
        manifestState: MutableState<Any?>,
        folderState: MutableState<Any?>,
        renameState: MutableState<Any?>,
        deleteState: MutableState<Any?>,
        moveState: MutableState<Any?>,
        createFolderState: MutableState<Any?>,
        onPrefs: () -> Unit,
        onAbout: () -> Unit,
    ) {
        val current = if (folder == null) null else tree.value.findFolder(folder)
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    current?.name ?: stringResource(R.string.library_root),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f).padding(8.dp),
                )
                IconButton(onClick = { createFolderState.value = true }, modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(3, it.boundsInWindow()) }) {
                    Icon(painterResource(R.drawable.ic_new_folder), contentDescription = stringResource(R.string.list_action_new_folder))
                }
                IconButton(onClick = onPrefs, modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(5, it.boundsInWindow()) }) {
                    Icon(painterResource(R.drawable.ic_tune_rounded), contentDescription = null)
                }
                IconButton(onClick = onAbout, modifier = Modifier.onGloballyPositioned { tips.value = tips.value.with(6, it.boundsInWindow()) }) {
                    Icon(painterResource(R.drawable.ic_details), contentDescription = null)
                }
            }
            if (current != null) {
                val parentName = current.parentId?.let { tree.value.findFolder(it)?.name } ?: stringResource(R.string.library_root)
                TextButton(onClick = { folderState.value = tree.value.findFolder(current.parentId ?: "")?.id }) {
                    Text(stringResource(R.string.folder_back_to, parentName))
                }
            }
            if (entries != null && entries.isEmpty()) {
                Column(Modifier.fillMaxWidth().padding(24.dp)) {
                    if (folder == null) {
                        Text(stringResource(R.string.list_empty_title), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.list_empty_text))
                    } else {
                        Text(stringResource(R.string.tree_empty))
                    }
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(entries ?: emptyList(), key = { it.getKey() }) { entry ->
                    when (entry) {
                        is FolderEntry -> Card(onClick = { folderState.value = entry.folder.id }, modifier = Modifier.fillMaxWidth()) {
                            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                Icon(painterResource(R.drawable.ic_folder), contentDescription = null)
                                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                                    Text(entry.folder.name, style = MaterialTheme.typography.titleMedium)
                                    Text(entry.fileCount.toString(), style = MaterialTheme.typography.bodySmall)
                                }
                                IconButton(onClick = { renameState.value = entry.folder.id }) {
                                    Icon(painterResource(R.drawable.ic_edit), contentDescription = stringResource(R.string.map_info_rename))
                                }
                                IconButton(onClick = { moveState.value = entry }) { Icon(painterResource(R.drawable.ic_move_down), contentDescription = null) }
                                IconButton(onClick = { deleteState.value = entry.folder.id }) {
                                    Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.item_delete))
                                }
                            }
                            onReorder(entry)
                        }
                        is FileEntry -> {
                            val manifest = entry.item.manifest
                            val first = entries?.firstOrNull { it is FileEntry } == entry
                            PaletteEffect.b(
                                entry.item,
                                if (first) TipTargets(tips) else null,
                                { onAction(manifest.tileId) },
                                { manifestState.value = manifest },
                                { onOpen(manifest.tileId) },
                                androidx.compose.runtime.currentComposer,
                                0,
                            )
                            Row {
                                TextButton(onClick = { moveState.value = entry }) { Icon(painterResource(R.drawable.ic_move_down), contentDescription = null) }
                                onReorder(entry)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Renderer of the first map card: puts its title and button bounds into tip targets 1 and 2. */
class TipTargets(private val tips: MutableState<FilterState>) : (Any?, Any?) -> Any? {
    override fun invoke(title: Any?, buttons: Any?): Any? {
        tips.value = tips.value.with(0, title as Rect).with(1, buttons as Rect)
        return Unit
    }
}
