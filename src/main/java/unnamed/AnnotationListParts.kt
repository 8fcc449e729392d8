package unnamed

import android.content.SharedPreferences
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.drarotor.offlinemaptiles.R

/**
 * The viewer's annotation panel, written from its callers: the body of ResultUtil.mapLayers (which
 * fills ResultsListContent) and the list body ResultsListBody, with the parts of
 * them that no file holds (the filter chips of ListLambdas kind 1, the head's dated stamp and undo,
 * the editing dialog, the note of a TextDraft) and the calls Java cannot make itself.
 */
object AnnotationListParts {
    /** Modifier.border with a packed colour (ColorPickerComponents). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** A card rounded at its top corners (ColorPickerPanel's bottom card). */
    @JvmStatic
    fun topRounded(radius: Float): androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(topStart = radius.dp, topEnd = radius.dp)

    @JvmStatic
    @Composable
    fun surface(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape, color: Long, content: @Composable () -> Unit) =
        Surface(modifier, shape, Color(color.toULong()), Color.White, content = content)

    /** ColorPickerPanel's title bar: the title in the theme's primary colour. */
    @JvmStatic
    fun titleText(title: String, color: Long): @Composable () -> Unit = {
        Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = Color(color.toULong()))
    }

    /** ColorPickerPanel's action (its done icon) at the top end. */
    @JvmStatic
    @Composable
    fun actionIcon(icon: Int, description: String, modifier: Modifier, onClick: () -> Unit) =
        androidx.compose.material3.IconButton(onClick, modifier) { androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(icon), description) }

    /** DrawScope.drawPath with a packed colour: filled for width 0, else a round-capped stroke (PathSeriesDrawer). */
    @JvmStatic
    fun drawPath(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: androidx.compose.ui.graphics.Path, color: Long, width: Float) =
        scope.drawPath(path, Color(color.toULong()), style = if (width == 0f) androidx.compose.ui.graphics.drawscope.Fill
            else androidx.compose.ui.graphics.drawscope.Stroke(width, cap = androidx.compose.ui.graphics.StrokeCap.Round, join = androidx.compose.ui.graphics.StrokeJoin.Round))

    /** The points of a segment being edited (x, y, x, y, ...): a dot each on a halo, the one at highlighted larger. */
    @JvmStatic
    fun drawPoints(scope: androidx.compose.ui.graphics.drawscope.DrawScope, coords: List<*>, highlighted: Int, color: Long, dark: Boolean, density: Float, closed: Boolean) {
        for (i in 0 until coords.size / 2) {
            val radius = density * if (i == highlighted) 7f else 4f
            val center = androidx.compose.ui.geometry.Offset((coords[2 * i] as Number).toFloat(), (coords[2 * i + 1] as Number).toFloat())
            scope.drawCircle(if (dark) Color.Black else Color.White, radius + density, center)
            scope.drawCircle(Color(color.toULong()), radius, center)
        }
    }

    /** The transform frame of a segment: its bounds turned by angle, dashed with pathEffect, a handle above, and text (its angle) beside it. */
    @JvmStatic
    fun drawTransform(scope: androidx.compose.ui.graphics.drawscope.DrawScope, coords: List<*>, angle: Float, canvasSize: Long, dark: Boolean, density: Float, handleRadius: Float,
            padding: Float, pathEffect: androidx.compose.ui.graphics.PathEffect?, text: String?) {
        val xs = coords.filterIndexed { i, _ -> i % 2 == 0 }.map { (it as Number).toFloat() }
        val ys = coords.filterIndexed { i, _ -> i % 2 == 1 }.map { (it as Number).toFloat() }
        if (xs.isEmpty()) return
        val center = androidx.compose.ui.geometry.Offset((xs.min() + xs.max()) / 2, (ys.min() + ys.max()) / 2)
        val ink = if (dark) Color.White else Color.Black
        scope.rotate(angle * 180f / Math.PI.toFloat(), center) {
            val half = androidx.compose.ui.geometry.Size(xs.max() - xs.min() + 2 * padding, ys.max() - ys.min() + 2 * padding)
            drawRect(ink, androidx.compose.ui.geometry.Offset(center.x - half.width / 2, center.y - half.height / 2), half, style = androidx.compose.ui.graphics.drawscope.Stroke(density, pathEffect = pathEffect))
            drawCircle(ink, handleRadius / 2, androidx.compose.ui.geometry.Offset(center.x, center.y - half.height / 2 - handleRadius))
        }
        if (text != null) {
            scope.drawContext.canvas.nativeCanvas.drawText(text, center.x, center.y, android.graphics.Paint().apply { textSize = 14 * density; color = if (dark) -1 else -16777216 })
        }
    }

    /** A pointer change's position, packed as Offset packs it (PathRecorder). */
    @JvmStatic
    fun position(change: androidx.compose.ui.input.pointer.PointerInputChange): Long = change.position.packedValue

    @JvmStatic
    fun surfaceContainer(scheme: ColorScheme): Long = scheme.surfaceContainer.value.toLong()

    @JvmStatic
    fun combinedClickable(modifier: Modifier, onLongClick: () -> Unit, onClick: () -> Unit): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

    /** A palette colour as the red theme shows it (SymbolRenderer.nightFilter's red row). */
    @JvmStatic
    fun redTint(argb: Int): Long {
        val red = (0.6f * (argb shr 16 and 255) + 1.18f * (argb shr 8 and 255) + 0.22f * (argb and 255)).coerceAtMost(255f)
        return Color(red / 255f, 0f, 0f).value.toLong()
    }

    @JvmStatic
    fun colorOf(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    @Composable
    fun divider(modifier: Modifier) = HorizontalDivider(modifier)

    /** The card's 40 dp picture: the annotation's symbol as the map draws it. */
    @JvmStatic
    @Composable
    fun thumbnail(modifier: Modifier, renderer: SymbolRenderer?, annotation: Annotation) {
        Canvas(modifier) {
            renderer?.let { SymbolRenderer.drawDefault(it, drawContext.canvas.nativeCanvas, annotation.symbolId, size.width / 2, size.height / 2) }
        }
    }

    /** ResultsListContent's reset: the selection (held in state) is emptied. */
    @JvmStatic
    fun clearAction(state: MutableState<Any?>): () -> Unit = { state.value = emptySet<String>() }

    /** DetailsSection's query field: the filter with the new query. */
    @JvmStatic
    fun queryChange(onChange: (Any?) -> Unit, filter: AnnotationFilter): (String) -> Unit = { onChange(AnnotationFilter.copy(filter, it, null, false, 6)) }

    @JvmStatic
    @Composable
    fun textField(value: String, onChange: (String) -> Unit, modifier: Modifier) = TextField(value, onChange, modifier, singleLine = true)

    @JvmStatic
    @Composable
    fun lazyList(content: LazyListScope.() -> Unit) = LazyColumn(content = content)

    /** ListLambdas kind 1's header item: today (TaskDispatcher kind 7 flips it). */
    @JvmStatic
    fun todayChip(filter: AnnotationFilter, onChange: (Any?) -> Unit): @Composable LazyItemScope.() -> Unit = {
        FilterChip(filter.today, TaskDispatcher(7).apply { primary = onChange; secondary = filter } as () -> Unit, { Text(stringResource(R.string.annotation_filter_today)) })
    }

    /** ListLambdas kind 1's items: one chip per annotation type (by its name). */
    @JvmStatic
    fun typeChip(types: List<*>, filter: AnnotationFilter, onChange: (Any?) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val type = types[index]
        FilterChip(type in filter.types, {
            onChange(AnnotationFilter.copy(filter, null, LinkedHashSet(if (type in filter.types) filter.types - type else filter.types + type), false, 5))
        }, { Text(type as String) })
    }
}

