package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R
import java.io.File

/** Composable bodies of UiHelpers.FileViewer's slots and dialogs (one stored map's screen). */
object ViewerParts {
    /** TopBarContent kind 1: the title bar with its back button. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun topBar(behavior: TopAppBarScrollBehavior, onBack: () -> Unit) {
        TopAppBar(
            title = { Text(stringResource(R.string.list_action_details)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
            scrollBehavior = behavior,
        )
    }

    /** StateButton kind 4: the bottom bar; its button shows and hides the source's pages ([menu]). */
    @JvmStatic
    @Composable
    fun bottomBar(menu: MutableState<Any?>) {
        BottomAppBar {
            TextButton(onClick = { menu.value = menu.value != true }) { Text(stringResource(R.string.page_picker_title)) }
        }
    }

    /** NoticeHostView kind 2: the screen's messages. */
    @JvmStatic
    @Composable
    fun notices(host: SnackbarHostState) {
        SnackbarHost(host)
    }

    /**
     * ViewerBody: the map's header (UiHelpers.StatsHeader: title, tiles on disk, pixels they cover, and
     * the share, export, rename and details buttons), its page, and the source's pages while [menu] is
     * open. The page line asks to draw the map again from its page ([pageDialog] takes the page
     * number); a page picture offers that page ([pageMenu] takes the index and picture).
     */
    @JvmStatic
    @Composable
    fun body(
        padding: PaddingValues, menu: MutableState<Any?>, document: TileManifest, file: File, pages: State<Any?>, onShare: () -> Unit,
        openExport: () -> Unit, onRemove: () -> Unit, renameDialog: MutableState<Any?>, busy: MutableState<Any?>,
        pageMenu: MutableState<Any?>, pageDialog: MutableState<Any?>,
    ) {
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            val tiles = remember(document, file) { File(file, "tiles").walkTopDown().count { it.isFile }.toLong() }
            val actions = arrayListOf(
                ActionItem(R.drawable.ic_share, R.string.viewer_share, false, true, onShare),
                ActionItem(R.drawable.ic_export, R.string.export_dialog_title, true, true, openExport),
                ActionItem(R.drawable.ic_edit, R.string.map_info_rename, false, true) { renameDialog.value = true },
                ActionItem(R.drawable.ic_details, R.string.list_action_details, false, true, onRemove),
            )
            UiHelpers.StatsHeader(document.title, tiles, document.page.pixelWidth.toLong() * document.page.pixelHeight, actions, currentComposer, 0)
            val list = pages.value as List<*>?
            Text(
                stringResource(R.string.page_indicator, document.sourcePage + 1, maxOf(list?.size ?: 1, document.sourcePage + 1)),
                Modifier.fillMaxWidth().clickable { pageDialog.value = document.sourcePage + 1 }.padding(vertical = 12.dp),
            )
            if (busy.value == true) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (menu.value == true) {
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    list?.forEach { item ->
                        val page = item as PageBitmap
                        Column(Modifier.width(120.dp).padding(4.dp).clickable { pageMenu.value = Pair(page.index, page) }) {
                            Image(page.bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth())
                            Text(stringResource(R.string.viewer_page, page.index + 1))
                        }
                    }
                }
            }
        }
    }

    /** PageText kinds 2 and 3: "Page n" ([number] counts from 1). */
    @JvmStatic
    @Composable
    fun pageTitle(number: Int) {
        Text(stringResource(R.string.viewer_page, number))
    }

    /** PageText kind 4: the question of the page dialog. */
    @JvmStatic
    @Composable
    fun redrawQuestion(number: Int) {
        Text(stringResource(R.string.viewer_page_again, number))
    }

    /** PagePreview kind 9: the picture of the offered page. */
    @JvmStatic
    @Composable
    fun pagePreview(page: PageBitmap) {
        Image(page.bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth())
    }

    /** StateButton kinds 5 and 6: "Cancel" hides the page dialog ([state] back to null). */
    @JvmStatic
    @Composable
    fun cancel(state: MutableState<Any?>) {
        TextButton(onClick = { state.value = null }) { Text(stringResource(R.string.cancel_import)) }
    }

    /** ContextClickLambda kind 0's label: draw the map again from its page. */
    @JvmField
    val redrawLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.viewer_page_redraw)) }

    /** ContextClickLambda kind 1's label: draw the map from the offered page. */
    @JvmField
    val usePageLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.viewer_page_use)) }

    /** SharedHelpers.NameDialog: the new name, starting from [title]; "Done" hands it to [onRename]. */
    @JvmStatic
    @Composable
    fun nameDialog(title: String, onDismiss: () -> Unit, onRename: (Any?) -> Any?) {
        val name = remember { mutableStateOf(title) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = { onRename(name.value) }) { Text(stringResource(R.string.item_done)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_import)) } },
            title = { Text(stringResource(R.string.map_info_rename)) },
            text = { OutlinedTextField(value = name.value, onValueChange = { name.value = it }, singleLine = true) },
        )
    }

    /**
     * DetailsSheet: the map's title, id and size on disk, ComposableContent kind 0's rows (its title row,
     * the rename icon, closes the sheet), then the map's north: its field's whole degrees go to [action],
     * SaveFileAction kind 0, which stores them as the declared north and closes the sheet.
     */
    @JvmStatic
    @Composable
    fun detailsSheet(document: TileManifest, onDismiss: () -> Unit, action: (Any?) -> Any?) {
        val context = LocalContext.current
        val size = remember(document) { FileStorage.mapFile(context, document.tileId).walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        val rows = ComposableContent(0)
        rows.captured1 = onDismiss
        rows.captured2 = document.tileId
        rows.captured3 = size
        rows.captured4 = document
        rows.captured5 = context
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.item_done)) } },
            text = {
                Column {
                    Row { rows.invoke(this, currentComposer, 0) }
                    val north = remember { mutableStateOf(if (document.northDeclared) document.northDegrees.toString() else "") }
                    val degrees = north.value.trim().toIntOrNull()
                    OutlinedTextField(
                        value = north.value, onValueChange = { north.value = it }, singleLine = true,
                        label = { Text(stringResource(R.string.details_north)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    )
                    TextButton(onClick = { action(degrees) }, enabled = degrees != null) { Text(stringResource(R.string.details_set_north)) }
                }
            },
        )
    }

    /** ComposableContent kind 0's row: a field's name over its value. */
    @JvmStatic
    @Composable
    fun infoRow(title: String, value: String, modifier: Modifier) {
        Column(modifier) {
            Text(title, style = MaterialTheme.typography.labelMedium)
            Text(value)
        }
    }
}
