/*
 * Composes a document screen and a stats header directly against the Composer, and reads
 * annotation JSON files. Each composable opens a restart group and builds a dirty mask from its
 * arguments. It then emits or skips its content and gives the returned scope a restart object
 * holding the same arguments. FileSection maps a file name to a path, watches it, waits for the
 * repository's TileManifest and then shows FileViewer. FileViewer keeps dialog flags, export state
 * and coroutine scopes in remembered slots and passes them to callbacks, launchers and the
 * scaffold body. looksLikeAnnotationsJson sniffs the first bytes and confirms with
 * parseAnnotations.
 */
@file:OptIn(InternalComposeApi::class, ComposeCompilerApi::class)

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import android.app.LocaleManager
import android.content.Context
import android.graphics.Matrix
import android.os.Bundle
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object UiHelpers {
    /**
     * Title with the two counts below it, followed by a round icon button per action.
     */
    @JvmStatic
    fun StatsHeader(collections: String, tiles: Long, coverage: Long, summaries: ArrayList<*>, composer: Composer, changed: Int) {
        // The four node updaters are fetched once and reused for the row, the column and every
        // action box. Every node emitted here is therefore configured in the same order: measure
        // policy, composition locals, key hash, modifier.
        val setModifier = TextKeys.setModifier
        val setKeyHash = TextKeys.setKeyHash
        val setLocals = TextKeys.setLocals
        val setMeasurePolicy = TextKeys.setMeasurePolicy
        composer.startRestartGroup(-1755508907)
        // Each parameter owns a bit slot: collections 2/4, tiles 16/32, coverage 128/256,
        // summaries 1024/2048, with the higher value set when the Composer reports a change. The
        // caller's changed bits are ORed in, so a slot can hold both values.
        val dirty = changed or (if (composer.changed(collections)) 4 else 2) or (if (composer.changedLong(tiles)) 32 else 16) or
            (if (composer.changedLong(coverage)) 256 else 128) or (if (composer.changed(summaries)) 2048 else 1024)
        // Masked with 0x493, the value is 1170 only when the unchanged bits 2, 16, 128 and 1024
        // are all set and bit 0 is clear. For example, a call in which all four values compare
        // equal gives 1170, so the first argument is false and the decision falls to
        // shouldExecute; a skip reaches skipToGroupEnd.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val fillWidth = SizeModifiers.fillWidth
            val verticalCenter = TextKeys.centerVertically
            // Measure policy for the outer row, built from the start arrangement and the
            // vertical-centre alignment; fillWidth is materialized as the row's modifier.
            val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.startArrangement, verticalCenter, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = ModifierOps.materialize(composer, fillWidth)
            // Opens the row's layout node. A new node is created only while inserting; on later
            // passes the existing node is reused and only the four updaters below run.
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = NodeFactories.layoutNode
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy)
            Updaters.set(setLocals, composer, rowLocals)
            ComposeOps.applyKeyHash(rowKeyHash, composer, setKeyHash, composer)
            Updaters.set(setModifier, composer, rowModifier)
            // The text column gets a row weight of 1 with fill set, so it takes the width the
            // fixed 48 dp action boxes leave; 8 is among the padding values passed with mask 13.
            val textModifier = ViewerControlsUi.paddingEach(BoxOps.rowWeight(Modifier, 1.0f, true), 0.0f, 8.0f, 0.0f, 0.0f, 13)
            val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.topArrangement, TextKeys.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ModifierOps.materialize(composer, textModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(setMeasurePolicy, composer, columnPolicy)
            Updaters.set(setLocals, composer, columnLocals)
            ComposeOps.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
            Updaters.set(setModifier, composer, columnModifier)
                        // dirty and 0xe forwards the collections slot as the title text's changed
                        // bits, so the text gets the same change information this function
                        // received.
                        TextViews.text(
                collections, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                CoroutineUtil.typography(composer).titleMedium, composer, dirty and 0xe, 0, 131070,
            )
            // When both counts are zero or negative the caption line is left out and an empty
            // replace group stands in its place.
            if (tiles <= 0L && coverage <= 0L) {
                composer.startReplaceGroup(573641779)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(573150274)
                // Non-positive counts are dropped from the caption. For example, tiles = 1200 and
                // coverage = 0 produce only the tiles string, while tiles = 0 and coverage = 35
                // produce only the coverage string; each positive count goes through
                // NumberFormats.compact into its own string resource.
                var tilesNumber: Number? = tiles
                var coverageText: String? = null
                if (tiles <= 0L) {
                    tilesNumber = null
                }
                val tilesText: String?
                if (tilesNumber == null) {
                    composer.startReplaceGroup(573230377)
                    composer.endReplaceGroup()
                    tilesText = null
                } else {
                    composer.startReplaceGroup(573230378)
                    tilesText = ComposeUtils3.stringResource(2131361815, arrayOf<Any?>(NumberFormats.compact(tilesNumber.toLong())), composer)
                    composer.endReplaceGroup()
                }
                var coverageNumber: Number? = coverage
                if (coverage <= 0L) {
                    coverageNumber = null
                }
                if (coverageNumber == null) {
                    composer.startReplaceGroup(573359399)
                } else {
                    composer.startReplaceGroup(573359400)
                    coverageText = ComposeUtils3.stringResource(2131361812, arrayOf<Any?>(NumberFormats.compact(coverageNumber.toLong())), composer)
                }
                composer.endReplaceGroup()
                // Joined with a spaced middle dot, so two counts read as tiles text · coverage
                // text and one count appears alone; filterNotNull keeps a dropped count from
                // leaving a stray separator.
                val summary = ListOps.joinToText(arrayOf(tilesText, coverageText).filterNotNull(), " \u00b7 ", null, null, null, 62)
                val caption = CoroutineUtil.typography(composer).bodySmall
                // The caption uses bodySmall and the onSurfaceVariant colour, passed as the
                // colour's packed value converted to Long.
                TextViews.text(
                    summary, null, CoroutineUtil.colorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 131066,
                )
                composer.endReplaceGroup()
            }
            // Closes the column; the action boxes below become further children of the row, after
            // the text.
            composer.endNode()
            composer.startReplaceGroup(907860291)
            // Indexed loop over summaries. Every element is cast to ActionItem, so any other
            // element type throws ClassCastException. All boxes sit in one replace group, so
            // remembered values inside are matched by their position in the list.
            val size = summaries.size
            var index = 0
            while (index < size) {
                val element = summaries[index]
                index++
                val entry = element as ActionItem
                val tint: Long
                // Emphasized actions get the primary colour and others get onSurface; the tint is
                // passed as the colour's packed value.
                if (entry.emphasized) {
                    composer.startReplaceGroup(907862430)
                    tint = CoroutineUtil.colorScheme(composer).primary.value.toLong()
                } else {
                    composer.startReplaceGroup(907863618)
                    tint = CoroutineUtil.colorScheme(composer).onSurface.value.toLong()
                }
                composer.endReplaceGroup()
                val label = ComposeUtils3.stringResource(entry.labelRes, composer)
                // The 48 dp box is clipped to a circle before clickable is applied, so the click
                // indication is clipped to the circle too. The click lambda reads entry.onClick
                // only when the click happens.
                val buttonModifier = DpOps.clickable(
                    SizeModifiers.size(Modifier, 48.0f).clip(CircleShape),
                    true, null, DpOps.role(0), { entry.onClick.invoke() },
                )
                val labelChanged = composer.changed(label)
                // The semantics lambda is remembered per button and rebuilt only when the label
                // string changes. While the label stays the same, the modifier keeps the same
                // lambda instance.
                var description = composer.rememberedValue()
                if (labelChanged || description === Composer.Empty) {
                    val describe = LabelLambda(0)
                    description = describe
                    describe.label = label
                    composer.updateRememberedValue(description)
                }
                val describedModifier = buttonModifier.semantics(false, description as SemanticsPropertyReceiver.() -> Unit)
                val boxPolicy = BoxOps.boxPolicy(TextKeys.center, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = ModifierOps.materialize(composer, describedModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, boxPolicy)
                Updaters.set(setLocals, composer, boxLocals)
                ComposeOps.applyKeyHash(boxKeyHash, composer, setKeyHash, composer)
                Updaters.set(setModifier, composer, boxModifier)
                // The painter comes from entry.iconRes and is drawn with the tint chosen above for
                // this entry.
                IconComponents.icon(ResultUtil.painterResource(entry.iconRes, 0, composer), null, null, tint, composer, 56, 4)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the row opened at the top. Nodes close in reverse order of opening: each box,
            // the column earlier, and the row last.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // When a scope is returned, StatsRestart stores all four arguments so the scope can call
        // StatsHeader again with the same values.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = StatsRestart()
            restart.collections = collections
            restart.tiles = tiles
            restart.coverage = coverage
            restart.summaries = summaries
            scope.updateScope(restart)
        }
    }

    /**
     * Returns true for a stream that parses as an annotations file, and also for one with a newer
     * formatVersion. Any rejection or read error gives false.
     */
    @JvmStatic
    fun looksLikeAnnotationsJson(stream: InputStream): Boolean = try {
        var input = stream
        // mark and reset are needed to look ahead and then parse from the first byte. Streams
        // without mark support are wrapped in a BufferedInputStream, which supports it, and
        // everything after this line reads through the wrapper.
        if (!input.markSupported()) {
            input = BufferedInputStream(input)
        }
        // The read below never exceeds 64 bytes, the same as the mark limit, so the reset after it
        // stays valid.
        input.mark(64)
        // A stream shorter than 64 bytes yields fewer bytes; a head of nothing but the trimmed
        // characters cannot start with a brace and gives false.
        val bytes = input.readNBytes(64)
        // Cheap sniff: JSON starts with '{' (after a byte-order mark or whitespace).
        val head = TextOps.trimLeading(String(bytes, TextCharsets.utf8), '\ufeff', ' ', '\t', '\r', '\n')
        // Rewinds to the marked start so parseAnnotations reads the document from its first byte.
        input.reset()
        if (!head.startsWith("{")) false else {
            // Only a complete parse counts as true. The returned AnnotationsFile is discarded.
            parseAnnotations(input); true
        }
    } catch (e: FileException) {
        // A newer format version is still an annotations file.
        true
    } catch (e: UnsupportedException) {
        // Catches every rejection from parseAnnotations: too large, not JSON, wrong format tag, no
        // version, missing or mistyped fields, or a non-positive page size.
        false
    } catch (e: IOException) {
        // Read errors from the sniff or from the full parse are reported as not an annotations
        // file rather than rethrown.
        false
    }

    /**
     * Parses at most 8388608 bytes of UTF-8 JSON into an AnnotationsFile. UnsupportedException
     * means the stream is not a readable annotations file, FileException means it has a newer
     * formatVersion, and IOException comes from reading.
     */
    @JvmStatic
    @Throws(IOException::class, UnsupportedException::class, FileException::class)
    fun parseAnnotations(stream: InputStream): AnnotationsFile {
        // Reads one byte past the limit so oversize can be detected without reading the rest. A
        // stream of exactly 8388608 bytes passes; one of 8388609 or more is rejected.
        val bytes = stream.readNBytes(8388609)
        if (bytes.size > 8388608) throw UnsupportedException("Larger than 8388608 bytes")
        val json = String(bytes, TextCharsets.utf8)
        val root = try {
            JSONObject(json)
        } catch (e: JSONException) {
            throw UnsupportedException("Not JSON")
        }
        // The format tag must match exactly; a missing key fails the match too.
        if (!objectsEqual(root.optString("format"), "offlinemaptiles-annotations")) throw UnsupportedException("Not an annotations file")

        // Version handling, for example: missing or 0 throws No format version, 1 is parsed, and 2
        // throws a FileException naming 2, which looksLikeAnnotationsJson still treats as an
        // annotations file.
        val version = root.optInt("formatVersion", 0)
        if (version < 1) throw UnsupportedException("No format version")
        if (version > 1) throw FileException("Annotations file format $version, this app reads up to 1")
        // Any JSONException below is rethrown as UnsupportedException carrying the JSON message.
        // This covers a missing page object, width, height or annotations array, or a value of the
        // wrong type.
        return try {
            val source = root.getJSONObject("page")
            val name = root.optString("title", "")
            // sourceSha256 is lower-cased with Locale.ROOT so the result does not depend on the
            // device locale; an absent value becomes null.
            val digest = root.optString("sourceSha256", "").lowercase(Locale.ROOT).ifEmpty { null }
            val width = source.getInt("width")
            val height = source.getInt("height")
            val pointsArray = root.getJSONArray("annotations")
            // A JSONException thrown inside AnnotationHelpers.parseAnnotations is also caught
            // below.
            val annotations = AnnotationHelpers.parseAnnotations(pointsArray)
            val pageIndex = source.optInt("index", 0)
            // Negative page indexes clamp to 0, so -3 becomes 0; a missing index also gives 0.
            val index = if (pageIndex < 0) 0 else pageIndex
            // gridCells is kept only within 4..20 inclusive. So 4 and 20 pass, while 3, 21 and the
            // missing default 0 become null.
            val grid = root.optInt("gridCells", 0).let { if (it in 4..20) it else null }
            // The object is built before the size check. A width or height of 0 or less discards
            // it and throws No page size, which is not a JSONException and so passes through the
            // catch below unchanged.
            AnnotationsFile(name, digest, width, height, annotations, index, grid).apply {
                if (width <= 0 || height <= 0) throw UnsupportedException("No page size")
            }
        } catch (e: JSONException) {
            throw UnsupportedException("Damaged: ${e.message}")
        }
    }

    /**
     * Drops the stack frames up to and including the last frame whose class is className, so the
     * trace starts at the caller. For example, frames [A, X, X, B] with className X keep only [B].
     */
    @JvmStatic
    fun RuntimeException.trimStackTrace(className: String) {
        val stack = getStackTrace()
        val depth = stack.size
        var count = -1
        for (index in 0..<depth) {
            // The loop does not stop at the first match, so count ends at the last matching index;
            // with no match it stays -1.
            if (className == stack[index].className) count = index
        }
        // With count = -1 this copies the whole trace; with a match on the final frame the trace
        // becomes empty.
        stackTrace = stack.copyOfRange(count + 1, depth)
    }

    @JvmStatic
    fun throwUninitialized(propertyName: String) {
        // The message names propertyName, so the report says which lateinit property was read too
        // early.
        val error = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
        // Trims the frames of UiHelpers itself so the trace's top frame is the code that called
        // throwUninitialized.
        error.trimStackTrace(UiHelpers::class.java.name)
        throw error
    }

    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        // Null-safe equality: objectsEqual(null, null) is true, objectsEqual(null, 1) is false,
        // and for a non-null a, equals decides.
        return if (a == null) b == null else a == b
    }

    /**
     * color holds a packed Color.value. toULong keeps its bits unchanged, so callers pass
     * someColor.value.toLong(), as StatsHeader does for its tints.
     */
    @JvmStatic
    fun Modifier.applyOffsetModifier(color: Long, shape: Shape): Modifier = this.background(Color(color.toULong()), shape)

    /** Modifier.background with the colour as its packed value; the same as applyOffsetModifier. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.applyOffsetModifier(color, shape)

    /** Modifier.offset { } with the offset computed at placement. */
    @JvmStatic
    fun offsetBy(offset: Density.() -> IntOffset): Modifier = Modifier.offset(offset)

    /**
     * Returns only -1, 0 or 1, e.g. compareInts(3, 7) is -1 and compareInts(7, 7) is 0. Nothing is
     * subtracted, so extreme values cannot overflow.
     */
    @JvmStatic
    inline fun compareInts(a: Int, b: Int): Int = if (a < b) -1 else if (a == b) 0 else 1

    /**
     * Long version of compareInts, e.g. compareLongs(Long.MIN_VALUE, 1L) is -1 with no overflow.
     */
    @JvmStatic
    inline fun compareLongs(a: Long, b: Long): Int = if (a < b) -1 else if (a == b) 0 else 1


    /**
     * The document screen with its export, grid, rename and page dialogs.
     */
    @JvmStatic
    fun FileViewer(
        fileState: TileManifest,
        onBack: Function0<Unit>,
        onShare: Function0<Unit>,
        onRemove: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) {
        // The manifest's tileId is turned into a path below and is also the file key for the grid
        // flag.
        val file = fileState.tileId
        composer.startRestartGroup(2005356656)
        // Slots: fileState 2/4, onBack 16/32, onShare 128/256, onRemove 1024/2048. changedInstance
        // compares by identity, so a new lambda instance counts as changed even if it behaves the
        // same.
        val dirty = changed or (if (composer.changedInstance(fileState)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16) or
            (if (composer.changedInstance(onShare)) 256 else 128) or (if (composer.changedInstance(onRemove)) 2048 else 1024)
        // The same skip test as in StatsHeader, applied to this function's four slots.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val contextLocal = LocalContext
            val context = composer.consume(contextLocal) as Context
            val path = FileStorage.mapFile(context, file)
            val contextChanged = composer.changedInstance(context)
            val stateBits = dirty and 0xe
            // The page loader is rebuilt when the Context instance changes, when the caller
            // flagged fileState as changed (stateBits 4), or when fileState is a new instance.
            // Otherwise the remembered loader is reused.
            val reload = contextChanged or (stateBits == 4 || composer.changedInstance(fileState))
            var loader = composer.rememberedValue()
            val empty = Composer.Empty
            if (reload || loader === empty) {
                loader = PageLoadTask(context, fileState, null, 1)
                composer.updateRememberedValue(loader)
            }
            // The flag value moves fileState's slot up by one slot position, e.g. stateBits 4
            // becomes 32, and adds 0x46. pagesState is handed to the scaffold body.
            val pagesState = ComposeKeyFactory.produceState(fileState, loader as Function2<Any?, Any?, Any?>, composer, 0x46 or ((dirty shl 3) and 0x70))
            // These mutableStateOf slots are created once per insertion of this group and never
            // rebuilt. The page dialog holds a page number or null, and the page menu holds a page
            // and bitmap pair or null.
            var pageDialogValue = composer.rememberedValue()
            if (pageDialogValue === empty) {
                pageDialogValue = StateOps.mutableStateOf(null)
                composer.updateRememberedValue(pageDialogValue)
            }
            val pageDialogState = pageDialogValue as MutableState<Any?>
            var pageMenuValue = composer.rememberedValue()
            if (pageMenuValue === empty) {
                pageMenuValue = StateOps.mutableStateOf(null)
                composer.updateRememberedValue(pageMenuValue)
            }
            val pageMenuState = pageMenuValue as MutableState<Any?>
            // Two coroutine scopes are remembered. scope serves the page dialogs and the body;
            // exportScope serves the export callbacks and the export and grid actions.
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = Effects.rememberCoroutineScope(composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CoroutineScope
            val applicationContext = context.applicationContext
            var busyValue = composer.rememberedValue()
            // busy starts false and is shared by both page confirm actions and the scaffold body.
            if (busyValue === empty) {
                busyValue = StateOps.mutableStateOf(false)
                composer.updateRememberedValue(busyValue)
            }
            val busyState = busyValue as MutableState<Any?>
            var noticesValue = composer.rememberedValue()
            if (noticesValue === empty) {
                // One SnackbarHostState is shared by the export callbacks, the export and grid
                // actions, and the snackbar host in the scaffold.
                noticesValue = SnackbarHostState()
                composer.updateRememberedValue(noticesValue)
            }
            val notices = noticesValue as SnackbarHostState
            // flags adds 0x38 to fileState's slot bits. The bit 8 from it makes every
            // document-changed test below reach changedInstance(fileState).
            val flags = 0x38 or stateBits
            var exportScopeValue = composer.rememberedValue()
            if (exportScopeValue === empty) {
                exportScopeValue = Effects.rememberCoroutineScope(composer)
                composer.updateRememberedValue(exportScopeValue)
            }
            val exportScope = exportScopeValue as CoroutineScope
            // LocalContext is read a second time. Within one pass it yields the same Context as
            // context, and the export side uses this copy and its application context.
            val hostContext = composer.consume(contextLocal) as Context
            val hostAppContext = hostContext.applicationContext
            var exportDialogValue = composer.rememberedValue()
            if (exportDialogValue === empty) {
                exportDialogValue = StateOps.mutableStateOf(false)
                composer.updateRememberedValue(exportDialogValue)
            }
            val exportDialogState = exportDialogValue as MutableState<Any?>
            // The export selection, options and format come from rememberSaveable calls with empty
            // input arrays, so no argument here resets them. Their initial values come from
            // remembered SupplierLambda instances, and the options also take
            // DocumentSaveKt.saverInstance.
            val selectionArgs = arrayOfNulls<Any>(0)
            var selectionInit = composer.rememberedValue()
            if (selectionInit === empty) {
                selectionInit = SupplierLambda(10)
                composer.updateRememberedValue(selectionInit)
            }
            val exportSelectionState = ComposeKeyFactory.rememberSaveable(selectionArgs, selectionInit as Function0<Unit>, composer, 48) as MutableState<Any?>
            var gridDialogValue = composer.rememberedValue()
            if (gridDialogValue === empty) {
                gridDialogValue = StateOps.mutableStateOf(false)
                composer.updateRememberedValue(gridDialogValue)
            }
            val gridDialogState = gridDialogValue as MutableState<Any?>
            val optionsArgs = arrayOfNulls<Any>(0)
            val optionsSaver = DocumentSaveKt.saverInstance
            var optionsInit = composer.rememberedValue()
            if (optionsInit === empty) {
                optionsInit = SupplierLambda(12)
                composer.updateRememberedValue(optionsInit)
            }
            val exportOptionsState = ComposeKeyFactory.rememberSaveableState(optionsArgs, optionsSaver, optionsInit as Function0<Unit>, composer, 384) as MutableState<Any?>
            val formatArgs = arrayOfNulls<Any>(0)
            var formatInit = composer.rememberedValue()
            if (formatInit === empty) {
                formatInit = SupplierLambda(13)
                composer.updateRememberedValue(formatInit)
            }
            val exportFormatState = ComposeKeyFactory.rememberSaveable(formatArgs, formatInit as Function0<Unit>, composer, 48) as MutableState<Any?>
            var resultValue = composer.rememberedValue()
            if (resultValue === empty) {
                // exportResultState stays null until a PendingSave is stored in it; while it is
                // non-null the result dialog below is shown.
                resultValue = StateOps.mutableStateOf(null)
                composer.updateRememberedValue(resultValue)
            }
            val exportResultState = resultValue as MutableState<Any?>
            var progressValue = composer.rememberedValue()
            if (progressValue === empty) {
                // exportProgress and exportTotal start at 0. They are shared by both export
                // callbacks, both actions and the result dialog's counter.
                progressValue = mutableIntStateOf(0)
                composer.updateRememberedValue(progressValue)
            }
            val exportProgress = progressValue as MutableIntState
            var totalValue = composer.rememberedValue()
            if (totalValue === empty) {
                totalValue = mutableIntStateOf(0)
                composer.updateRememberedValue(totalValue)
            }
            val exportTotal = totalValue as MutableIntState
            val exportTitle = ComposeUtils3.stringResource(2131362206, composer)
            // There are two CreateDocument contracts, one for application/pdf and one for
            // application/octet-stream, each with its own remembered ExportCallback. The
            // constructor argument 0 or 1 is the only difference between the two callbacks.
            val pdfRequest = ActivityResultContracts.CreateDocument("application/pdf")
            val pdfInputsChanged = composer.changed(exportFormatState) or composer.changedInstance(exportScope) or
                composer.changedInstance(hostAppContext)
            val documentBits = flags and 0xe
            // flags carries 8, so documentBits is stateBits plus 8 and documentBitsFlipped is
            // always 8 or more; e.g. stateBits 4 gives 12 xor 6 = 10. The test therefore always
            // reaches changedInstance(fileState). The document counts as changed when that call is
            // true or when flags and 6 equals 4.
            val documentBitsFlipped = documentBits xor 6
            val pdfDocumentChanged: Boolean
            // Each changed or changedInstance call reads and updates a slot, so the calls must run
            // in the same order on every pass. The always-false left side guarantees that
            // changedInstance runs every time.
            if ((documentBitsFlipped <= 4 || !composer.changedInstance(fileState)) && (flags and 6) != 4) {
                pdfDocumentChanged = false
            } else {
                pdfDocumentChanged = true
            }
            // A change in the format state, scope, app context, document or options rebuilds the
            // PDF callback, so it never keeps older captured values.
            val pdfInvalid = pdfInputsChanged or pdfDocumentChanged or composer.changed(exportOptionsState)
            var pdfCallback = composer.rememberedValue()
            if (pdfInvalid || pdfCallback === empty) {
                val callback = ExportCallback(0)
                pdfCallback = callback
                callback.formatState = exportFormatState
                callback.appContext = hostAppContext
                callback.document = fileState
                callback.optionsState = exportOptionsState
                callback.progress = exportProgress
                callback.total = exportTotal
                callback.scope = exportScope
                callback.resultState = exportResultState
                callback.notices = notices
                composer.updateRememberedValue(pdfCallback)
            }
            // The launcher receives this pass's callback. The launcher instance then feeds the
            // export and grid actions, which rebuild when it changes.
            val pdfLauncher = ComposeKeyFactory.rememberLauncher(pdfRequest, pdfCallback as Function1<Any?, Unit>, composer)
            val fileRequest = ActivityResultContracts.CreateDocument("application/octet-stream")
            val fileInputsChanged = composer.changed(exportFormatState) or composer.changedInstance(exportScope) or
                composer.changedInstance(hostAppContext)
            val fileDocumentChanged: Boolean
            if ((documentBitsFlipped <= 4 || !composer.changedInstance(fileState)) && (flags and 6) != 4) {
                fileDocumentChanged = false
            } else {
                fileDocumentChanged = true
            }
            // The same invalidation inputs as the PDF callback.
            val fileInvalid = fileInputsChanged or fileDocumentChanged or composer.changed(exportOptionsState)
            var fileCallback = composer.rememberedValue()
            if (fileInvalid || fileCallback === empty) {
                val callback = ExportCallback(1)
                fileCallback = callback
                callback.formatState = exportFormatState
                callback.appContext = hostAppContext
                callback.document = fileState
                callback.optionsState = exportOptionsState
                callback.progress = exportProgress
                callback.total = exportTotal
                callback.scope = exportScope
                callback.resultState = exportResultState
                callback.notices = notices
                composer.updateRememberedValue(fileCallback)
            }
            val fileLauncher = ComposeKeyFactory.rememberLauncher(fileRequest, fileCallback as Function1<Any?, Unit>, composer)
            // The export dialog is shown only while exportDialogState is true. Its toggle, dismiss
            // and confirm lambdas are remembered separately so their identity survives
            // recompositions.
            if (exportDialogState.value as Boolean) {
                composer.startReplaceGroup(-629765149)
                val selected = exportSelectionState.value as Boolean
                val selectionChanged = composer.changed(exportSelectionState)
                var toggleValue = composer.rememberedValue()
                // The toggle is rebuilt when the selection state object changes. StateSetter(18),
                // bound to exportDialogState, is created only once.
                if (selectionChanged || toggleValue === empty) {
                    val toggle = ToggleLambda(9)
                    toggleValue = toggle
                    toggle.state = exportSelectionState
                    composer.updateRememberedValue(toggleValue)
                }
                val onToggle = toggleValue as Function1<Any?, Unit>
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    val setter = StateSetter(18)
                    dismissValue = setter
                    setter.state = exportDialogState
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<Unit>
                val exportInputsChanged = composer.changed(exportSelectionState) or composer.changedInstance(exportScope) or
                    composer.changedInstance(hostAppContext)
                val exportDocumentChanged: Boolean
                if ((documentBitsFlipped <= 4 || !composer.changedInstance(fileState)) && (flags and 6) != 4) {
                    exportDocumentChanged = false
                } else {
                    exportDocumentChanged = true
                }
                // The export action captures both launchers and every export state. It is rebuilt
                // when any of them, the host Context or the title string changes.
                val exportInvalid = exportInputsChanged or exportDocumentChanged or composer.changed(exportOptionsState) or
                    composer.changedInstance(hostContext) or composer.changed(exportTitle) or composer.changed(exportFormatState) or
                    composer.changedInstance(pdfLauncher) or composer.changedInstance(fileLauncher)
                var exportValue = composer.rememberedValue()
                if (exportInvalid || exportValue === empty) {
                    val action = ExportAction()
                    exportValue = action
                    action.exportDialog = exportDialogState
                    action.gridDialog = gridDialogState
                    action.pdfLauncher = pdfLauncher
                    action.fileLauncher = fileLauncher
                    action.document = fileState
                    action.selection = exportSelectionState
                    action.appContext = hostAppContext
                    action.hostContext = hostContext
                    action.title = exportTitle
                    action.options = exportOptionsState
                    action.progress = exportProgress
                    action.total = exportTotal
                    action.scope = exportScope
                    action.result = exportResultState
                    action.notices = notices
                    action.format = exportFormatState
                    composer.updateRememberedValue(exportValue)
                }
                // documentBits is included in the flags so that SaveDocumentContent's first slot
                // gets fileState's bits.
                DocumentSaveKt.SaveDocumentContent(fileState, selected, onToggle, onDismiss, exportValue as Function1<Any?, Unit>, composer, 0xc08 or documentBits)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-629304830)
                composer.endReplaceGroup()
            }
            // The grid dialog is shown while gridDialogState is true. Both grid flags are re-read
            // on every recomposition of this branch: one through BoxComponents.readBoolean for
            // this file, the other from the viewer_state preferences in private mode, each
            // defaulting to false.
            if (gridDialogState.value as Boolean) {
                composer.startReplaceGroup(-629267537)
                val gridEnabled = BoxComponents.readBoolean(hostAppContext, "grid", file, "grid_enabled", false)
                val gridVisible = hostAppContext.getSharedPreferences("viewer_state", 0)
                    .getBoolean("grid_visible", false)
                // The same inputs as the export action, in one expression. The middle term is the
                // document-changed condition used three times above, with the test written in
                // positive form.
                val gridInvalid = composer.changed(exportOptionsState) or composer.changed(exportSelectionState) or
                    composer.changedInstance(exportScope) or composer.changedInstance(hostAppContext) or
                    (documentBitsFlipped > 4 && composer.changedInstance(fileState) || (flags and 6) == 4) or
                    composer.changedInstance(hostContext) or composer.changed(exportTitle) or composer.changed(exportFormatState) or
                    composer.changedInstance(pdfLauncher) or composer.changedInstance(fileLauncher)
                var gridValue = composer.rememberedValue()
                if (gridInvalid || gridValue === empty) {
                    // ViewerInitializer gets the same states, launchers and contexts as
                    // ExportAction under its own field names. For example, exportOptionsState goes
                    // to resultState and the snackbar host goes to loader.
                    val action = ViewerInitializer()
                    gridValue = action
                    action.resultState = exportOptionsState
                    action.loadingState = gridDialogState
                    action.primaryLayer = pdfLauncher
                    action.secondaryLayer = fileLauncher
                    action.manifest = fileState
                    action.pageState = exportSelectionState
                    action.appContext = hostAppContext
                    action.applicationContext = hostContext
                    action.key = exportTitle
                    action.startFlow = exportProgress
                    action.endFlow = exportTotal
                    action.scope = exportScope
                    action.progressState = exportResultState
                    action.loader = notices
                    action.flagState = exportFormatState
                    composer.updateRememberedValue(gridValue)
                }
                val onGrid = gridValue as Function1<Any?, Unit>
                var closeValue = composer.rememberedValue()
                if (closeValue === empty) {
                    // StateSetter(19), bound to gridDialogState, is created once and reused.
                    val setter = StateSetter(19)
                    closeValue = setter
                    setter.state = gridDialogState
                    composer.updateRememberedValue(closeValue)
                }
                ModifierUtils.gridDialog(gridEnabled, gridVisible, onGrid, closeValue as Function0<Unit>, composer, 3072)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-628941758)
                composer.endReplaceGroup()
            }
            // The result dialog is shown while a PendingSave is present. The title and text
            // lambdas capture this pass's PendingSave, and the third content slot shows
            // exportProgress against exportTotal.
            val result = exportResultState.value as PendingSave?
            if (result == null) {
                composer.startReplaceGroup(-628905613)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-628905612)
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    // SupplierLambda(11) captures nothing from this function and is created only
                    // once.
                    dismissValue = SupplierLambda(11)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<Unit>
                val resultTitle = ResultText(0)
                resultTitle.result = result
                val titleLambda = CoroutineUtil.composableLambda(-1355543798, resultTitle, composer)
                val resultBody = ResultText(1)
                resultBody.result = result
                val textLambda = CoroutineUtil.composableLambda(-1108980466, resultBody, composer)
                val progressBody = PageCountContent(1)
                progressBody.`$pages` = exportTotal
                progressBody.`$currentPage` = exportProgress
                LayoutOps.alertDialog(
                    onDismiss, titleLambda, null, null, textLambda, CoroutineUtil.composableLambda(1100144015, progressBody, composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284,
                )
                composer.endReplaceGroup()
            }
            var openExportValue = composer.rememberedValue()
            if (openExportValue === empty) {
                // Bound to exportDialogState and passed to the scaffold body as openExport.
                val setter = StateSetter(17)
                openExportValue = setter
                setter.state = exportDialogState
                composer.updateRememberedValue(openExportValue)
            }
            val openExport = openExportValue as Function0<Unit>
            var renameValue = composer.rememberedValue()
            if (renameValue === empty) {
                renameValue = StateOps.mutableStateOf(false)
                composer.updateRememberedValue(renameValue)
            }
            val renameDialogState = renameValue as MutableState<Any?>
            // The rename dialog is shown while renameDialogState is true and starts from
            // fileState.title. Its SaveFileAction is rebuilt when the path instance changes and is
            // bound to both the path and the dialog flag.
            if (renameDialogState.value as Boolean) {
                composer.startReplaceGroup(-1412876670)
                val title = fileState.title
                var hideValue = composer.rememberedValue()
                if (hideValue === empty) {
                    val hide = HideLambda(2)
                    hideValue = hide
                    hide.state = renameDialogState
                    composer.updateRememberedValue(hideValue)
                }
                val onDismiss = hideValue as Function0<Unit>
                val pathChanged = composer.changedInstance(path)
                var renameAction = composer.rememberedValue()
                if (pathChanged || renameAction === empty) {
                    val action = SaveFileAction(1)
                    renameAction = action
                    action.targetFile = path
                    action.loadingState = renameDialogState
                    composer.updateRememberedValue(renameAction)
                }
                SharedHelpers.NameDialog(title, onDismiss, renameAction as Function1<Any?, Unit>, composer, 48)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1412615278)
                composer.endReplaceGroup()
            }
            // The page dialog state holds a page number or null. The confirm and cancel content
            // capture the page and pageDialogState, and the confirm side also gets scope, the
            // application context, fileState and busyState.
            val dialogPage = pageDialogState.value as Int?
            if (dialogPage == null) {
                composer.startReplaceGroup(-1412576622)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1412576621)
                val page = dialogPage.toInt()
                var hideValue = composer.rememberedValue()
                if (hideValue === empty) {
                    val hide = HideLambda(3)
                    hideValue = hide
                    hide.state = pageDialogState
                    composer.updateRememberedValue(hideValue)
                }
                val onDismiss = hideValue as Function0<Unit>
                val confirm = ContextClickLambda(0)
                confirm.scope = scope
                confirm.context = applicationContext
                confirm.tile = fileState
                confirm.count = page
                confirm.valueState = busyState
                confirm.errorState = pageDialogState
                val confirmButton = CoroutineUtil.composableLambda(92685170, confirm, composer)
                val cancel = StateButton(5)
                cancel.state = pageDialogState
                val cancelButton = CoroutineUtil.composableLambda(-775242192, cancel, composer)
                val pageTitle = PageText(3)
                pageTitle.page = page
                val titleLambda = CoroutineUtil.composableLambda(-1643169554, pageTitle, composer)
                val pageBody = PageText(4)
                pageBody.page = page
                LayoutOps.alertDialog(
                    onDismiss, confirmButton, null, cancelButton, titleLambda, CoroutineUtil.composableLambda(-2077133235, pageBody, composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276,
                )
                composer.endReplaceGroup()
            }
            // The page menu state holds a Pair whose first is a Number page and whose second is a
            // PageBitmap; other types throw ClassCastException. It follows the page dialog's
            // layout, but uses ContextClickLambda(1) and a PagePreview body built from context and
            // the bitmap.
            val pageMenu = pageMenuState.value as Pair?
            if (pageMenu == null) {
                composer.startReplaceGroup(-1411881230)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1411881229)
                val page = (pageMenu.first as Number).toInt()
                val bitmap = pageMenu.second as PageBitmap
                var hideValue = composer.rememberedValue()
                if (hideValue === empty) {
                    val hide = HideLambda(4)
                    hideValue = hide
                    hide.state = pageMenuState
                    composer.updateRememberedValue(hideValue)
                }
                val onDismiss = hideValue as Function0<Unit>
                val confirm = ContextClickLambda(1)
                confirm.scope = scope
                confirm.context = applicationContext
                confirm.tile = fileState
                confirm.count = page
                confirm.valueState = busyState
                confirm.errorState = pageMenuState
                val confirmButton = CoroutineUtil.composableLambda(1787573434, confirm, composer)
                val cancel = StateButton(6)
                cancel.state = pageMenuState
                val cancelButton = CoroutineUtil.composableLambda(1066654012, cancel, composer)
                val pageTitle = PageText(2)
                pageTitle.page = page
                val titleLambda = CoroutineUtil.composableLambda(345734590, pageTitle, composer)
                val preview = PagePreview(9)
                preview.context = context
                preview.bitmap = bitmap
                preview.page = page
                LayoutOps.alertDialog(
                    onDismiss, confirmButton, null, cancelButton, titleLambda, CoroutineUtil.composableLambda(-14725121, preview, composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276,
                )
                composer.endReplaceGroup()
            }
            val menuArgs = arrayOfNulls<Any>(0)
            var menuInit = composer.rememberedValue()
            if (menuInit === empty) {
                menuInit = SupplierLambda(17)
                composer.updateRememberedValue(menuInit)
            }
            // The bottom bar state, also from rememberSaveable, is shared by StateButton(4) and
            // the scaffold body.
            val menuState = ComposeKeyFactory.rememberSaveable(menuArgs, menuInit as Function0<Unit>, composer, 48) as MutableState<Any?>
            val scrollBehavior = TopBarDefaults.scrollBehavior(composer)
            // The top bar's scroll connection is attached to the whole scaffold, so nested
            // scrolling in the body reaches the scroll behaviour.
            val screenModifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
            val topBar = TopBarContent(1)
            topBar.behavior = scrollBehavior
            topBar.onBack = onBack
            val topBarLambda = CoroutineUtil.composableLambda(-85458380, topBar, composer)
            val bottomBar = StateButton(4)
            bottomBar.state = menuState
            val bottomBarLambda = CoroutineUtil.composableLambda(637832053, bottomBar, composer)
            val noticeView = NoticeHostView(2)
            noticeView.host = notices
            val noticeLambda = CoroutineUtil.composableLambda(1361122486, noticeView, composer)
            // The body receives the screen state built above, including the rename flag, both page
            // states and busy, plus the caller's onShare and onRemove.
            val body = ViewerBody()
            body.menu = menuState
            body.document = fileState
            body.file = path
            body.pages = pagesState
            body.context = context
            body.onShare = onShare
            body.openExport = openExport
            body.scope = scope
            body.appContext = applicationContext
            body.onRemove = onRemove
            body.renameDialog = renameDialogState
            body.busy = busyState
            body.pageMenu = pageMenuState
            body.pageDialog = pageDialogState
            ScaffoldComponents.scaffold(
                screenModifier, topBarLambda, bottomBarLambda, noticeLambda, null, 0, 0L, 0L, null,
                CoroutineUtil.composableLambda(-1981457217, body, composer), composer, 805309872, 496,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // ViewerRestart(8) carries the four arguments so the scope can recompose this screen
            // on its own.
            val restart = ViewerRestart(8)
            restart.document = fileState
            restart.onBack = onBack
            restart.onShare = onShare
            restart.onRemove = onRemove
            restartScope.updateScope(restart as (Composer, Int) -> Unit)
        }
    }

    /**
     * Shows the document for file once the repository reports a manifest for its path; until then
     * nothing is emitted. onOpen reaches FileViewer as its onBack and a details toggle as its
     * onRemove, while onShare passes through unchanged.
     */
    @JvmStatic
    fun FileSection(file: String, onOpen: Function0<Unit>, onShare: Function0<Unit>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1972005661)
        // Three slots: file 2/4, onOpen 16/32, onShare 128/256. 0x93 selects the unchanged bits
        // plus bit 0, so 146 = 2 + 16 + 128.
        val dirty = changed or (if (composer.changed(file)) 4 else 2) or (if (composer.changedInstance(onOpen)) 32 else 16) or
            (if (composer.changedInstance(onShare)) 256 else 128)
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val path = FileStorage.mapFile(composer.consume(LocalContext) as Context, file)
            val pathChanged = composer.changedInstance(path)
            val openBits = dirty and 0x70
            // The watch task captures onOpen, so it is rebuilt when the path instance changes or
            // when the caller flagged onOpen as changed (openBits 32).
            val restartWatch = pathChanged or (openBits == 32)
            var watch = composer.rememberedValue()
            val empty = Composer.Empty
            if (restartWatch || watch === empty) {
                watch = FileWatchTask(path, onOpen, null, 0)
                composer.updateRememberedValue(watch)
            }
            // path is passed as the key of the effect that runs the remembered watch task.
            Effects.launchedEffect(watch as Function2<Any?, Any?, Any?>, composer, path)
            // The repository's observation of path is collected as state, so each new manifest
            // triggers recomposition; null means none yet.
            val openDocument = StateFlows.collect(DocumentRepository.instance.observe(path), composer).value as TileManifest?
            if (openDocument == null) {
                composer.startReplaceGroup(-1457484098)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1457484097)
                val detailsArgs = arrayOfNulls<Any>(0)
                var detailsInit = composer.rememberedValue()
                if (detailsInit === empty) {
                    detailsInit = SupplierLambda(16)
                    composer.updateRememberedValue(detailsInit)
                }
                // The details sheet flag comes from rememberSaveable with SupplierLambda(16) as
                // its initial value.
                val detailsState = ComposeKeyFactory.rememberSaveable(detailsArgs, detailsInit as Function0<Unit>, composer, 48) as MutableState<Any?>
                val fillSize = SizeModifiers.fillSize
                val boxPolicy = BoxOps.boxPolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                // A box with top-start alignment holds the viewer and, after it, the details
                // sheet, so the sheet is composed above the viewer.
                val modifier = composer.materialize(fillSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode as () -> Any?)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(LayoutAlign.setMeasurePolicy as (Any?, Any?) -> Unit, composer, boxPolicy)
                NodeUpdater.update(LayoutAlign.setLocalMap as (Any?, Any?) -> Unit, composer, locals)
                NodeUpdater.update(LayoutAlign.setKeyHash as (Any?, Any?) -> Unit, composer, keyHash)
                NodeUpdater.update(LayoutAlign.setModifier as (Any?, Any?) -> Unit, composer, modifier)
                val detailsChanged = composer.changed(detailsState)
                var showDetails = composer.rememberedValue()
                if (detailsChanged || showDetails === empty) {
                    val show = HideLambda(0)
                    showDetails = show
                    show.state = detailsState
                    composer.updateRememberedValue(showDetails)
                }
                // The bits keep their positions: onOpen's 16/32 slot is where FileViewer expects
                // onBack, and onShare sits at 128/256 in both functions. The value also sets 8 in
                // fileState's slot and leaves onRemove's slot for FileViewer to compute.
                FileViewer(openDocument, onOpen, onShare, showDetails as Function0<Unit>, composer, openBits or 8 or (dirty and 0x380))
                if (detailsState.value as Boolean) {
                    composer.startReplaceGroup(1229427214)
                    val stateChanged = composer.changed(detailsState)
                    var hideDetails = composer.rememberedValue()
                    if (stateChanged || hideDetails === empty) {
                        val hide = HideLambda(1)
                        hideDetails = hide
                        hide.state = detailsState
                        composer.updateRememberedValue(hideDetails)
                    }
                    val onDismiss = hideDetails as Function0<Unit>
                    // The sheet's action is rebuilt when the flag state object or the path
                    // changes, and it is bound to both.
                    val actionChanged = composer.changed(detailsState) or composer.changedInstance(path)
                    var fileAction = composer.rememberedValue()
                    if (actionChanged || fileAction === empty) {
                        val action = SaveFileAction(0)
                        fileAction = action
                        action.targetFile = path
                        action.loadingState = detailsState
                        composer.updateRememberedValue(fileAction)
                    }
                    DetailsSheet.show(openDocument, onDismiss, fileAction as Function1<Any?, Unit>, composer, 8)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1229789511)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = ItemBody(14)
            restart.subject = file
            restart.handler = onOpen
            restart.extra = onShare
            // ItemBody is a Function1 too, so Kotlin's cast to a two-argument function would fail.
            scope.updateScope { c, changed -> restart.invoke(c, changed) }
        }
    }

    /**
     * Starts rendering a page unless one is already running.
     */
    @JvmStatic
    fun launchOnce(scope: CoroutineScope, busy: MutableState<Any?>, context: Context, document: TileManifest, page: Int) {
        // busy must hold a Boolean, or the cast throws. It is set to true before the launch, so a
        // second call during rendering returns at once. busy is handed to PageRenderTask, and
        // nothing here sets it back to false.
        if (busy.value as Boolean) return
        busy.value = true
        CoroutineUtil.launch(scope, null, PageRenderTask(context, document, page, busy, null, 0), 3)
    }
}
