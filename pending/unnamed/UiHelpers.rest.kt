/*
 * Groups shared constants and helpers for Compose screens: paragraph painting, modifier and
 * drag-handler builders, saved-state handle setup, and composable dialogs, labels and settings
 * panels. drawBrushLayers decides how a fill spans a stack of paragraphs and hands the simple
 * cases to drawBrushItems. The saved-state helpers work in sequence: enableSavedStateHandles2
 * registers a HandlesProvider on an owner, and createSavedStateHandle2 later requires that
 * provider, fetches the HandlesViewModel through getSavedStateHandlesVM and caches one handle per
 * key. ItemRow sends an item either to the editing Panel or to a plain alert, and the settings
 * composables pass collected preference state into IconBar. Every composable opens a restart
 * group, skips when its change bits show no new input, and registers a restart lambda with its
 * arguments whenever the composer returns a scope.
 */
@file:OptIn(InternalComposeApi::class, ComposeCompilerApi::class)

package unnamed

// Members of UiHelpers that nothing in the program calls (or that only such members call); they wait here.

import androidx.compose.ui.Modifier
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
    @JvmField
    val resumeToken: ValueProvider = ValueProvider("RESUME_TOKEN")

    /**
     * Each key field holds one Composer2 built when UiHelpers loads, so every read of the same
     * field returns the same instance.
     */
    @JvmField
    val keyB: Composer2 = Composer2(-1717451507, false, ComposableBody(9))
    @JvmField
    val keyC: Composer2 = Composer2(605988361, false, ComposableContent(15))
    @JvmField
    val keyD: Composer2 = Composer2(1564157251, false, ComposableContent(16))

    init {
        Composer2(-578137198, false, ComposableBody(10))
        Composer2(1742331259, false, ComposableBody(11))
    }

    @JvmField
    val negativeOne: Composer2 = Composer2(-1747265523, false, ComposableBody(12))
    @JvmField
    val keyF: Composer2 = Composer2(-803524810, false, ComposableBody(13))
    @JvmField
    val keyG: Composer2 = Composer2(20405390, false, ComposableBody(14))
    @JvmField
    val keyH: Composer2 = Composer2(2120143820, false, ComposableBody(15))
    @JvmField
    val keyI: Composer2 = Composer2(1623854238, false, ComposableBody(22))
    @JvmField
    val keyJ: Composer2 = Composer2(-741501628, false, ComposableBody(23))
    @JvmField
    val keyK: Composer2 = Composer2(-233218373, false, ComposableBlock(3))
    @JvmField
    val keyL: Composer2 = Composer2(809123621, false, ComposableContent(26))
    @JvmField
    val keyM: Composer2 = Composer2(1655846765, false, ComposableBlock(4))
    @JvmField
    val keyN: Composer2 = Composer2(-2033345749, false, ComposableBlock(5))
    @JvmField
    val keyO: Composer2 = Composer2(-725739514, false, ComposableContent(27))
    @JvmField
    val keyP: Composer2 = Composer2(-1994100061, false, ComposableBlock(6))
    @JvmField
    val keyQ: Composer2 = Composer2(-1563255300, false, ComposableContent(28))
    @JvmField
    val keyR: Composer2 = Composer2(-475189266, false, ComposableBlock(7))
    @JvmField
    val keyS: Composer2 = Composer2(-2092629716, false, ComposableBlock(0))
    @JvmField
    val keyT: Composer2 = Composer2(2137059271, false, ComposableContent(29))
    @JvmField
    val keyU: Composer2 = Composer2(2121660380, false, ComposableBlock(8))
    @JvmField
    val keyV: Composer2 = Composer2(126745781, false, NodeLambda(0))
    @JvmField
    val keyW: Composer2 = Composer2(-1126536822, false, ComposableBlock(9))
    @JvmField
    val keyX: Composer2 = Composer2(-1392373855, false, ComposableBlock(10))
    @JvmField
    val keyY: Composer2 = Composer2(881291103, false, ComposableBlock(11))
    @JvmField
    val keyZ: Composer2 = Composer2(-1255699192, false, ComposableBlock(12))
    @JvmField
    val keyUpperA: Composer2 = Composer2(1720785252, false, ComposableBlock(13))
    @JvmField
    val keyUpperB: Composer2 = Composer2(163269629, false, ComposableContent(23))
    @JvmField
    val keyUpperC: Composer2 = Composer2(-1235418621, false, ComposableBody(24))
    @JvmField
    val keyUpperD: Composer2 = Composer2(1502033052, false, ComposableContent(24))
    @JvmField
    val keyUpperE: Composer2 = Composer2(103344802, false, ComposableBody(25))
    @JvmField
    val keyUpperF: Composer2 = Composer2(-682653088, false, ComposableBody(26))
    @JvmField
    val keyUpperG: Composer2 = Composer2(862832182, false, ComposableBody(27))
    @JvmField
    val keyUpperH: Composer2 = Composer2(-493204785, false, ComposableContent(25))
    @JvmField
    val keyUpperI: Composer2 = Composer2(-766422693, false, ComposableBody(28))
    @JvmField
    val keyUpperJ: Composer2 = Composer2(1734458948, false, ComposableBody(29))
    @JvmField
    val keyUpperK: Composer2 = Composer2(130455075, false, ComposableBlock(1))
    @JvmField
    val keyUpperL: Composer2 = Composer2(-1473548798, false, ComposableBlock(2))
    @JvmField
    val keyUpperM: Composer2 = Composer2(-1116916320, false, NodeLambda(14))
    @JvmField
    val keyUpperN: Composer2 = Composer2(1473879228, false, NodeLambda(23))
    @JvmField
    val keyUpperO: Composer2 = Composer2(-1058377488, false, ComposablePart(8))
    @JvmField
    val keyUpperP: Composer2 = Composer2(1100953023, false, ComposableContent(1))

    @JvmField
    val NULL_TAG: TagHolder = TagHolder()
    /**
     * Each WhitePoint holds an x, y chromaticity pair as given, for example 0.31271 and 0.32902
     * for the D65 entry.
     */
    @JvmField
    val illuminantC: WhitePoint = WhitePoint(0.31006f, 0.31616f)
    @JvmField
    val illuminantD50: WhitePoint = WhitePoint(0.34567f, 0.3585f)
    @JvmField
    val illuminantD60: WhitePoint = WhitePoint(0.32168f, 0.33767f)
    @JvmField
    val illuminantD65: WhitePoint = WhitePoint(0.31271f, 0.32902f)
    @JvmField
    val D65_WHITE_POINT: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)
    /**
     * A single ListenerLambda instance that every reader of this field shares.
     */
    @JvmField
    val sharedCallback: ListenerLambda = ListenerLambda(3)
    /**
     * A zero-length array that readers share rather than allocating a new empty array each time.
     */
    @JvmField
    val emptyStackTrace: Array<StackTraceElement?> = emptyArray()
    /**
     * createSavedStateHandle2 looks up the StateRegistryOwner under this key and the
     * ViewModelStoreHolder under the next one; the extras must hold both.
     */
    @JvmField
    val SAVED_STATE_REGISTRY_OWNER_KEY: OwnerKey = OwnerKey(28)
    @JvmField
    val VIEW_MODEL_STORE_OWNER_KEY: OwnerKey = OwnerKey(29)
    /**
     * createSavedStateHandle2 reads an optional Bundle under this key and carries on when it is
     * absent.
     */
    @JvmField
    val DEFAULT_ARGS_KEY: ArgsKey = ArgsKey(0)
    @JvmField
    val kindOne: ArgsKey = ArgsKey(1)
    @JvmField
    val NONE: ValueProvider = ValueProvider("NONE")
    @JvmField
    val PENDING: ValueProvider = ValueProvider("PENDING")
    /**
     * These Any instances have no fields, so they can be told apart only by identity, with ===.
     */
    @JvmField
    val lockObject: Any = Any()
    @JvmField
    val removedTask: Any = Any()
    @JvmField
    val sharedHolder: Any = Any()
    @JvmField
    val closedEmpty: Any = Any()
    @JvmField
    val placeholderState: Any = Any()
    @JvmField
    val UNSET_SENTINEL: Any = Any()

    /**
     * Paints every paragraph of this stack onto the canvas, moving down by each paragraph's height.
     * A shader fill spanning several paragraphs is created once for the whole stack and shifted
     * per paragraph so it runs across all of them.
     */
    @JvmStatic
    fun ParagraphStack.drawBrushLayers(
        canvas: DrawCanvas,
        fill: FillStyle,
        alpha: Float,
        shadow: ShadowSpec?,
        decoration: DecorationSpec?,
        style: StrokeSpec?,
    ) {
        // Saving first lets the later translate calls move the canvas freely; restore puts the
        // origin back for the caller after either the solid or the shader branch has run.
        canvas.save()
        val layers = entries
        // With zero or one paragraph, or a solid colour, the fill needs no shared size, so
        // drawBrushItems paints each paragraph with the fill unchanged.
        if (layers.size <= 1) {
            drawBrushItems(canvas, fill, alpha, shadow, decoration, style)
        } else if (fill is SolidFill) {
            drawBrushItems(canvas, fill, alpha, shadow, decoration, style)
        } else {
            // Only solid and shader fills are handled; any other FillStyle goes to
            // Errors.failNoBranch, and the method returns before anything is drawn.
            if (fill !is ShaderFill) {
                Errors.failNoBranch()
                return
            }
            // The stack's box is as wide as its widest paragraph and as tall as all the heights
            // added together. Paragraphs of 100x20 and 80x30 give 100x50, which is packed with the
            // raw Float bits of 100 in the upper 32 bits and those of 50 in the lower 32.
            val count = layers.size
            var width = 0.0f
            var height = 0.0f
            for (index in 0 until count) {
                // Every entry must be a ParagraphEntry; any other entry makes the cast throw
                // ClassCastException.
                val layout = (layers[index] as ParagraphEntry).layout
                height += layout.height
                width = Math.max(width, layout.width())
            }
            // The size is packed as width in the high and height in the low 32 bits.
            val shader = fill.createShader(
                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            )
            // The matrix starts as a copy of the shader's current local matrix, and inside the
            // loop each setTranslate call replaces its whole content with a single vertical shift.
            val matrix = Matrix()
            shader.getLocalMatrix(matrix)
            val total = layers.size
            // One shader, sized for the whole stack, serves every paragraph; each paragraph wraps
            // it in a fresh ShaderBrushFill.
            for (index in 0 until total) {
                val layout = (layers[index] as ParagraphEntry).layout
                layout.paint(canvas, ShaderBrushFill(shader), alpha, shadow, decoration, style)
                // After a paragraph is painted, the canvas moves down by that paragraph's height
                // and the shader's local matrix is set to the opposite shift of the same height
                // before the next one. After a first paragraph 20 high, for example, the canvas
                // origin is at y 20 and the shader matrix shifts by -20.
                canvas.translate(0.0f, layout.height)
                matrix.setTranslate(0.0f, -layout.height)
                shader.setLocalMatrix(matrix)
            }
        }
        canvas.restore()
    }

    /**
     * Paints each paragraph with the same fill, translating down by its height after each one.
     */
    @JvmStatic
    fun ParagraphStack.drawBrushItems(
        canvas: DrawCanvas,
        fill: FillStyle,
        alpha: Float,
        shadow: ShadowSpec?,
        decoration: DecorationSpec?,
        style: StrokeSpec?,
    ) {
        // Unlike drawBrushLayers, this neither saves nor restores the canvas, so the canvas ends
        // moved down by the sum of all heights. A caller that needs the old origin must wrap the
        // call, as drawBrushLayers does.
        val layers = entries
        val size = layers.size
        for (index in 0 until size) {
            // Each entry must be a ParagraphEntry, or the cast throws.
            val entry = layers[index] as ParagraphEntry
            entry.layout.paint(canvas, fill, alpha, shadow, decoration, style)
            canvas.translate(0.0f, entry.layout.height)
        }
    }

    /**
     * then returns a new combined chain and leaves the receiver unchanged; the callback is set on
     * the IdentityModifier's action before chaining.
     */
    @JvmStatic
    fun Modifier.applyAlphaModifier(alpha: Function1<Any?, Unit>): Modifier = this.then(IdentityModifier().apply { action = alpha })

    /**
     * The same pattern as applyAlphaModifier, with ScaleModifier carrying the callback.
     */
    @JvmStatic
    fun Modifier.applyScaleModifier(scale: Function1<Any?, Unit>): Modifier = this.then(ScaleModifier().apply { action = scale })

    /**
     * Registers the saved-state handles provider with the owner's registry and lifecycle.
     * The lifecycle must still be INITIALIZED or CREATED.
     */
    @JvmStatic
    fun enableSavedStateHandles2(ox: StateRegistryOwner) {
        // Registration is accepted only while the lifecycle is INITIALIZED or CREATED. Any later
        // state, such as STARTED or RESUMED, goes to Errors.failConcat with the owner and the
        // state it found, and nothing is registered.
        val initialState = ox.lifecycle().state
        if (initialState != LifecycleStage.INITIALIZED && initialState != LifecycleStage.CREATED) {
            Errors.failConcat("Failed to enable `SavedStateHandle` for `", ox, "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `", initialState, "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`.")

            return
        }

        // The provider is looked up under a fixed key, so a second call for the same owner finds
        // it and registers nothing again.
        val existing = ox.savedStateRegistry().getComponent("androidx.lifecycle.internal.SavedStateHandlesProvider")
        if (existing == null) {
            val registry = ox.savedStateRegistry()
            // The owner must also be a ViewModelStoreHolder, or this cast throws
            // ClassCastException.
            val owner = ox as ViewModelStoreHolder
            val savedStateProvider = HandlesProvider()
            savedStateProvider.registry = registry
            // The view model is wrapped in a LazyValue around ProviderLambda(11), which holds the
            // owner. So it is fetched when the provider first reads it, not during this call.
            val viewModelFactory = ProviderLambda(11)
            viewModelFactory.owner = owner
            savedStateProvider.viewModel = LazyValue(viewModelFactory)
            ox.savedStateRegistry().registerComponent("androidx.lifecycle.internal.SavedStateHandlesProvider", savedStateProvider)

            val lifecycle = ox.lifecycle()
            // ObserverLambda(3) gets the new provider and is added to the owner's lifecycle, so
            // the provider follows lifecycle events from registration onward.
            val observer = ObserverLambda(3)
            observer.provider = savedStateProvider
            lifecycle.addObserver(observer)
        }
    }

    @JvmStatic
    fun getSavedStateHandlesVM(gp: ViewModelStoreHolder): HandlesViewModel {
        // Each call builds a new HandlesVmFactory and ModelProvider. The fixed key passed to get
        // means that calls using the same view-model store ask for the same stored
        // HandlesViewModel.
        val factory = HandlesVmFactory()
        val extras = MiscOps.defaultExtras(gp)
        val provider = ModelProvider(gp.viewModelStore(), factory, extras)
        val modelClass = Reflect.classOf(HandlesViewModel::class.java)
        return (provider.impl as ModelProviderImpl).get(modelClass, "androidx.lifecycle.internal.SavedStateHandlesVM") as HandlesViewModel
    }

    @JvmStatic
    fun createVerticalDragHandler(alignment: VerticalAlign): DragHandler {
        // The alignment goes both into the DragLambda callback and into the DragHandler; the three
        // create…DragHandler methods differ only in the axis and in the DragLambda variant they
        // use (13, 14 or 15).
        val axis = DragAxis.Vertical
        val callback = DragLambda(14)
        callback.alignment = alignment
        return DragHandler(axis, callback, alignment)
    }

    /**
     * Unlike the apply… helpers, this returns a standalone FillModifier that is not chained onto a
     * receiver, and it is created enabled.
     */
    @JvmStatic
    fun createFillModifier(onFillToggled: Function1<Any?, Unit>): Modifier = FillModifier().apply {
        action = onFillToggled
        enabled = true
    }

    /**
     * top and left are stored exactly as passed, with no unit conversion, and the element starts
     * out enabled.
     */
    @JvmStatic
    fun Modifier.applyPaddingModifier(top: Float, left: Float): Modifier =
        this.then(PaddingModifier().apply {
            this.top = top
            this.left = left
            enabled = true
        })

    @JvmStatic
    fun Modifier.applyTintModifier(tint: Function1<Any?, Unit>): Modifier = this.then(TintModifier().apply { action = tint })

    /**
     * Runs a GestureTask through GestureScopes. Only GestureCancelledException is caught, so any
     * other exception still reaches the caller.
     */
    @JvmStatic
    suspend fun awaitGestureSafely(onStart: Function0<Unit>, handler: Function2<Any?, Any?, Any?>) {
        try {
            GestureScopes.run(GestureTask(onStart, handler, null, 0))
        } catch (e: GestureCancelledException) {
            // A cancelled gesture ends quietly.
        }
    }

    @JvmStatic
    fun createBothDragHandler(alignment: BiasAlign): DragHandler {
        val axis = DragAxis.Both
        val callback = DragLambda(15)
        callback.alignment = alignment
        return DragHandler(axis, callback, alignment)
    }

    @JvmStatic
    fun createHorizontalDragHandler(alignment: HorizontalAlign): DragHandler {
        val axis = DragAxis.Horizontal
        val callback = DragLambda(13)
        callback.alignment = alignment
        return DragHandler(axis, callback, alignment)
    }

    /**
     * A row of round icon buttons, each with its label underneath.
     */
    @JvmStatic
    fun FileList(files: List<*>, composer: Composer, changed: Int) {
        // The four node updaters are read once and reused for the row, for every item column and
        // for every icon box.
        val setModifier = NodeOps.setModifier
        val setKeyHash = NodeOps.setKeyHash
        val setLocals = NodeOps.setLocals
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        composer.startRestartGroup(-1511377703)
        // Change bits for the single parameter: 4 means files differs from the last composition
        // and 2 means it is the same, while bit 0 of changed forces the body to run.
        val dirty = changed or (if (composer.changed(files)) 4 else 2)
        // Masking with 3 allows a skip only when the result reads 2, meaning files is unchanged
        // and no force bit is set. For example, changed 0 with an equal list gives 2, so
        // skipToGroupEnd keeps the existing UI.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val fillWidth = SizeModifiers.fillWidth
            // A full-width row whose items are spaced evenly and centred vertically. Every node
            // here follows the same steps: startReusableNode, create on insert or reuse otherwise,
            // set the measure policy, locals, key hash and modifier, then end(true).
            val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spacedEvenly, NodeOps.centerVertically, composer, 6)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(composer, fillWidth)
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = NodeFactories.layoutNode
            // inserting is true the first time this position is composed; a new layout node is
            // created then, and the existing node is reused on later passes.
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy)
            Updaters.set(setLocals, composer, rowLocals)
            ComposeOutlines.applyKeyHash(rowKeyHash, composer, setKeyHash, composer)
            Updaters.set(setModifier, composer, rowModifier)
            // The whole loop sits in one replace group. Items carry no keys, so each is matched to
            // its earlier slots by its position in files.
            composer.startReplaceGroup(1401581381)
            for (element in files) {
                val entry = element as ActionItem
                val tint: Long
                // Each branch has its own replace-group key, so switching an item between
                // emphasized and plain replaces that group instead of mixing slots. Emphasized
                // items take accentColor and the others take contentColor.
                if (entry.emphasized) {
                    composer.startReplaceGroup(1401583298)
                    tint = ComposeShortcuts.colorScheme(composer).accentColor
                } else {
                    composer.startReplaceGroup(1401584486)
                    tint = ComposeShortcuts.colorScheme(composer).contentColor
                }
                composer.end(false)
                // The item's modifier starts from EmptyModifier, clips to the theme's item shape,
                // adds clickable with entry.onClick and ends with padding of 6 and 4.
                val shape = (composer.consume(ShapeLocals.localShapes) as ShapeSet).itemShape
                val empty = EmptyModifier.instance
                val itemModifier = LayoutOps.padding(
                    ModifierUtils.clickable(ModifierOps.clip(empty, shape), false, null, RoleType.of(0), entry.onClick, 11),
                    6.0f,
                    4.0f,
                )
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.topArrangement, NodeOps.centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, itemModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, columnPolicy)
                Updaters.set(setLocals, composer, columnLocals)
                ComposeOutlines.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
                Updaters.set(setModifier, composer, columnModifier)
                // The icon box is 48 in size, clipped to a circle, and passed through
                // applyOffsetModifier with the item's tint at 0.1 alpha. A change in emphasis
                // therefore recolours both the icon and its backdrop.
                val iconModifier = ModifierOps.clip(SizeModifiers.size(empty, 48.0f), RoundShapes.circle)
                    .applyOffsetModifier(ColorOps.withAlpha(0.1f, tint), Arrangements.rectangle)
                val boxPolicy = BoxLayouts.boxMeasurePolicy(NodeOps.center, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxModifier = ModifierMaterializer.materialize(composer, iconModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, boxPolicy)
                Updaters.set(setLocals, composer, boxLocals)
                ComposeOutlines.applyKeyHash(boxKeyHash, composer, setKeyHash, composer)
                Updaters.set(setModifier, composer, boxModifier)
                // The icon uses the full tint; end(true) then closes the box node, so the label
                // that follows becomes the column's next child.
                IconViews.icon(MiscOps.painter(entry.iconRes, 0, composer), null, null, tint, composer, 56, 4)
                composer.end(true)
                // The label is read from entry.labelRes and drawn in the same tint with the
                // theme's labelStyle, below the icon box.
                TextViews.text(
                    ResourceStrings.string(entry.labelRes, composer), null, tint, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    ComposeShortcuts.typography(composer).labelStyle, composer, 0, 24576, 114682,
                )
                // Closes this item's column; after the loop the replace group and then the row are
                // closed, in the reverse order of opening.
                composer.end(true)
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when this call needs no separate restart; otherwise
        // FileListRestart re-invokes FileList with the same files.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = FileListRestart(0)
            restart.items = files
            scope.updateScope(restart)
        }
    }

    /**
     * Shows an item: free text items and items with details open the editing panel,
     * the rest a plain dialog with the default actions.
     */
    @JvmStatic
    fun ItemRow(
        item: MapItem,
        myParts: PartCatalog,
        myGender: String,
        zoomLevel: Function0<Unit>,
        isFocused: Boolean,
        onTextChange: Function1<Any?, Unit>,
        onPageChange: Function1<Any?, Unit>,
        onSubmit: Function2<Any?, Any?, Any?>,
        onConfirm: Function0<Unit>,
        onDelete: Function0<Unit>,
        onOpen: Function0<Unit>?,
        onMove: Function1<Any?, Unit>?,
        composer: Composer,
        changed: Int,
    ) {
        // name starts as item.kind and may later be replaced by a display label; zoom is read once
        // here and passed on unchanged.
        val zoom = item.zoom
        var name = item.kind
        composer.startRestartGroup(-1636053774)
        // Each of the first ten parameters owns three bits, from item at bits 1-3 up to onDelete
        // at bits 28-30, with the values 4 and 2 shifted left by three for each slot. onOpen and
        // onMove continue in dirty1 at bits 1-3 and 4-6.
        val dirtyItem = changed or (if (composer.changed(item)) 4 else 2)
        val dirty = dirtyItem or (if (composer.changed(myParts)) 32 else 16) or (if (composer.changed(myGender)) 256 else 128) or
            (if (composer.changedInstance(zoomLevel)) 2048 else 1024) or (if (composer.changedBoolean(isFocused)) 16384 else 8192) or
            (if (composer.changedInstance(onTextChange)) 131072 else 65536) or
            (if (composer.changedInstance(onPageChange)) 1048576 else 524288) or
            (if (composer.changedInstance(onSubmit)) 8388608 else 4194304) or
            (if (composer.changedInstance(onConfirm)) 67108864 else 33554432) or
            (if (composer.changedInstance(onDelete)) 536870912 else 268435456)
        val dirty1 = (if (composer.changedInstance(onOpen)) 4 else 2) or (if (composer.changedInstance(onMove)) 32 else 16)
        // 0x12492493 keeps bit 0 plus the "same" bit of each of the ten slots, so it equals
        // 306783378 only when all ten read unchanged and nothing is forced. 0x13 against 18 does
        // the same for onOpen and onMove. Any parameter that differs makes the body run.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
            // Two default actions are built on every run, delete first and confirm second; the
            // numeric arguments are taken as they stand.
            val defaultActions = arrayOfNulls<ActionItem>(2)
            val deleteAction = ActionItem(2130968614, 2131361813, onDelete, 12)
            val confirmAction = ActionItem(2130968592, 2131361863, true, true, onConfirm)
            defaultActions[0] = deleteAction
            defaultActions[1] = confirmAction
            val actions = ComposeShortcuts.listOfItems(defaultActions)
            // Items of kind "text" go straight to Panel with no display-name lookup.
            if (objectsEqual(name, "text")) {
                composer.startReplaceGroup(-388257165)
                // (dirty shr 9) and 0xe moves zoomLevel's bits 10-12 into Panel's first slot, and
                // (dirty shr 18) and 0x70 moves onSubmit's bits 22-24 into the second, so Panel
                // can skip on the same knowledge. 0x180000 marks the literal true for hasMap as
                // static. The default mask 63500 contains 4, 8, 0x800, 0x1000 and 0x2000, so
                // description, filters, maxZoom, onOpen and view take Panel's defaults.
                Panel(
                    zoomLevel, onSubmit, null, false, item.title, item.note, true, item.scale, item.pageSize, zoom,
                    onTextChange, null, null, 0, actions, composer,
                    ((dirty shr 9) and 0xe) or 0x180000 or ((dirty shr 18) and 0x70), 63500,
                )
                composer.end(false)
                // Every exit path must end the restart group exactly once. This branch therefore
                // ends it, registers its own ItemRowRestart(0) and returns instead of reaching the
                // shared end at the bottom.
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    val restart = ItemRowRestart(0)
                    restart.item = item
                    restart.myParts = myParts
                    restart.myGender = myGender
                    restart.zoomLevel = zoomLevel
                    restart.isFocused = isFocused
                    restart.onTextChange = onTextChange
                    restart.onPageChange = onPageChange
                    restart.onSubmit = onSubmit
                    restart.onConfirm = onConfirm
                    restart.onDelete = onDelete
                    restart.onOpen = onOpen
                    restart.onMove = onMove
                    scope.updateScope(restart)
                    return
                }
                return
            }
            composer.startReplaceGroup(-387798768)
            composer.end(false)
            // isPaged is read once, and the result chooses the panel's label resource, whether a
            // page number is shown and whether the first default action is offered.
            val isBookmarked = item.isPaged()
            // An empty item is titled from a string resource. Otherwise the catalog label for
            // myGender replaces kind, and kind stays as the title when the catalog has no entry
            // for it.
            if (item.isEmpty()) {
                composer.startReplaceGroup(-289597857)
                name = ResourceStrings.string(2131361819, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-387539763)
                composer.end(false)
                val entry = myParts.findByKey(name)
                if (entry != null) {
                    name = entry.label(myGender)
                }
            }

            // The editing panel opens when the row is focused, has a title or a note, or is paged.
            // Only an unfocused, unpaged item whose title and note are both empty gets the plain
            // dialog further down.
            if (isFocused || item.title.length > 0 || item.note.length > 0 || isBookmarked) {
                composer.startReplaceGroup(-387193741)
                val title = item.title
                val note = item.note
                val scale = item.scale
                val pageSize = item.pageSize
                val labelRes = if (isBookmarked) 2131361811 else 2131361817
                var pageHandler: Function1<Any?, Unit>? = null
                // The page number and the page handler are set only together, for paged items that
                // are not empty; in every other case both are null.
                val pageNumber: Int? = if (isBookmarked && !item.isEmpty()) Integer.valueOf(item.pageNumber) else null
                if (isBookmarked && !item.isEmpty()) {
                    pageHandler = onPageChange
                }
                composer.startReplaceGroup(-289552391)
                val menu = ComposeShortcuts.newListBuilder()
                // Move entries need both an item that canReorder accepts and a non-null onMove.
                if (item.canReorder() && onMove != null) {
                    composer.startReplaceGroup(931188447)
                    // Bits 4-6 of dirty1 hold onMove's state. A value of 32 means onMove differs,
                    // which forces a new MoveLambda; otherwise the lambda remembered earlier is
                    // reused. With an unchanged onMove the bits read 16 and the stored lambda
                    // stays.
                    val moveBits = dirty1 and 0x70
                    val moveChanged = if (moveBits == 32) 1 else 0
                    var upAction = composer.rememberedValue()
                    val empty = ComposerSentinels.EMPTY
                    if (moveChanged != 0 || upAction === empty) {
                        val moveUp = MoveLambda(0)
                        upAction = moveUp
                        moveUp.handler = onMove
                        composer.updateRememberedValue(upAction)
                    }
                    val onMoveUp = upAction as Function0<Unit>
                    menu.add(ActionItem(2130968594, 2131362184, onMoveUp, 4))
                    // The second move entry's label follows item.pinned. Both move entries wrap
                    // onMove but keep separate remembered slots, holding MoveLambda(0) and
                    // MoveLambda(1).
                    val pinLabel = if (item.pinned) 2131362185 else 2131362183
                    val moveChangedAgain = if (moveBits == 32) 1 else 0
                    var downAction = composer.rememberedValue()
                    if (moveChangedAgain != 0 || downAction === empty) {
                        val moveDown = MoveLambda(1)
                        downAction = moveDown
                        moveDown.handler = onMove
                        composer.updateRememberedValue(downAction)
                    }
                    val onMoveDown = downAction as Function0<Unit>
                    menu.add(ActionItem(2130968595, pinLabel, onMoveDown, 12))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(931640117)
                    composer.end(false)
                }
                if (onOpen != null) {
                    menu.add(ActionItem(2130968594, 2131361803, onOpen, 4))
                }
                if (item.canDelete()) {
                    menu.add(ActionItem(2130968594, 2131361808, onDelete, 4))
                }
                // Paged items leave out ListOps.firstOf(actions), and ListOps.lastOf(actions) is
                // always appended last. The menu therefore runs: move entries, open, delete, then
                // the defaults.
                if (!isBookmarked) {
                    menu.add(ListOps.firstOf(actions))
                }
                menu.add(ListOps.lastOf(actions))
                val menuItems = ComposeShortcuts.buildList(menu)
                composer.end(false)
                // Uses the same slot forwarding as the "text" call; 0x180c00 also marks the
                // literal true passed as filters as static. The default mask 49152 contains none
                // of the bits Panel tests, so every argument here is used as given.
                Panel(
                    zoomLevel, onSubmit, name, true, title, note, true, scale, pageSize, zoom, onTextChange, pageNumber,
                    pageHandler, labelRes, menuItems, composer,
                    ((dirty shr 9) and 0xe) or 0x180c00 or ((dirty shr 18) and 0x70), 49152,
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    val restart = ItemRowRestart(1)
                    restart.item = item
                    restart.myParts = myParts
                    restart.myGender = myGender
                    restart.zoomLevel = zoomLevel
                    restart.isFocused = isFocused
                    restart.onTextChange = onTextChange
                    restart.onPageChange = onPageChange
                    restart.onSubmit = onSubmit
                    restart.onConfirm = onConfirm
                    restart.onDelete = onDelete
                    restart.onOpen = onOpen
                    restart.onMove = onMove
                    scope.updateScope(restart)
                    return
                }
                return
            }
            // zoomLevel is the dialog's first argument and also the action of its confirm button
            // through CallbackButton(4). The body receives the item, onTextChange and the default
            // actions.
            composer.startReplaceGroup(-385136240)
            composer.end(false)
            val confirm = CallbackButton(4)
            confirm.action = zoomLevel
            // Each content lambda is remembered under its own fixed integer key, so the same key
            // and object give the same slot across recompositions.
            val confirmButton = ComposeShortcuts.rememberLambda(-1376618070, confirm, composer)
            val titleText = TitleText(1)
            titleText.text = name
            val titleLambda = ComposeShortcuts.rememberLambda(1871821606, titleText, composer)
            val body = ItemBody(1)
            body.subject = item
            body.handler = onTextChange
            body.extra = actions
            LayoutOps.alertDialog(
                zoomLevel, confirmButton, null, null, titleLambda, ComposeShortcuts.rememberLambda(536447877, body, composer),
                null, 0L, 0L, 0L, 0L, null, composer, ((dirty shr 9) and 0xe) or 0x1b0030, 16284,
            )
        } else {
            composer.skipToGroupEnd()
        }
        // Reached after the plain dialog or after a skip; these two cases share one restart
        // registration, ItemRowRestart(2).
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = ItemRowRestart(2)
            restart.item = item
            restart.myParts = myParts
            restart.myGender = myGender
            restart.zoomLevel = zoomLevel
            restart.isFocused = isFocused
            restart.onTextChange = onTextChange
            restart.onPageChange = onPageChange
            restart.onSubmit = onSubmit
            restart.onConfirm = onConfirm
            restart.onDelete = onDelete
            restart.onOpen = onOpen
            restart.onMove = onMove
            scope.updateScope(restart)
        }
    }

    @JvmStatic
    fun SettingsDialog(viewModel: ViewerPreferences, onDismissRequest: Function0<Unit>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-575141041)
        // viewModel sits in bits 1-3 and onDismissRequest in bits 4-6. Masking with 0x13 against
        // 18 allows a skip only when both read unchanged and no force bit is set.
        val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
            (if (composer.changedInstance(onDismissRequest)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Five preference flows are collected as state, so a new value from any of them
            // recomposes this dialog and hands the current values to SettingsDialogContent.
            val context = composer.consume(AndroidLocals.localContext) as Context
            val theme = FlowStates.collect(viewModel.themeState, composer)
            val contrast = FlowStates.collect(viewModel.contrastState, composer)
            val fontScale = FlowStates.collect(viewModel.fontScaleState, composer)
            val keepAwake = FlowStates.collect(viewModel.keepAwakeState, composer)
            val dynamicColor = FlowStates.collect(viewModel.dynamicColorState, composer)
            val content = SettingsDialogContent()
            content.context = context
            content.onDismiss = onDismissRequest
            content.prefs = viewModel
            content.theme = theme
            content.contrast = contrast
            content.fontScale = fontScale
            content.keepAwake = keepAwake
            content.dynamicColor = dynamicColor
            // IconBar receives the content as a remembered lambda, and 6 marks that argument as
            // static in IconBar's change bits.
            IconBar(ComposeShortcuts.rememberLambda(936128222, content, composer), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = DialogRestart(28)
            restart.prefs = viewModel
            restart.onDismiss = onDismissRequest
            scope.updateScope(restart)
        }
    }

    @JvmStatic
    fun PageSizeLabel(pageSize: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-11792913)
        // changedLong compares the raw Long. The text is a resource string filled with the compact
        // form of pageSize, drawn in caption style and the palette's secondary text colour.
        val dirty = changed or (if (composer.changedLong(pageSize)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val value = ResourceStrings.formatted(2131361812, arrayOf<Any?>(NumberFormats.compact(pageSize)), composer)
            val style = (composer.consume(TypeLocals.localTypeScale) as TypeScale).captionStyle
            TextViews.text(
                value, null, (composer.consume(PaletteLocals.localPalette) as ColorPalette).secondaryText, 0L, null, 0L, null, 0L,
                0, false, 0, 0, style, composer, 0, 0, 131066,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = LabelRestart(0)
            restart.value = pageSize
            scope.updateScope(restart)
        }
    }

    /**
     * A null receiver is replaced by SharedHelpers.NULL_SYMBOL, so the FlowValue payload is never
     * null; any non-null value is stored as it is.
     */
    @JvmStatic
    fun <T> T?.wrapNullable(): FlowValue = FlowValue(this ?: SharedHelpers.NULL_SYMBOL)

    @JvmStatic
    fun ScaleLabel(scale: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(1838233827)
        // Builds the same caption label as PageSizeLabel with a different resource string, and
        // restarts through LabelRestart(1) instead of LabelRestart(0).
        val dirty = changed or (if (composer.changedLong(scale)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val value = ResourceStrings.formatted(2131361815, arrayOf<Any?>(NumberFormats.compact(scale)), composer)
            val style = (composer.consume(TypeLocals.localTypeScale) as TypeScale).captionStyle
            TextViews.text(
                value, null, (composer.consume(PaletteLocals.localPalette) as ColorPalette).secondaryText, 0L, null, 0L, null, 0L,
                0, false, 0, 0, style, composer, 0, 0, 131066,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = LabelRestart(1)
            restart.value = scale
            scope.updateScope(restart)
        }
    }

    /**
     * A full-width column with 16dp spacing around the given content.
     */
    @JvmStatic
    fun IconBar(content: Composer2, composer: Composer, changed: Int) {
        composer.startRestartGroup(485458159)
        // Only the caller's flags are checked, since content gets no comparison of its own. A
        // caller that passes 6, marking the content static, therefore lets this skip whenever
        // nothing forces it.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val fillWidth = SizeModifiers.fillWidth
            // A full-width column with children at the start edge and 16 between neighbours. The
            // key hash is set through Updaters.set followed by finishKeyHash, rather than through
            // ComposeOutlines.applyKeyHash as FileList does.
            val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(16.0f), NodeOps.start, composer, 6)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val modifier = ModifierMaterializer.materialize(composer, fillWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode)
            } else {
                composer.useNode()
            }
            Updaters.set(NodeOps.setMeasurePolicy, composer, columnPolicy)
            Updaters.set(NodeOps.setLocals, composer, locals)
            Updaters.set(NodeOps.setKeyHash, composer, keyHash)
            Updaters.finishKeyHash(composer)
            Updaters.set(NodeOps.setModifier, composer, modifier)
            // content renders in the column's scope and receives 54 as its flag word.
            content.render(ColumnScopeHolder.instance, composer, 54)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = ContentRestart(2)
            restart.content = content
            scope.updateScope(restart)
        }
    }

    /**
     * The editing dialog. Bits of [defaults] mark the parameters that take their default value.
     */
    @JvmStatic
    fun Panel(
        onExport: Function0<Unit>,
        minZoom: Function2<Any?, Any?, Any?>,
        description: String?,
        filters: Boolean,
        searchQuery: String,
        filename: String,
        hasMap: Boolean,
        pageSize: Long,
        scale: Long,
        openChooser: Float?,
        onSettings: Function1<Any?, Unit>,
        maxZoom: Int?,
        onOpen: Function1<Any?, Unit>?,
        view: Int,
        placement: List<*>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // These locals copy the parameters that defaults may replace, so the restart registered at
        // the end receives the resolved values.
        var showFilters = filters
        var pageSizeValue = pageSize
        var scaleValue = scale
        var labelRes = view
        composer.startRestartGroup(-1345375604)
        // onExport takes bits 1-3 and minZoom bits 4-6, following the same pattern of 4 for
        // changed and 2 for unchanged.
        val base = (if (composer.changedInstance(onExport)) 4 else 2) or changed or (if (composer.changedInstance(minZoom)) 32 else 16)
        // A set bit in defaults means the caller left that parameter to its default. Its slot is
        // then marked static, 0b011 shifted into place, instead of being compared; bit 4 gives
        // description 0x180, for example.
        val noDescription = defaults and 4
        var dirty: Int
        if (noDescription != 0) {
            dirty = base or 0x180
        } else {
            dirty = base or (if (composer.changed(description)) 256 else 128)
        }
        val noFilters = defaults and 8
        val unchangedBit = 1024
        if (noFilters != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(showFilters)) 2048 else 1024)
        }
        val noQuery = defaults and 0x10
        val dirtyQuery: Int
        if (noQuery != 0) {
            dirtyQuery = dirty or 0x6000
        } else {
            dirtyQuery = dirty or (if (composer.changed(searchQuery)) 16384 else 8192)
        }
        val noFilename = defaults and 0x20
        val dirtyName: Int
        var fileLabel: String
        if (noFilename != 0) {
            dirtyName = dirtyQuery or 0x30000
            fileLabel = filename
        } else {
            fileLabel = filename
            dirtyName = dirtyQuery or (if (composer.changed(filename)) 131072 else 65536)
        }
        val noPageSize = defaults and 0x80
        val dirtyPageSize: Int
        if (noPageSize != 0) {
            dirtyPageSize = dirtyName or 0xc00000
        } else {
            dirtyPageSize = dirtyName or (if (composer.changedLong(pageSizeValue)) 8388608 else 4194304)
        }
        val noScale = defaults and 0x100
        val dirtyScale: Int
        if (noScale != 0) {
            dirtyScale = dirtyPageSize or 0x6000000
        } else {
            dirtyScale = dirtyPageSize or (if (composer.changedLong(scaleValue)) 67108864 else 33554432)
        }
        val dirty0 = dirtyScale or (if (composer.changed(openChooser)) 536870912 else 268435456)
        val settingsBits: Int
        if (composer.changedInstance(onSettings)) {
            settingsBits = 4
        } else {
            settingsBits = 2
        }
        val noMaxZoom = defaults and 0x800
        val dirtyMax = if (noMaxZoom != 0) settingsBits or 0x30 else settingsBits or (if (composer.changed(maxZoom)) 32 else 16)
        val noOpen = defaults and 0x1000
        val dirtyOpen = (if (noOpen != 0) dirtyMax or 0x180 else dirtyMax or (if (composer.changedInstance(onOpen)) 256 else 128)) or
            (if ((defaults and 0x2000) == 0 && composer.changedInt(labelRes)) 2048 else unchangedBit)
        val noPlacement = defaults and 0x10000
        val dirty1 = if (noPlacement != 0) {
            dirtyOpen or 0x1b6000
        } else {
            dirtyOpen or 0x36000 or (if (composer.changed(placement)) 1048576 else 524288)
        }
        val descriptionValue: String?
        val maxZoomValue: Int?
        val onOpenValue: Function1<Any?, Unit>?
        val queryValue: String
        val placementValue: List<*>?
        if (composer.shouldExecute(dirty0 and 1, (dirty0 and 0x12492493) != 306783378 || (dirty1 and 0x92493) != 599186)) {
            composer.startDefaults()
            val defaultMaxZoom: Int?
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                descriptionValue = description
                queryValue = searchQuery
                defaultMaxZoom = maxZoom
                onOpenValue = onOpen
                placementValue = placement
            } else {
                if (noDescription != 0) {
                    descriptionValue = null
                } else {
                    descriptionValue = description
                }
                if (noFilters != 0) {
                    showFilters = false
                }
                queryValue = if (noQuery != 0) "" else searchQuery
                if (noFilename != 0) {
                    fileLabel = ""
                }
                // scaleDefault starts at 0 and takes scaleValue unless the scale default bit is
                // set, so a defaulted scale ends as 0.
                var scaleDefault = 0L
                if (noPageSize != 0) {
                    pageSizeValue = 0L
                }
                if (noScale == 0) {
                    scaleDefault = scaleValue
                }
                defaultMaxZoom = if (noMaxZoom != 0) null else maxZoom
                if (noOpen != 0) {
                    onOpenValue = null
                } else {
                    onOpenValue = onOpen
                }
                labelRes = if ((defaults and 0x2000) != 0) 2131361817 else labelRes
                if (noPlacement != 0) {
                    placementValue = EmptyItems.instance
                } else {
                    placementValue = placement
                }
                scaleValue = scaleDefault
            }
            composer.endDefaults()
            val queryArgs = arrayOfNulls<Any>(0)
            val saver = EditValue.saver
            // A value of 16384 in searchQuery's slot means it differs, so a new FieldInit holding
            // the current query is stored. rememberSaveableWith then receives that remembered
            // initializer and an empty input array.
            val queryChanged = if ((dirty0 and 0xe000) == 16384) 1 else 0
            var queryInit = composer.rememberedValue()
            val empty = ComposerSentinels.EMPTY
            if (queryChanged != 0 || queryInit === empty) {
                val init = FieldInit(0)
                queryInit = init
                init.text = queryValue
                composer.updateRememberedValue(queryInit)
            }
            val queryState = StateProducers.rememberSaveableWith(queryArgs, saver, queryInit as Function0<Unit>, composer, 0)
            val nameArgs = arrayOfNulls<Any>(0)
            // The same pattern for filename, whose slot reads 131072 when it differs.
            val nameChanged = if ((dirty0 and 0x70000) == 131072) 1 else 0
            var nameInit = composer.rememberedValue()
            if (nameChanged != 0 || nameInit === empty) {
                val init = FieldInit(1)
                nameInit = init
                init.text = fileLabel
                composer.updateRememberedValue(nameInit)
            }
            val nameState = StateProducers.rememberSaveableWith(nameArgs, saver, nameInit as Function0<Unit>, composer, 0)
            // query and name are the plain texts of the two saveable edit values, passed to the
            // content alongside the states themselves.
            val query = (queryState.value as EditValue).annotated.text
            val name = (nameState.value as EditValue).annotated.text
            // The FocusRequest is created once and kept in the slot table, so the content and the
            // launched FocusTask act on the same object.
            var focusValue = composer.rememberedValue()
            if (focusValue === empty) {
                focusValue = FocusRequest()
                composer.updateRememberedValue(focusValue)
            }
            val focus = focusValue as FocusRequest
            val options = DialogOptions(231, false, false)
            val content = PanelContent(0)
            content.description = descriptionValue
            content.pageSize = pageSizeValue
            content.scale = scaleValue
            content.placement = placementValue
            content.filters = showFilters
            content.hasMap = hasMap
            content.focus = focus
            content.queryState = queryState
            content.nameState = nameState
            content.openChooser = openChooser
            content.onSettings = onSettings
            content.maxZoom = defaultMaxZoom
            maxZoomValue = defaultMaxZoom
            content.onOpen = onOpenValue
            content.labelRes = labelRes
            content.onExport = onExport
            content.minZoom = minZoom
            content.query = query
            content.name = name
            // onExport is the dialog's first argument; (dirty0 and 0xe) forwards its change bits,
            // and 0x1b0 marks the other two arguments as static.
            ViewOps.dialog(onExport, options, ComposeShortcuts.rememberLambda(-921162013, content, composer), composer, (dirty0 and 0xe) or 0x1b0)
            var focusTask = composer.rememberedValue()
            if (focusTask === empty) {
                focusTask = FocusTask(focus, null, 0)
                composer.updateRememberedValue(focusTask)
            }
            // Keyed on Unit, the effect starts when Panel enters composition and is not restarted
            // by later recompositions.
            ModifierUtils.launchedEffect(focusTask as Function2<Any?, Any?, Any?>, composer, Unit)
        } else {
            // On a skip the inputs are taken back unchanged, so the restart below rebuilds the
            // call from what the caller passed.
            composer.skipToGroupEnd()
            descriptionValue = description
            queryValue = searchQuery
            maxZoomValue = maxZoom
            onOpenValue = onOpen
            placementValue = placement
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // PanelRestart also keeps changed and defaults, so a restarted call resolves the same
            // defaults again.
            val restart = PanelRestart()
            restart.onExport = onExport
            restart.minZoom = minZoom
            restart.description = descriptionValue
            restart.filters = showFilters
            restart.searchQuery = queryValue
            restart.filename = fileLabel
            restart.hasMap = hasMap
            restart.pageSize = pageSizeValue
            restart.scale = scaleValue
            restart.openChooser = openChooser
            restart.onSettings = onSettings
            restart.maxZoom = maxZoomValue
            restart.onOpen = onOpenValue
            restart.view = labelRes
            restart.placement = placementValue
            restart.changed = changed
            restart.defaults = defaults
            scope.updateScope(restart)
        }
    }

    @JvmStatic
    fun ButtonGroup(prefs: ViewerPreferences, composer: Composer, changed: Int) {
        composer.startRestartGroup(1750158272)
        val dirty = changed or (if (composer.changedInstance(prefs)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // Ten preference flows are collected as state; a new value from any of them recomposes
            // this group and hands every current value to PreferenceList.
            val grid = FlowStates.collect(prefs.gridState, composer)
            val snap = FlowStates.collect(prefs.snapState, composer)
            val ruler = FlowStates.collect(prefs.rulerState, composer)
            val labels = FlowStates.collect(prefs.labelsState, composer)
            val compass = FlowStates.collect(prefs.compassState, composer)
            val scaleBar = FlowStates.collect(prefs.scaleBarState, composer)
            val volumeKeys = FlowStates.collect(prefs.volumeKeysState, composer)
            val fullscreen = FlowStates.collect(prefs.fullscreenState, composer)
            val orientation = FlowStates.collect(prefs.orientationState, composer)
            val brightness = FlowStates.collect(prefs.brightnessState, composer)
            val list = PreferenceList()
            list.prefs = prefs
            list.grid = grid
            list.snap = snap
            list.ruler = ruler
            list.labels = labels
            list.compass = compass
            list.scaleBar = scaleBar
            list.volumeKeys = volumeKeys
            list.fullscreen = fullscreen
            list.orientation = orientation
            list.brightness = brightness
            IconBar(ComposeShortcuts.rememberLambda(-1146993265, list, composer), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = PrefsRestart(0)
            restart.prefs = prefs
            scope.updateScope(restart)
        }
    }

    /**
     * Adds the page up, down, left and right accessibility actions of a scrollable node,
     * unless its role is 8.
     */
    @JvmStatic
    fun addAccessibilityActions(collector: ActionCollector, node: SemanticNode) {
        val nodeConfig = node.config
        val config = nodeConfig.entries

        // Actions are added only for nodes that UiUtils.isClickable accepts and whose role is
        // absent or not 8. For each of the four page actions present in the config, an entry with
        // the platform page-action id and that action's label is added, in the order up, down,
        // left, right.
        val roleType = nodeConfig.entries.get(NodeProperties.role) as RoleType?
        if (UiUtils.isClickable(node) && (roleType == null || roleType.value != 8)) {
            val onCollapse = config.get(NodeActions.pageUp) as LabeledAction?
            if (onCollapse != null) collector.add(AccessibilityActionEntry(null, android.R.id.accessibilityActionPageUp, onCollapse.label, null))
            val onExpand = config.get(NodeActions.pageDown) as LabeledAction?
            if (onExpand != null) collector.add(AccessibilityActionEntry(null, android.R.id.accessibilityActionPageDown, onExpand.label, null))
            val onDismiss = config.get(NodeActions.pageLeft) as LabeledAction?
            if (onDismiss != null) collector.add(AccessibilityActionEntry(null, android.R.id.accessibilityActionPageLeft, onDismiss.label, null))
            val onOpen = config.get(NodeActions.pageRight) as LabeledAction?
            if (onOpen != null) collector.add(AccessibilityActionEntry(null, android.R.id.accessibilityActionPageRight, onOpen.label, null))
        }
    }

    @JvmStatic
    inline fun isFloatEqual(a: Float, b: Float?): Boolean {
        // b is smart-cast to Float, so == follows IEEE rules: NaN never matches and 0f equals -0f.
        // A null b gives false.
        return b != null && a == b
    }

    @JvmStatic
    fun Modifier.applyClipModifier(brush: BrushSpec): Modifier {
        // The shape is always Arrangements.rectangle, and only the brush comes from the caller.
        val shape = Arrangements.rectangle
        return this.then(ClipModifier(0L, brush, shape, 1))
    }

    @JvmStatic
    fun createSavedStateHandle2(yz1: ExtrasBundle): SavedStateHandleResult? {
        // Both owners and the view-model key are required; any missing one goes to
        // Errors.failArgument and the method returns null.
        val savedStateRegistryOwner = yz1.get(SAVED_STATE_REGISTRY_OWNER_KEY) as StateRegistryOwner?
            ?: run {
                Errors.failArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
                return null
            }

        val viewModelStoreOwner = yz1.get(VIEW_MODEL_STORE_OWNER_KEY) as ViewModelStoreHolder?
            ?: run {
                Errors.failArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
                return null
            }

        // Default arguments are optional and may stay null.
        val defaultArgs = yz1.get(DEFAULT_ARGS_KEY) as Bundle?

        val key = yz1.get(ModelProvider.VIEW_MODEL_KEY) as String?
            ?: run {
                Errors.failArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`")
                return null
            }

        val component = savedStateRegistryOwner.savedStateRegistry()
            .getComponent("androidx.lifecycle.internal.SavedStateHandlesProvider")
        // Only a HandlesProvider registered by enableSavedStateHandles2 is accepted; a missing or
        // different component goes to Errors.failState. That method must therefore run first for
        // the same owner.
        val provider = (if (component is HandlesProvider) component else null)
            ?: run {
                Errors.failState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
                return null
            }
        val vm: HandlesViewModel = getSavedStateHandlesVM(viewModelStoreOwner)
        val handles = vm.handles
        // Handles are cached per key in the view model's map, so a repeat request for the same key
        // returns the existing handle without touching the restored state.
        var handle = handles[key]
        if (handle == null) {
            // performRestore runs before restoredState is read. The bundle saved for this key is
            // taken out once, an empty bundle replaces a null stored value, and restoredState is
            // dropped when no keys remain. With keys a and b restored, asking for a leaves b;
            // asking for b then sets restoredState to null.
            provider.performRestore()
            var stateBundle: Bundle? = null
            val restored = provider.restoredState
            if (restored != null && restored.containsKey(key)) {
                stateBundle = restored.getBundle(key)
                if (stateBundle == null) {
                    stateBundle = ModifierOps.bundleOf(*emptyArray<ValuePair>())
                }
                restored.remove(key)
                if (restored.isEmpty) {
                    provider.restoredState = null
                }
            }
            // Without a saved bundle, stateBundle stays null and only defaultArgs feed
            // restoreState.
            handle = ResourceStrings.restoreState(stateBundle, defaultArgs)
            handles[key] = handle
        }
        return handle
    }

    @JvmStatic
    fun applyVerticalDrag(n: Modifier, enabled: DragState, onDrag: Function2<Any?, Any?, Any?>): Modifier {
        // The parameter called enabled is the DragState; it, onDrag and the vertical axis are
        // stored on a new VerticalDragModifier chained onto n.
        val axis = ScrollAxis.Vertical
        val element = VerticalDragModifier<Any?>()
        element.state = enabled
        element.handler = onDrag
        element.axis = axis
        return n.then(element)
    }

    @JvmStatic
    fun ItemDetails(
        item: MapItem,
        items: PartCatalog,
        myGender: String,
        offsetY: Function0<Unit>,
        offsetX: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) {
        var value = item.kind
        composer.startRestartGroup(766123059)
        // Slots: item at bits 1-3, items 4-6, myGender 7-9, offsetY 10-12 and offsetX 13-15. Mask
        // 0x2493 against 9362 allows a skip only when all five read unchanged with no force bit.
        val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changed(items)) 32 else 16) or
            (if (composer.changed(myGender)) 256 else 128) or (if (composer.changedInstance(offsetY)) 2048 else 1024) or
            (if (composer.changedInstance(offsetX)) 16384 else 8192)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Empty items are titled from one resource string and items of kind "text" from
            // another. All others take the catalog label for myGender, and keep kind when no entry
            // matches.
            if (item.isEmpty()) {
                composer.startReplaceGroup(1804858048)
                value = ResourceStrings.string(2131361819, composer)
                composer.end(false)
            } else if (objectsEqual(value, "text")) {
                composer.startReplaceGroup(1804861312)
                value = ResourceStrings.string(2131361820, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(116188012)
                composer.end(false)
                val entry = items.findByKey(value)
                if (entry != null) {
                    value = entry.label(myGender)
                }
            }
            // offsetY runs from the confirm button, while offsetX runs from the dismiss button and
            // is also the dialog's first argument.
            val confirm = CallbackButton(2)
            confirm.action = offsetY
            val confirmButton = ComposeShortcuts.rememberLambda(-1879018773, confirm, composer)
            val dismiss = CallbackButton(3)
            dismiss.action = offsetX
            val dismissButton = ComposeShortcuts.rememberLambda(220719657, dismiss, composer)
            val titleText = TitleText(0)
            titleText.text = value
            val title = ComposeShortcuts.rememberLambda(-1974509209, titleText, composer)
            val body = DetailBody(5)
            body.item = item
            // (dirty shr 12) and 0xe forwards offsetX's bits 13-15 into the dialog's first slot.
            LayoutOps.alertDialog(
                offsetX, confirmButton, null, dismissButton, title, ComposeShortcuts.rememberLambda(-924639994, body, composer),
                null, 0L, 0L, 0L, 0L, null, composer, ((dirty shr 12) and 0xe) or 0x1b0c30, 16276,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = DetailsRestart(0)
            restart.item = item
            restart.items = items
            restart.myGender = myGender
            restart.offsetY = offsetY
            restart.offsetX = offsetX
            scope.updateScope(restart)
        }
    }

    @JvmStatic
    fun LocaleSetting(prefs: ViewerPreferences, composer: Composer, changed: Int) {
        composer.startRestartGroup(-964029396)
        val dirty = changed or (if (composer.changedInstance(prefs)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val context = composer.consume(AndroidLocals.localContext) as Context
            val units = FlowStates.collect(prefs.unitsState, composer)
            val format = FlowStates.collect(prefs.formatState, composer)
            // The starting language is worked out only on the first composition and then
            // remembered, so a later change of app locale does not alter it while this stays
            // composed.
            var remembered = composer.rememberedValue()
            if (remembered === ComposerSentinels.EMPTY) {
                // Start from the language the app is set to, or follow the system.
                val locales = context.getSystemService(LocaleManager::class.java).applicationLocales
                // Only the language part of the first application locale is matched. fr-CA gives
                // fr, which picks the AppLanguage whose code is fr. With no app locale the value
                // is null, which matches nothing because null codes are skipped, so SYSTEM is
                // chosen.
                val locale = if (locales.isEmpty) {
                    null
                } else {
                    locales[0].language
                }
                var match: Any? = null
                val iterator = AppLanguage.all.iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next()
                    val code = (candidate as AppLanguage).code
                    if (code != null && code == locale) {
                        match = candidate
                        break
                    }
                }
                val found = match as AppLanguage?
                remembered = found ?: AppLanguage.SYSTEM
                composer.updateRememberedValue(remembered)
            }
            val language = remembered as AppLanguage
            // The context, the collected units and format, and the remembered language go to
            // LanguageSettingsContent, which IconBar renders.
            val content = LanguageSettingsContent(2)
            content.prefs = prefs
            content.language = language
            content.context = context
            content.units = units
            content.format = format
            IconBar(ComposeShortcuts.rememberLambda(-581413827, content, composer), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = PrefsRestart(1)
            restart.prefs = prefs
            scope.updateScope(restart)
        }
    }


    @JvmStatic
    fun Modifier.applyClickModifier(onClick: Function1<Any?, Unit>): Modifier = this.then(ClickModifier().apply { action = onClick })

    @JvmStatic
	inline fun copyList(old: Series): Series {
		// The loop bound comes from copy.size(), and each index i of the shell receives
		// old.get(i).
		val copy = old.copyShell()
		for (i in 0 until copy.size()) {
			copy.set(old.get(i), i)
		}
		return copy
	}

}