/** The map's hidden_annotations_<id> set (ResultsListBody fades these rows); invoking it with an id shows or hides that annotation. */
class HiddenSet(val prefs: SharedPreferences, val key: String, val state: MutableState<Set<String>>) : (Any?) -> Unit {
    operator fun contains(id: String) = id in state.value

    override fun invoke(id: Any?) {
        state.value = if (id in state.value) state.value - id as String else state.value + id as String
        prefs.edit().putStringSet(key, state.value).commit()
    }
}

/** The rows of ResultsListContent: one AnnotationCard per annotation of items. */
class ResultsListBody : (LazyListScope) -> Unit {
    @JvmField var items: List<*> = emptyList<Any>()
    @JvmField var expanded = false
    @JvmField var selection: MutableState<Any?>? = null
    @JvmField var onSelect: (Any?) -> Any? = {}
    @JvmField var state: SymbolRenderer? = null
    @JvmField var shape: ChannelHolder = ChannelHolder.LIGHT
    @JvmField var keys: Set<*> = emptySet<Any>()
    @JvmField var onDismiss: (Any?) -> Any? = {}
    @JvmField var onQueryChange: (Any?) -> Any? = {}
    @JvmField var query: MutableState<Any?>? = null

    override fun invoke(scope: LazyListScope) {
        scope.items(items.size, { (items[it] as Annotation).id }) { index ->
            val annotation = items[index] as Annotation
            // A long press starts or changes the selection; while selecting, a tap does too.
            val toggle = { query!!.value = if (annotation.id in keys) keys - annotation.id else keys + annotation.id }
            AnnotationHelpers.AnnotationCard(annotation, state?.resolveLabel(annotation.symbolId) ?: annotation.symbolId, state, shape, expanded, annotation.id in keys,
                { if (expanded) toggle() else onSelect(annotation) }, toggle, { onDismiss(annotation) }, (onQueryChange as? HiddenSet)?.contains(annotation.id) == true,
                { onQueryChange(annotation.id) }, currentComposer, 0)
        }
    }
}

