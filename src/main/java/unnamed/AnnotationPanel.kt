package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/**
 * The viewer's annotation panel (ResultUtil.mapLayers): while the panel is open, one label per
 * annotation (its text, else its symbol); a tap centres the map on the annotation and closes the
 * panel. A drawing's colour can be chosen; each annotation can be deleted, or hidden (kept in the
 * map's hidden_annotations_<id> set, which the report leaves out). A query narrows the list to the
 * annotations whose text or symbol holds it, accents aside (AnnotationFilter.DIACRITICS_PATTERN);
 * chips narrow it to the annotations placed today and to the chosen types (AnnotationFilter).
 * A long press selects annotations; the selection bar deletes them after a confirmation. Details
 * opens a dialog that edits an annotation's text and details.
 * The head adds a dated stamp at the map's centre and undoes the last change the view model
 * offers undo for. The expanded panel takes the full height. A text draft (ComposeLambda2's
 * long-press menu) asks for its note instead.
 */
@Composable
fun AnnotationPanel(panel: PanelState, onPanelChange: (PanelState) -> Unit, map: MapView?, viewModel: AnnotationStateHolder, annotations: List<*>) {
    if (!panel.isOpen) {
        return
    }
    if (panel is TextDraft) {
        // The note of a point picked in the long-press menu; Done places it there.
        var note by remember(panel) { mutableStateOf("") }
        Surface(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(note, { note = it }, Modifier.weight(1f).padding(horizontal = 16.dp), singleLine = true)
                TextButton(onClick = {
                    viewModel.recordPlacement(panel.symbol, panel.x, panel.y, note, panel.scale, "")
                    onPanelChange(PanelState.CLOSED)
                }) { Text(stringResource(R.string.item_done)) }
            }
        }
        return
    }
    val state by viewModel.stateFlow.collectAsState()
    val undo = (state as AnnotationState).undo
    // A long press starts a selection (AnnotationHelpers.SelectionBar); its delete asks first (MapScreenKt.ButtonRow).
    var selected by remember { mutableStateOf(emptySet<String>()) }
    var confirm by remember { mutableStateOf(false) }
    if (confirm) {
        MapScreenKt.ButtonRow(selected.size, {
            val ids = selected
            viewModel.updateState(PlacementKind.DELETED) { list -> (list as List<*>).filter { (it as Annotation).id !in ids } }
            selected = emptySet()
            confirm = false
            Unit
        }, { confirm = false; Unit }, currentComposer, 0)
    }
    // The editing dialog of UiHelpers.ItemRow (its Panel content is not in the files): the note and its
    // details; Done keeps them, Delete removes the annotation.
    var editing by remember { mutableStateOf<Annotation?>(null) }
    editing?.let { item ->
        var text by remember(item) { mutableStateOf(item.text) }
        var details by remember(item) { mutableStateOf(item.details) }
        AlertDialog(
            onDismissRequest = { editing = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.updateState(null) { list ->
                        (list as List<*>).map { if ((it as Annotation).id == item.id) Annotation.`copy$default`(it, 0f, 0f, text, 0f, null, 0, false, System.currentTimeMillis(), details, null, 0L, false, 0x73cc) else it }
                    }
                    editing = null
                }) { Text(stringResource(R.string.item_done)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    viewModel.updateState(PlacementKind.DELETED) { list -> (list as List<*>).filter { (it as Annotation).id != item.id } }
                    editing = null
                }) { Text(stringResource(R.string.item_delete)) }
            },
            text = {
                Column {
                    TextField(text, { text = it }, singleLine = true)
                    TextField(details, { details = it }, Modifier.testTag("annotation_details"), label = { Text(stringResource(R.string.annotation_details)) })
                }
            },
        )
    }
    var filter by remember { mutableStateOf(AnnotationFilter("", LinkedHashSet<String>(), false)) }
    val hiddenKey = "hidden_annotations_" + viewModel.title
    val prefs = viewModel.app.getSharedPreferences("viewer_state", 0)
    var hidden by remember(hiddenKey) { mutableStateOf(prefs.getStringSet(hiddenKey, null) ?: emptySet<String>()) }
    fun plain(text: String) = AnnotationFilter.DIACRITICS_PATTERN.replace(java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD), "").lowercase()
    val all = annotations.filterIsInstance<Annotation>()
    val today = java.time.LocalDate.now()
    val shown = all.filter {
        plain(it.text + " " + (it.symbolId ?: "")).contains(plain(filter.query.trim())) &&
            (filter.types.isEmpty() || it.symbolId in filter.types) &&
            (!filter.today || java.time.Instant.ofEpochMilli(it.placedAt).atZone(java.time.ZoneId.systemDefault()).toLocalDate() == today)
    }
    val size = if (panel is ExpandedPanel) Modifier.fillMaxHeight() else Modifier.heightIn(max = 280.dp)
    Surface(Modifier.fillMaxWidth().then(size)) {
        LazyColumn {
            item {
                if (selected.isNotEmpty()) {
                    AnnotationHelpers.SelectionBar(selected.size, { selected = emptySet(); Unit }, { confirm = true; Unit }, currentComposer, 0)
                }
                Row {
                    TextButton(onClick = {
                        if (map != null) {
                            viewModel.addDatedStamp(map.camera.unprojectX(map.width / 2f, map.height / 2f), map.camera.unprojectY(map.width / 2f, map.height / 2f))
                        }
                    }) { Text(stringResource(R.string.luna_badgecode_cached_storage_banner)) }
                    if (undo != null) {
                        // The list as it was before the change comes back; no undo is offered for that.
                        TextButton(onClick = { viewModel.updateState(null) { undo.before } }) { Text(stringResource(R.string.annotation_undo)) }
                    }
                }
                TextField(filter.query, { filter = AnnotationFilter.copy(filter, it, null, false, 6) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp), singleLine = true)
                // Today (TaskDispatcher kind 7 flips it), then the map's annotation types when it has two or more.
                val types = all.mapNotNull { it.symbolId }.distinct()
                Row(Modifier.padding(horizontal = 16.dp)) {
                    FilterChip(filter.today, { TaskDispatcher(7).apply { primary = { f: Any? -> filter = f as AnnotationFilter }; secondary = filter }.invoke() }, { Text(stringResource(R.string.annotation_filter_today)) })
                    if (types.size >= 2) {
                        types.forEach { type ->
                            FilterChip(type in filter.types, {
                                filter = AnnotationFilter.copy(filter, null, LinkedHashSet(if (type in filter.types) filter.types - type else filter.types + type), false, 5)
                            }, { Text(type) }, Modifier.padding(start = 8.dp))
                        }
                    }
                }
                // ResultsListContent's header: the count, or both totals once a filter is set.
                val header = if (filter.query.isBlank() && filter.types.isEmpty() && !filter.today) stringResource(R.string.gallery_results_after_filters, shown.size)
                    else stringResource(R.string.gallery_results_count, all.size, shown.size)
                Text(if (shown.isEmpty()) stringResource(R.string.gallery_results_empty) else header, Modifier.padding(horizontal = 24.dp, vertical = 12.dp))
            }
            items(shown, key = { it.id }) { annotation ->
                val isHidden = annotation.id in hidden
                val toggle = { selected = if (annotation.id in selected) selected - annotation.id else selected + annotation.id }
                Row(Modifier.alpha(if (isHidden) 0.5f else 1f), verticalAlignment = Alignment.CenterVertically) {
                    if (selected.isNotEmpty()) {
                        Checkbox(annotation.id in selected, { toggle() })
                    }
                    Text(
                        annotation.text.ifBlank { annotation.symbolId ?: "" },
                        Modifier.weight(1f).combinedClickable(onLongClick = toggle) {
                            if (selected.isNotEmpty()) {
                                toggle()
                            } else {
                                map?.centerOn(annotation.x, annotation.y, false)
                                onPanelChange(PanelState.CLOSED)
                            }
                        }.padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                    if (annotation.isDraw()) {
                        // A drawing takes one of the four annotation colours.
                        MapScreenKt.ARGB_PALETTE.forEachIndexed { index, argb ->
                            Box(Modifier.padding(2.dp).size(20.dp).background(Color(argb), CircleShape).testTag("colour_$index")
                                .clickable { viewModel.recordIdentifier(annotation.id, index) })
                        }
                    }
                    TextButton(onClick = { editing = annotation }) { Text(stringResource(R.string.annotation_details)) }
                    TextButton(onClick = {
                        viewModel.updateState(PlacementKind.DELETED) { list -> (list as List<*>).filter { (it as Annotation).id != annotation.id } }
                    }) { Text(stringResource(R.string.item_delete)) }
                    TextButton(onClick = {
                        hidden = if (isHidden) hidden - annotation.id else hidden + annotation.id
                        prefs.edit().putStringSet(hiddenKey, hidden).commit()
                    }) { Text(stringResource(if (isHidden) R.string.visibility_show else R.string.visibility_hide)) }
                }
            }
        }
    }
}
