/*
 * Builds the library screen's AlertDialogs. manifestDialog and progressDialog are driven by their
 * arguments, while importPrompts and annotationsImport read observable state from the view model
 * or importer and show a dialog only while that state is set. Prompt buttons either call
 * view-model methods directly or go through command, which wraps a ViewerCommand of a given kind
 * as a plain callback. annotationsImport picks a dialog by the type of the TileImporter state, and
 * renderer delegates some texts to one remembered ComposeContentRenderer per kind and state. In
 * annotationsImport every dismissal sets the importer state to null.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Switch
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.pluralStringResource
import kotlinx.coroutines.launch
import fr.drarotor.offlinemaptiles.R

/** The library screen's import and map dialogs. */
object ImportDialogs {
    /** Confirms the deletion of the map [manifest]: "Delete" runs [onConfirm], "Cancel" [onDismiss]. */
    @JvmStatic
    @Composable
    fun manifestDialog(manifest: TileManifest, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        // Both an outside tap or back press and the Cancel button run onDismiss, so the caller
        // sees a single "not deleting" path.
        AlertDialog(
            onDismissRequest = onDismiss,
            icon = { Icon(painterResource(R.drawable.ic_delete), contentDescription = null) },
            title = { Text(stringResource(R.string.item_delete)) },
            text = { Text(manifest.title) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.item_delete)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_import)) } },
        )
    }

    /**
     * While an import is queued or running: a dialog that cannot be dismissed, with the progress
     * (step, tiles) and a "Cancel" button running [onCancel]. Nothing for other states.
     */
    @JvmStatic
    @Composable
    fun progressDialog(status: Any?, onCancel: () -> Unit) {
        // Any other value, null included, returns here, so the dialog disappears as soon as the
        // status leaves the queued, running and progress states.
        if (status !is ImportQueued && status !is ImportRunning && status !is ImportProgress) {
            return
        }
        // onDismissRequest does nothing and the properties block back and outside taps. The only
        // ways out are the Cancel button or a change of status.
        AlertDialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            title = { Text(stringResource(R.string.import_in_progress)) },
            text = {
                Column {
                    // totalAll > 0 guards the division in the progress lambda below. Before tile
                    // counts are known, or with zero tiles, the indeterminate branch shows
                    // instead. For example, 30 of 120 tiles gives progress 0.25.
                    if (status is ImportProgress && status.totalAll > 0) {
                        Text(stringResource(R.string.import_progress, status.current, status.total, status.tilesProcessed, status.totalAll))
                        LinearProgressIndicator(
                            progress = { status.tilesProcessed.toFloat() / status.totalAll },
                            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        )
                    } else {
                        Text(stringResource(R.string.import_preparing))
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 12.dp))
                    }
                }
            },
            confirmButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel_import)) } },
        )
    }

    /**
     * The root's import prompts (DeferredFactory.observe): an archive whose map is already in the
     * library offers to replace it or keep both; a document imported before offers to replace its
     * map; a library backup with maps that already exist offers to skip, replace or keep both of
     * them; a failed import shows its reason. The buttons run ViewerCommand kinds 7-15.
     */
    @JvmStatic
    @Composable
    fun importPrompts(viewModel: LibraryTreeViewModel) {
        // The four checks are independent. If several of these states are set at once, several
        // dialogs are composed, in this order.
        val update = viewModel.infoState.value
        if (update != null) {
            // existsDialog takes, in order, replace (kind 9), keep both (11), cancel (10) and
            // dismiss (8).
            existsDialog(update.type.title, command(viewModel, 9), command(viewModel, 11), command(viewModel, 10), command(viewModel, 8))
        }
        val duplicate = viewModel.dialogState.value
        if (duplicate != null) {
            // A null onCopy hides the keep-both button for a repeated document. Replace is kind
            // 14, cancel 15 and dismiss 13.
            existsDialog(duplicate.existing.title, command(viewModel, 14), null, command(viewModel, 15), command(viewModel, 13))
        }
        val choice = viewModel.listState.value
        if (choice != null) {
            // The message counts the conflicting entries. Dismissal and Cancel both run kind 12,
            // and the three choice buttons pass their ImportConflict straight to
            // confirmLibraryImport; MERGE is not offered here.
            AlertDialog(
                onDismissRequest = command(viewModel, 12),
                text = { Text(stringResource(R.string.import_maps_exist, choice.entries.size)) },
                confirmButton = {
                    Row {
                        TextButton(onClick = { viewModel.confirmLibraryImport(ImportConflict.SKIP) }) { Text(stringResource(R.string.import_skip)) }
                        TextButton(onClick = { viewModel.confirmLibraryImport(ImportConflict.REPLACE) }) { Text(stringResource(R.string.import_replace)) }
                        TextButton(onClick = { viewModel.confirmLibraryImport(ImportConflict.KEEP_BOTH) }) { Text(stringResource(R.string.import_keep_both)) }
                    }
                },
                dismissButton = { TextButton(onClick = command(viewModel, 12)) { Text(stringResource(R.string.cancel_import)) } },
            )
        }
        val error = viewModel.errorState.value
        if (error != null) {
            // The error is read as a ResultState to build the message. Dismissal and Close both
            // run kind 7.
            AlertDialog(
                onDismissRequest = command(viewModel, 7),
                text = { Text(CoroutineUtil.failureMessage(error as ResultState, LocalContext.current)) },
                confirmButton = { TextButton(onClick = command(viewModel, 7)) { Text(stringResource(R.string.action_close)) } },
            )
        }
    }

    /** The view model's import prompt action of ViewerCommand [kind]. */
    private fun command(viewModel: LibraryTreeViewModel, kind: Int): () -> Unit =
        @Suppress("UNCHECKED_CAST")
        (ViewerCommand(0, viewModel, LibraryTreeViewModel::class.java, "importPrompt", "importPrompt()V", 0, kind.toByte()) as () -> Unit)

    /**
     * Shared by both "map exists" prompts. onCancel and onDismiss stay separate so that Cancel and
     * an outside tap can run different commands.
     */
    @Composable
    private fun existsDialog(title: String, onReplace: () -> Unit, onCopy: (() -> Unit)?, onCancel: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { Text(stringResource(R.string.import_map_exists, title)) },
            confirmButton = {
                Row {
                    TextButton(onClick = onReplace) { Text(stringResource(R.string.import_replace)) }
                    if (onCopy != null) {
                        TextButton(onClick = onCopy) { Text(stringResource(R.string.import_keep_both)) }
                    }
                }
            },
            dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel_import)) } },
        )
    }

    /**
     * The annotations import (TileImporter.state), with ComposeContentRenderer's texts: a matched map
     * to confirm, overwriting or merging; several candidate maps to choose from; no matching map; an
     * unreadable file; the written result. Dismissing clears the state.
     */
    @JvmStatic
    @Composable
    fun annotationsImport(importer: TileImporter) {
        // A null state composes nothing. dismiss and close are rebuilt on every composition and
        // shared by the branches below.
        val state = importer.state.value ?: return
        val dismiss = { importer.setState(null) }
        val close = @Composable { TextButton(onClick = dismiss) { Text(stringResource(R.string.action_close)) } }
        // This when has no else branch, so an ImportState of any other type shows no dialog.
        when (state) {
            is ImportReady -> AlertDialog(
                onDismissRequest = dismiss,
                title = { renderer(0, state) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        renderer(1, state)
                        // A toggle builds a fresh ImportReady with only overwrite changed. Setting
                        // it as the state recomposes the dialog with the switch moved. The Switch
                        // has a null onCheckedChange, so the whole row takes the click.
                        Row(Modifier.toggleable(state.overwrite) { importer.setState(ImportReady(state.settings, state.tile, state.group, it, state.count)) }, verticalAlignment = Alignment.CenterVertically) {
                            Switch(state.overwrite, null)
                            Spacer(Modifier.padding(start = 8.dp))
                            renderer(3, state)
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { importer.exportTile(state.overwrite) }) { Text(stringResource(R.string.annotations_import_confirm)) } },
                dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.cancel_import)) } },
            )
            is MultiTileEntry -> AlertDialog(
                onDismissRequest = dismiss,
                title = { Text(stringResource(R.string.annotations_import_choose)) },
                text = {
                    Column {
                        for (map in state.maps) {
                            // The cast lets title and createEntry treat each list element as a
                            // TileManifest.
                            map as TileManifest
                            // The tap launches createEntry in the importer's scope and sets its
                            // result as the state. That replaces this chooser with whichever
                            // dialog the new state selects.
                            TextButton(onClick = { importer.scope.launch { importer.setState(importer.createEntry(state.file, map, state.sameDocument)) } }) { Text(map.title) }
                        }
                    }
                },
                confirmButton = {},
                dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.cancel_import)) } },
            )
            is NoMatch -> AlertDialog(dismiss, close, text = { Text(stringResource(R.string.annotations_import_no_match, state.tileSet.title)) })
            is ImportError -> AlertDialog(dismiss, close, text = { renderer(2, state) })
            is GridCellsEvent -> AlertDialog(
                dismiss,
                close,
                title = { Text(state.map.title) },
                text = {
                    Column {
                        // pluralStringResource gets each count twice: once to pick the plural form
                        // and once as the format argument.
                        Text(pluralStringResource(R.plurals.annotations_import_count, state.cells.total, state.cells.total))
                        Text(pluralStringResource(R.plurals.annotations_import_new, state.cells.added, state.cells.added))
                        Text(pluralStringResource(R.plurals.annotations_import_updated, state.cells.updated, state.cells.updated))
                    }
                },
            )
        }
    }

    @Composable
    private fun renderer(kind: Int, state: ImportState) {
        // Keyed on kind and state, the same renderer is reused until either changes. A new state,
        // such as a toggled ImportReady, gets a fresh renderer holding it.
        val content = remember(kind, state) { ComposeContentRenderer(kind.toByte()).also { it.state = state } }
        content.invoke(currentComposer, 0)
    }
}