/**
 * ResultUtil.mapLayers: while the panel is open, the head (a dated stamp at the map's centre; undo
 * of a deletion) over ResultsListContent; a TextDraft asks for its note instead. The selection's
 * delete asks first (MapScreenKt.ButtonRow); a card's details open the editing dialog.
 */
@Composable
fun MapLayers(panel: PanelState, onPanelChange: (Any?) -> Any?, map: MapView?, viewModel: AnnotationStateHolder, annotations: List<*>, theme: ChannelHolder) {
    if (!panel.isOpen) {
        return
    }
    if (panel is DrawTool && map != null) {
        DrawToolPanel(map, viewModel, onPanelChange)
        return
    }
    if (panel is TextDraft) {
        // The note of a point picked in the long-press menu; Done places it there.
        var note by remember(panel) { mutableStateOf("") }
        androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = androidx.compose.ui.Alignment.BottomCenter) {
            Surface(Modifier.fillMaxWidth()) {
                Row {
                    TextField(note, { note = it }, Modifier.weight(1f).padding(horizontal = 16.dp), singleLine = true)
                    TextButton(onClick = {
                        viewModel.recordPlacement(panel.symbol, panel.x, panel.y, note, panel.scale, "")
                        onPanelChange(PanelState.CLOSED)
                    }) { Text(stringResource(R.string.item_done)) }
                }
            }
        }
        return
    }
    val state by viewModel.stateFlow.collectAsState()
    val undo = (state as AnnotationState).undo
    val selected = remember { mutableStateOf<Any?>(emptySet<String>()) }
    val confirm = remember { mutableStateOf<Any?>(null) }
    val filter = remember { mutableStateOf<Any?>(AnnotationFilter("", LinkedHashSet<String>(), false)) }
    var editing by remember { mutableStateOf<Annotation?>(null) }
    val prefs = viewModel.app.getSharedPreferences("viewer_state", 0)
    val hiddenKey = "hidden_annotations_" + viewModel.title
    val hidden = remember(hiddenKey) { HiddenSet(prefs, hiddenKey, mutableStateOf(prefs.getStringSet(hiddenKey, null) ?: emptySet())) }
    (confirm.value as Set<*>?)?.let { ids ->
        MapScreenKt.ButtonRow(ids.size, {
            viewModel.updateState(PlacementKind.DELETED) { list -> (list as List<*>).filter { (it as Annotation).id !in ids } }
            selected.value = emptySet<String>()
            confirm.value = null
        }, { confirm.value = null }, currentComposer, 0)
    }
    editing?.let { item -> EditDialog(item, viewModel) { editing = null } }
    val current = filter.value as AnnotationFilter
    fun plain(text: String) = AnnotationFilter.DIACRITICS_PATTERN.replace(java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD), "").lowercase()
    val all = annotations.filterIsInstance<Annotation>()
    val today = java.time.LocalDate.now()
    val renderer = map?.annotationRenderer?.labelRenderer
    val content = ResultsListContent().apply {
        expanded = (selected.value as Set<*>).isNotEmpty()
        keys = selected.value as Set<*>
        items = all.filter {
            plain(it.text + " " + (renderer?.resolveLabel(it.symbolId) ?: it.symbolId)).contains(plain(current.query.trim())) &&
                (current.types.isEmpty() || (renderer?.resolveLabel(it.symbolId) ?: it.symbolId) in current.types) &&
                (!current.today || java.time.Instant.ofEpochMilli(it.placedAt).atZone(java.time.ZoneId.systemDefault()).toLocalDate() == today)
        }
        filteredItems = all
        selectedItems = all.map { renderer?.resolveLabel(it.symbolId) ?: it.symbolId }.distinct()
        onSelect = ListLambdas(14).apply {
            captured0 = { id: Any? -> map?.setHighlightedAnnotationId(id as String) }
            captured1 = { onPanelChange(PanelState.CLOSED) }
            captured2 = viewModel
            captured3 = map
        }
        this.state = renderer
        shape = theme
        onDismiss = { annotation: Any? -> editing = annotation as Annotation }
        onQueryChange = hidden
        query = selected
        selection = confirm
        uiState = filter
    }
    val size = if (panel is ExpandedPanel) Modifier.fillMaxHeight(0.75f) else Modifier.heightIn(max = 320.dp)
    // At the bottom of the viewer, clear of its toolbar.
    androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = androidx.compose.ui.Alignment.BottomCenter) {
    Surface(Modifier.fillMaxWidth().then(size).testTag("annotation_panel")) {
        Column {
            Row(Modifier.padding(horizontal = 8.dp)) {
                TextButton(onClick = {
                    if (map != null) {
                        viewModel.addDatedStamp(map.camera.unprojectX(map.width / 2f, map.height / 2f), map.camera.unprojectY(map.width / 2f, map.height / 2f))
                    }
                }) { Text(stringResource(R.string.luna_badgecode_cached_storage_banner)) }
                if (undo != null && undo.kind == PlacementKind.DELETED) {
                    // The list as it was before the deletion comes back; no undo is offered for that.
                    TextButton(onClick = { viewModel.updateState(null) { undo.before } }) { Text(stringResource(R.string.annotation_undo)) }
                }
            }
            content.invoke(this, currentComposer, 0)
        }
    }
    }
}

