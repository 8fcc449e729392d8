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
        val setModifier = TextKeys.setModifier
        val setKeyHash = TextKeys.setKeyHash
        val setLocals = TextKeys.setLocals
        val setMeasurePolicy = TextKeys.setMeasurePolicy
        composer.startRestartGroup(-1755508907)
        val dirty = changed or (if (composer.changed(collections)) 4 else 2) or (if (composer.changedLong(tiles)) 32 else 16) or
            (if (composer.changedLong(coverage)) 256 else 128) or (if (composer.changed(summaries)) 2048 else 1024)
        // 0x493 covers bit 0 and four slots; 1170 is 0x492, all four unchanged.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val fillWidth = SizeModifiers.fillWidth
            val verticalCenter = TextKeys.centerVertically
            val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.startArrangement, verticalCenter, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = ModifierOps.materialize(composer, fillWidth)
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
                        TextViews.text(
                collections, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                CoroutineUtil.typography(composer).titleMedium, composer, dirty and 0xe, 0, 131070,
            )
            // With both counts at zero or below there is no caption. A single count at zero or
            // below is dropped on its own: tiles 1200 and coverage 0 give only the tiles text,
            // with no separator.
            if (tiles <= 0L && coverage <= 0L) {
                composer.startReplaceGroup(573641779)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(573150274)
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
                // filterNotNull leaves one or two parts, joined with a middle dot.
                val summary = ListOps.joinToText(arrayOf(tilesText, coverageText).filterNotNull(), " \u00b7 ", null, null, null, 62)
                val caption = CoroutineUtil.typography(composer).bodySmall
                TextViews.text(
                    summary, null, CoroutineUtil.colorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 131066,
                )
                composer.endReplaceGroup()
            }
            composer.endNode()
            composer.startReplaceGroup(907860291)
            val size = summaries.size
            var index = 0
            while (index < size) {
                val element = summaries[index]
                index++
                val entry = element as ActionItem
                val tint: Long
                if (entry.emphasized) {
                    composer.startReplaceGroup(907862430)
                    tint = CoroutineUtil.colorScheme(composer).primary.value.toLong()
                } else {
                    composer.startReplaceGroup(907863618)
                    tint = CoroutineUtil.colorScheme(composer).onSurface.value.toLong()
                }
                composer.endReplaceGroup()
                val label = ComposeUtils3.stringResource(entry.labelRes, composer)
                val buttonModifier = DpOps.clickable(
                    SizeModifiers.size(Modifier, 48.0f).clip(CircleShape),
                    true, null, DpOps.role(0), { entry.onClick.invoke() },
                )
                // The content description lambda is rebuilt only when the label text changes.
                val labelChanged = composer.changed(label)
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
                IconComponents.icon(ResultUtil.painterResource(entry.iconRes, 0, composer), null, null, tint, composer, 56, 4)
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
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

    @JvmStatic
    fun looksLikeAnnotationsJson(stream: InputStream): Boolean = try {
        var input = stream
        // Mark and reset need a stream that supports them, so the buffered wrapper is used from
        // here on, for the parse as well.
        if (!input.markSupported()) {
            input = BufferedInputStream(input)
        }
        // The mark limit equals the 64 bytes read next, so reset stays valid.
        input.mark(64)
        val bytes = input.readNBytes(64)
        // Cheap sniff: JSON starts with '{' (after a byte-order mark or whitespace).
        val head = TextOps.trimLeading(String(bytes, TextCharsets.utf8), '\ufeff', ' ', '\t', '\r', '\n')
        // Rewind so the parse sees the whole file, leading bytes included.
        input.reset()
        // A file not starting with '{' is rejected without parsing. Any other file is parsed in
        // full, so a JSON object of another format returns false through UnsupportedException.
        if (!head.startsWith("{")) false else {
            parseAnnotations(input); true
        }
    } catch (e: FileException) {
        // A newer format version is still an annotations file.
        true
    } catch (e: UnsupportedException) {
        // Too large, not JSON, wrong format, no version, damaged or no page size.
        false
    } catch (e: IOException) {
        false
    }

    @JvmStatic
    @Throws(IOException::class, UnsupportedException::class, FileException::class)
    fun parseAnnotations(stream: InputStream): AnnotationsFile {
        // Reads one byte past the 8 MiB limit (8388608 = 8 × 1024 × 1024), so an oversized file
        // shows up as 8388609 bytes instead of being cut short quietly.
        val bytes = stream.readNBytes(8388609)
        if (bytes.size > 8388608) throw UnsupportedException("Larger than 8388608 bytes")
        val json = String(bytes, TextCharsets.utf8)
        val root = try {
            JSONObject(json)
        } catch (e: JSONException) {
            throw UnsupportedException("Not JSON")
        }
        // optString gives "" for an absent "format", so such a file fails this exact match.
        if (!objectsEqual(root.optString("format"), "offlinemaptiles-annotations")) throw UnsupportedException("Not an annotations file")

        // An absent or non-numeric formatVersion reads as 0 and counts as no version. Versions
        // above 1 throw FileException, which callers can tell apart from a damaged or foreign
        // file.
        val version = root.optInt("formatVersion", 0)
        if (version < 1) throw UnsupportedException("No format version")
        if (version > 1) throw FileException("Annotations file format $version, this app reads up to 1")
        return try {
            val source = root.getJSONObject("page")
            val name = root.optString("title", "")
            // The digest is compared lowercase, and an empty one becomes null.
            val digest = root.optString("sourceSha256", "").lowercase(Locale.ROOT).ifEmpty { null }
            val width = source.getInt("width")
            val height = source.getInt("height")
            // An absent "page", "width", "height" or "annotations" throws JSONException, which
            // ends as "Damaged" below.
            val pointsArray = root.getJSONArray("annotations")
            val annotations = AnnotationHelpers.parseAnnotations(pointsArray)
            val pageIndex = source.optInt("index", 0)
            // A negative page index is clamped to 0.
            val index = if (pageIndex < 0) 0 else pageIndex
            // gridCells is kept only in 4..20. An absent value (0) or one out of range becomes
            // null.
            val grid = root.optInt("gridCells", 0).let { if (it in 4..20) it else null }
            // The page size is checked after the object is built. Zero or negative sizes throw
            // UnsupportedException, which the JSONException handler does not catch.
            AnnotationsFile(name, digest, width, height, annotations, index, grid).apply {
                if (width <= 0 || height <= 0) throw UnsupportedException("No page size")
            }
        } catch (e: JSONException) {
            throw UnsupportedException("Damaged: ${e.message}")
        }
    }

    @JvmStatic
    fun RuntimeException.trimStackTrace(className: String) {
        val stack = getStackTrace()
        val depth = stack.size
        // count ends at the last frame whose class equals className. If none matches it stays -1
        // and the whole trace is kept.
        var count = -1
        for (index in 0..<depth) {
            if (className == stack[index].className) count = index
        }
        // Frame 0 is the innermost call. Example: classes [X, UiHelpers, UiHelpers, Y] with
        // className UiHelpers keep only [Y].
        stackTrace = stack.copyOfRange(count + 1, depth)
    }

    @JvmStatic
    fun throwUninitialized(propertyName: String) {
        val error = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
        // The trace then starts at the frame after the last one inside UiHelpers.
        error.trimStackTrace(UiHelpers::class.java.name)
        throw error
    }

    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        // Two nulls are equal and one null is not; otherwise equals decides.
        return if (a == null) b == null else a == b
    }

    @JvmStatic
    fun Modifier.applyOffsetModifier(color: Long, shape: Shape): Modifier = this.background(Color(color.toULong()), shape)

    /** Modifier.background with the colour as its packed value; the same as applyOffsetModifier. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.applyOffsetModifier(color, shape)

    /** Modifier.offset { } with the offset computed at placement. */
    @JvmStatic
    fun offsetBy(offset: Density.() -> IntOffset): Modifier = Modifier.offset(offset)

    /**
     * Always -1, 0 or 1, never a difference, so nothing overflows. Example:
     * compareInts(Int.MIN_VALUE, 1) is -1, where a - b would wrap to a positive value.
     */
    @JvmStatic
    inline fun compareInts(a: Int, b: Int): Int = if (a < b) -1 else if (a == b) 0 else 1

    /**
     * Same as compareInts, for Long.
     */
    @JvmStatic
    inline fun compareLongs(a: Long, b: Long): Int = if (a < b) -1 else if (a == b) 0 else 1

}