/** The editing dialog of a card's details: the note and its details; Done keeps them, Delete removes the annotation. */
@Composable
private fun EditDialog(item: Annotation, viewModel: AnnotationStateHolder, onClose: () -> Unit) {
    var text by remember(item) { mutableStateOf(item.text) }
    var details by remember(item) { mutableStateOf(item.details) }
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = {
                viewModel.updateState(null) { list ->
                    (list as List<*>).map { if ((it as Annotation).id == item.id) Annotation.`copy$default`(it, 0f, 0f, text, 0f, null, 0, false, System.currentTimeMillis(), details, null, 0L, false, 0x73cc) else it }
                }
                onClose()
            }) { Text(stringResource(R.string.item_done)) }
        },
        dismissButton = {
            val delete = remember(item) { ContinuationTask(27).apply { owner = viewModel; input = item.id; continuation = onClose } }
            TextButton(onClick = { delete() }) { Text(stringResource(R.string.item_delete)) }
        },
        text = {
            Column {
                TextField(text, { text = it }, singleLine = true)
                TextField(details, { details = it }, Modifier.testTag("annotation_details"), label = { Text(stringResource(R.string.annotation_details)) })
            }
        },
    )
}

/**
 * The long-press menu's draw tool (DrawTool): a stroke over the map, finger or stylus, records a
 * segment in the chosen colour (PathRecorder); a colour is chosen with ViewerActionLambda kind 1
 * (last_shape_color); Done keeps the segments of four points or more (ContentLambda4) and ListLambdas kind 13 records them as one drawing.
 */
@Composable
private fun DrawToolPanel(map: MapView, viewModel: AnnotationStateHolder, onPanelChange: (Any?) -> Any?) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val segments = remember { mutableStateOf<Any?>(emptyList<StrokeSegment>()) }
    val color = remember { androidx.compose.runtime.mutableIntStateOf(context.getSharedPreferences("viewer_state", 0).getInt("last_shape_color", 0)) }
    val recorder = remember(map) {
        PathRecorder().apply {
            state = mutableStateOf(true)
            lastPoint = kotlin.jvm.internal.Ref.LongRef()
            minDistance = 3f
            pathMapper = { points: Any? -> map.screenToMap(points as List<Number>) }
            this.segments = segments
        }
    }
    val onColor = remember { ViewerActionLambda(1).apply { first = context; second = segments; third = androidx.compose.runtime.mutableIntStateOf(0); fourth = color } }
    val done = remember {
        ContentLambda4(4).apply {
            state = segments
            listener = ListLambdas(13).apply {
                captured0 = { id: Any? -> map.setHighlightedAnnotationId(id as String) }
                captured1 = { onPanelChange(PanelState.CLOSED) }
                captured3 = viewModel
            }
        }
    }
    // The frame (ColorPickerPanel): the strokes drawn over the map, the colours in its card, Done at the top.
    val gestures = Modifier.testTag("draw_tool").pointerInput(map) {
        detectDragGestures(onDragStart = { start ->
            recorder.lastPoint.element = start.packedValue
            segments.value = (segments.value as List<*>) + StrokeSegment(map.screenToMap(listOf(start.x, start.y)), color.intValue, false, false)
        }) { change, amount -> recorder.invoke(change, amount) }
    }
    val density = androidx.compose.ui.platform.LocalDensity.current.density
    val draw = remember(map) {
        PathSeriesDrawer().apply {
            pointsState = segments
            dataConverter = { points: Any? -> map.mapToScreen(points as List<Number>) }
            selectedIndexState = androidx.compose.runtime.mutableIntStateOf(-1)
            angleState = androidx.compose.runtime.mutableFloatStateOf(0f)
            strokeIndexState = androidx.compose.runtime.mutableIntStateOf(-1)
            curveState = mutableStateOf(Selection.LINE)
            modeState = mutableStateOf(CurveMode.MAP)
            labelVisibleState = mutableStateOf(false)
            valuesState = mutableStateOf(null)
            this.density = density
            offset = 4 * density
        }
    }
    ColorPickerComponents.ColorPickerPanel(stringResource(R.string.annotation_label_drawing), true, gestures, draw, { _: Any?, _: Any? -> }, { done("", null) }, "", null, null, onColor, null, true,
        null, null, null, R.string.shape_editor_title, currentComposer, 0, 0, 0)
}

/**
 * ColorPickerPanel's bottom card (PickerContent, filled by the panel on every run): the card's title
 * (flags, a string id) and subtitle, the four annotation colours (a tap selects one and hands it to
 * placer), then colors, the caller's own row.
 */
@Composable
fun PickerCard(p: PickerContent) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(p.flags), color = Color(p.primaryColor.toULong()))
        if (p.subtitle.isNotEmpty()) Text(p.subtitle)
        Row(Modifier.padding(vertical = 8.dp)) {
            MapScreenKt.ARGB_PALETTE.forEachIndexed { index, argb ->
                androidx.compose.foundation.layout.Box(Modifier.padding(4.dp).size(if (index == p.color) 36.dp else 28.dp)
                    .background(Color(argb), androidx.compose.foundation.shape.CircleShape).testTag("colour_$index")
                    .clickable(p.enabled) { p.colorState.intValue = index; p.placer.invoke(index) })
            }
        }
        p.colors?.invoke(currentComposer, 0)
    }
}

/** What the shape editor's canvas (PathSeriesDrawer) marks on the selected segment: its points, or its transform frame. */
enum class CurveMode { POINTS, TRANSFORM, MAP }

/** The editor's curve choice; PathSeriesDrawer shows the pending points of a LINE only. */
enum class Selection { LINE }
