/*
 * Gathers helpers around a Compose screen: shared constants, composable rows and overlays written
 * directly against the Composer, shared-flow construction, accessibility semantics queries and
 * small modifier wrappers. Each composable opens a restart group and builds a dirty mask recording
 * which parameters changed. It emits layout nodes only when that mask calls for work, then
 * registers a restart object holding its arguments so the group can recompose alone. The semantics
 * helpers read keys from a node's configuration and build on each other, with
 * isScreenReaderFocusable combining the text, state-description, state-info and leaf checks.
 * Values kept across recompositions go through rememberedValue and updateRememberedValue, with the
 * EMPTY sentinel marking a slot never written.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

// Members of MapScreenKt that nothing in the program calls; they wait here (the build skips .rest. pieces).
public abstract class MapScreenKt {
    public static final ConfigOption CONFIG_A = new ConfigOption((byte) 1, true);
    public static final ConfigOption CONFIG_Z = new ConfigOption((byte) 5, true);
    public static final ConfigOption CONFIG_B = new ConfigOption((byte) 3, false);
    public static final ConfigOption CONFIG_C = new ConfigOption((byte) 2, true);
    public static final ConfigOption CONFIG_D = new ConfigOption((byte) 4, true);
    public static final ConfigOption CONFIG_E = new ConfigOption((byte) 6, true);
    public static final ConfigOption CONFIG_F = new ConfigOption((byte) 7, false);
    /**
     * These four arrays list the framework attributes for the vector, group, path and clip-path
     * elements of a vector drawable. The order of each array fixes the index at which a TypedArray
     * obtained with it returns each attribute.
     */
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData};
    public static final ModeOption MODE_G = new ModeOption((byte) 2, true);
    public static final ModeOption MODE_H = new ModeOption((byte) 3, true);
    public static final ModeOption MODE_I = new ModeOption((byte) 0, true);
    public static final ModeOption MODE_J = new ModeOption((byte) 1, true);
    public static final SharedHelper DEFAULT_HELPER = new SharedHelper();
    /**
     * Static composable content blocks; the first argument is the group key the Composer records
     * for each, and false marks the lambda as untracked.
     */
    public static final ComposableLambdaImpl SCHEME_F = new ComposableLambdaImpl(1405655476, false, new SingletonContent((byte) 16));
    public static final ComposableLambdaImpl SCHEME_G = new ComposableLambdaImpl(-485095723, false, new LabelContent((byte) 17));
    public static final ComposableLambdaImpl SCHEME_H = new ComposableLambdaImpl(-1565029408, false, new LabelContent((byte) 18));
    public static final ComposableLambdaImpl SCHEME_I = new ComposableLambdaImpl(1123153551, false, new LabelContent((byte) 19));
    public static final ComposableLambdaImpl SCHEME_J = new ComposableLambdaImpl(592290403, false, new LabelContent((byte) 20));
    public static final ComposableLambdaImpl SCHEME_K = new ComposableLambdaImpl(-119126939, false, new SingletonContent((byte) 17));
    public static final ComposableLambdaImpl SCHEME_L = new ComposableLambdaImpl(-275107481, false, new SingletonContent((byte) 18));
    public static final ComposableLambdaImpl SCHEME_N = new ComposableLambdaImpl(941141255, false, new DialogContent((byte) 14));
    public static final ComposableLambdaImpl SCHEME_O = new ComposableLambdaImpl(1985348705, false, new DialogContent((byte) 15));
    public static final ComposableLambdaImpl SCHEME_P = new ComposableLambdaImpl(123493818, false, new ComposeCallbacks((byte) 1));
    public static final ComposableLambdaImpl SCHEME_Q = new ComposableLambdaImpl(-56991956, false, new ComposeCallbacks((byte) 2));
    public static final ComposableLambdaImpl SCHEME_R = new ComposableLambdaImpl(-1116640875, false, new ComposeCallbacks((byte) 3));
    public static final ComposableLambdaImpl SCHEME_S = new ComposableLambdaImpl(-946494138, false, new DialogContent((byte) 16));
    public static final ComposableLambdaImpl SCHEME_T = new ComposableLambdaImpl(-2131652594, false, new DialogContent((byte) 17));
    public static final ComposableLambdaImpl SCHEME_U = new ComposableLambdaImpl(-1179820755, false, new DialogContent((byte) 18));
    public static final ComposableLambdaImpl SCHEME_V = new ComposableLambdaImpl(-905933557, false, new ComposeCallbacks((byte) 15));
    public static final ComposableLambdaImpl SCHEME_W = new ComposableLambdaImpl(-829690453, false, new ComposeCallbacks((byte) 16));
    public static final ComposableLambdaImpl SCHEME_X = new ComposableLambdaImpl(-1759434350, false, new ComposeCallbacks((byte) 24));
    public static final Comparators COMPARATORS = new Comparators((byte) 9);
    public static final AppHelper APP_HELPER = new AppHelper((byte) 9);
    /**
     * Shared empty array, so an empty stack trace needs no new allocation.
     */
    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];
    public static final OperationDispatcher OPERATION_DISPATCHER = new OperationDispatcher((byte) 18);
    public static final MarkerToken MARKER = new MarkerToken((byte) 2);
    public static final NamedSymbol NO_VALUE = new NamedSymbol("NO_VALUE");
    public static final GridSize EMPTY_GRID_SIZE = new GridSize(0, 0);

    /**
     * Wraps j into range by masking with length − 1, which covers every index only when the length
     * is a power of two. For example, length 8 with j = 10 writes slot 2; the long is cut to int
     * before masking.
     */
    public static final void setArrayElement(Object[] objArr, long j, Object e) {
        objArr[(int) j & (objArr.length - 1)] = e;
    }

    /**
     * Reports through TextChecks.fail unless transformed lies within 0..transformedLength
     * inclusive. An offset equal to the length is accepted because it is the position after the
     * last character.
     */
    public static final void checkOriginalToTransformed(int transformed, int transformedLength, int original) {
        if (transformed >= 0 && transformed <= transformedLength) {
            return;
        }
        TextChecks.fail("OffsetMapping.originalToTransformed returned invalid mapping: " + original + " -> " + transformed + " is not in range of transformed text [0, " + transformedLength + "]");
    }

    /**
     * Mirror check for the reverse mapping, bounded by the original text length instead.
     */
    public static final void checkTransformedToOriginal(int original, int originalLength, int transformed) {
        if (original >= 0 && original <= originalLength) {
            return;
        }
        TextChecks.fail("OffsetMapping.transformedToOriginal returned invalid mapping: " + transformed + " -> " + original + " is not in range of original text [0, " + originalLength + "]");
    }

    /**
     * Draws one list row. It contains an optional checkbox in selection mode, a thumbnail, and a
     * text column with the label, title, optional colour dot, first command line and duration. A
     * menu button follows outside selection mode, with a divider below. Parameters are compared
     * with the previous composition, the body is skipped when none changed, and a DrawItemRestart
     * holding every argument is registered so the row can recompose by itself.
     */
    public static final void DrawCommandItem(Annotation item, String title, HolderFactory holders, ChannelHolder theme, boolean selectionMode, boolean selected, Function0 onClick,
            Function0 onLongClick, Function0 onMenu, Composer composer, int changed) {
        // The getClass calls act as null checks on the parameters that must not be null.
        item.getClass();
        long durationMs = item.duration;
        String command = item.command;
        title.getClass();
        onClick.getClass();
        onLongClick.getClass();
        onMenu.getClass();
        composer.startRestartGroup(603249049);
        // Each parameter gets a 3-bit slot, moving 3 bits per parameter from bit 1. A slot holds 4
        // when the Composer reports a change and 2 when unchanged, shifted to its place; for
        // example, title in the second slot adds 32 or 16 and onMenu in the ninth adds 67108864 or
        // 33554432.
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changedInstance(holders) ? 256 : 128)
                | (composer.changed(theme.ordinal()) ? 2048 : 1024) | (composer.changed(selectionMode) ? 16384 : 8192) | (composer.changed(selected) ? 131072 : 65536)
                | (composer.changedInstance(onClick) ? 1048576 : 524288) | (composer.changedInstance(onLongClick) ? 8388608 : 4194304)
                | (composer.changedInstance(onMenu) ? 67108864 : 33554432);
        // The mask 0x2492493 keeps bit 0 and the unchanged bit of every slot. The total 38347922
        // appears only when all nine slots say unchanged and bit 0 is clear, so if only selected
        // changed, bit 16 is missing and the row is redrawn.
        if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            long background = CoroutineUtil.colorScheme(composer).surfaceContainer;
            PlainShape rectangle = LayoutHelpers.RECTANGLE;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier outerModifier = FlowUtil.background(modifier, background, rectangle);
            ColumnSpacing top = LayoutHelpers.TOP;
            CrossAlign start = TextKeys.START;
            ColumnPolicy columnPolicy = ImageFactory.columnPolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = NodeHelpers.materializeModifier(composer, outerModifier);
            NodeCompanion.INSTANCE.getClass();
            // Every layout node follows the same sequence: start a reusable node, create it while
            // inserting or reuse the existing one, then set measure policy, composition locals,
            // key hash and modifier. A matching endNode closes it, and the nesting here is outer
            // column, row, text column, title row.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = UiNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = TextKeys.SET_MEASURE_POLICY;
            ComposeSetter.set(setPolicy, composer, columnPolicy);
            Function2 setLocalMap = TextKeys.SET_LOCAL_MAP;
            ComposeSetter.set(setLocalMap, composer, localMap);
            Integer hash = keyHash;
            Function2 setKeyHash = TextKeys.SET_KEY_HASH;
            ComposeSetter.set(setKeyHash, composer, hash);
            ComposeSetter.validateNode(composer);
            Function2 setModifier = TextKeys.SET_MODIFIER;
            ComposeSetter.set(setModifier, composer, materialized);
            // The row handles both click and long click and spaces its children 16 apart, centred
            // vertically.
            Modifier rowModifier = BoxComponents.padding(Effects.combinedClickable(ModifierUtil.FILL_WIDTH, onLongClick, onClick), 24.0F, 8.0F);
            SpacedArrangement rowSpacing = LayoutHelpers.spacedBy(16.0F);
            Alignment.Vertical centerVertically = TextKeys.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(rowSpacing, centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = NodeHelpers.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setPolicy, composer, rowPolicy);
            ComposeSetter.set(setLocalMap, composer, rowLocalMap);
            StringUtil.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeSetter.set(setModifier, composer, rowMaterialized);
            // The checkbox gets selected's flags moved into its own first slot (dirty >> 15 &
            // 0xe), so it can skip when selected is unchanged. Each branch opens a replace group
            // with a different key, keeping the two layouts apart.
            if (selectionMode) {
                composer.startReplaceGroup(-944621241);
                CoroutineUtil.checkbox(selected, null, false, null, composer, dirty >> 15 & 0xe | 0x30, 60);
            } else {
                composer.startReplaceGroup(781562575);
            }
            composer.endReplaceGroup();
            Modifier previewModifier = ModifierUtil.size(modifier, 40.0F);
            // The thumbnail loader is rebuilt when holders or item changed. A holders slot other
            // than 256 still rebuilds if changedInstance reports a new instance, and an item slot
            // equal to 4 means the item changed.
            int previewChanged = ((dirty & 0x380) != 256 && !composer.changedInstance(holders) ? 0 : 1) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object previewLoader = composer.rememberedValue();
            if (previewChanged != 0 || previewLoader == ComposerSentinels.EMPTY) {
                ItemLambdas loader = new ItemLambdas((byte) 5);
                previewLoader = loader;
                loader.first = holders;
                loader.second = item;
                // The fence orders the field writes before the object is handed to the Composer,
                // so any thread that later reads it sees the captured values.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(previewLoader);
            }
            CoroutineUtil.thumbnail(previewModifier, (Function1) previewLoader, composer, 6);
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy textColumnPolicy = ImageFactory.columnPolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = NodeHelpers.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setPolicy, composer, textColumnPolicy);
            ComposeSetter.set(setLocalMap, composer, textLocalMap);
            StringUtil.updateKeyHash(textKeyHash, composer, setKeyHash, composer);
            ComposeSetter.set(setModifier, composer, textMaterialized);
            // An empty label draws nothing, but its branch still opens and closes its own group so
            // the group structure matches in both cases.
            if (item.label.length() > 0) {
                composer.startReplaceGroup(166518746);
                Painter2.text(item.label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, CoroutineUtil.typography(composer).bodyLarge, composer, 0, 24960, 110590);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(166750905);
                composer.endReplaceGroup();
            }
            RowPolicy titleRowPolicy = RowPolicies.rowPolicy(LayoutHelpers.START, centerVertically, composer, 48);
            int titleKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = NodeHelpers.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setPolicy, composer, titleRowPolicy);
            ComposeSetter.set(setLocalMap, composer, titleLocalMap);
            StringUtil.updateKeyHash(titleKeyHash, composer, setKeyHash, composer);
            ComposeSetter.set(setModifier, composer, titleMaterialized);
            TextLook titleStyle = CoroutineUtil.typography(composer).bodyMedium;
            // The title text receives the title's slot (dirty >> 3 & 0xe) as its own first slot,
            // so it can skip when the title is unchanged.
            Painter2.text(title, null, CoroutineUtil.colorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirty >> 3 & 0xe, 0, 131066);
            if (item.hasColor()) {
                composer.startReplaceGroup(-972316359);
                // The colour index is clamped to 0..3 before indexing ARGB_PALETTE, so index 7
                // shows entry 3. Under the RED theme the colour passes through redTint instead of
                // a plain conversion.
                int paletteIndex = ComposeSetter.coerceIn(item.colorIndex, 0, 3);
                int colorVal = ARGB_PALETTE[paletteIndex];
                Painter.box(FlowUtil.background(ModifierUtil.size(BoxComponents.paddingEach(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 12.0F),
                        theme == ChannelHolder.RED ? Effects.redTint(colorVal) : UiHelpers.toColor(colorVal), RoundShapes.CIRCLE), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-971889675);
                composer.endReplaceGroup();
            }
            // Closes the title row; the command and duration lines below go into the text column.
            composer.endNode();
            // Only the first line of a non-empty command is shown; an empty split result is
            // reported through noSuchElement and ends the function before the groups are closed.
            if (command.length() > 0) {
                composer.startReplaceGroup(167813492);
                LineIterator tokenIterator = (LineIterator) StringSplits.lines(command).iterator();
                if (!tokenIterator.hasNext()) {
                    Warnings.noSuchElement("Sequence is empty.");
                    return;
                }
                String firstPart = (String) tokenIterator.next();
                TextLook commandStyle = CoroutineUtil.typography(composer).bodySmall;
                Painter2.text(firstPart, null, CoroutineUtil.colorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 2, false, 1, 0, commandStyle, composer, 0, 24960, 110586);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(168143673);
                composer.endReplaceGroup();
            }
            // Duration text appears only for a positive duration; zero or negative values add an
            // empty group.
            if (durationMs > 0L) {
                composer.startReplaceGroup(168210106);
                String durationText = UiHelpers.formatDuration(durationMs);
                TextLook durationStyle = CoroutineUtil.typography(composer).bodySmall;
                Painter2.text(durationText, null, CoroutineUtil.colorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, durationStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(168442265);
                composer.endReplaceGroup();
            }
            // Closes the text column, which took the remaining row width through its weight of 1.
            composer.endNode();
            // The menu button exists only outside selection mode and gets onMenu's flags moved
            // from the ninth slot (dirty >> 24) into its first.
            if (!selectionMode) {
                composer.startReplaceGroup(784151664);
                ButtonHelpers.iconButton(onMenu, null, false, null, null, MapScreenKt.SCHEME_J, composer, dirty >> 24 & 0xe | 0x180000, 62);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(784488975);
                composer.endReplaceGroup();
            }
            // Closes the row; the divider below belongs to the outer column, which the last
            // endNode closes.
            composer.endNode();
            ComposeUtils.divider(BoxComponents.paddingDefaults(modifier, 24.0F, 0.0F, 2), 0.0F, 0L, composer, 6, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A null result means nothing read during this composition can trigger a restart.
        // Otherwise the restart object receives every argument so the Composer can call this
        // function again on its own.
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            DrawItemRestart restart = new DrawItemRestart();
            restart.item = item;
            restart.title = title;
            restart.holders = holders;
            restart.theme = theme;
            restart.selectionMode = selectionMode;
            restart.selected = selected;
            restart.onClick = onClick;
            restart.onLongClick = onLongClick;
            restart.onMenu = onMenu;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * Full-screen scrim overlay that calls onDismiss on a click or on back, drawing content inset
     * by the system bars and coloured by scheme. Bit 2 of defaults marks type as not supplied, and
     * it then falls back to MapMode.DRAWING.
     */
    public static final void ThemedMapCard(int selectedColor, ChannelHolder scheme, MapMode type, Function0 onDismiss, Composer composer, int changed, int defaults) {
        scheme.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1588470685);
        // selectedColor is compared only when the caller left its slot empty ((changed & 6) == 0);
        // scheme is always compared by ordinal.
        int dirty = ((changed & 6) == 0 ? (composer.changed(selectedColor) ? 4 : 2) | changed : changed) | (composer.changed(scheme.ordinal()) ? 32 : 16);
        int typeDefault = defaults & 4;
        // A defaulted type sets both bits of its slot, including the unchanged bit 128, so it
        // never forces a redraw. A supplied type is compared by ordinal, with null compared as -1.
        if (typeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(type == null ? -1 : type.ordinal()) ? 256 : 128;
        }
        MapMode mapType;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (typeDefault != 0) {
                mapType = MapMode.DRAWING;
            } else {
                mapType = type;
            }
            UiHelpers.backHandler(false, onDismiss, composer, 48, 1);
            // Under the RED scheme the text tint equals the accent colour; any other scheme uses
            // the default tint.
            long cardSurface = ActionButtons.accentColor(composer);
            long activeTextColor = scheme == ChannelHolder.RED ? cardSurface : OverlayColors.DEFAULT_TINT;
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.density);
            DirectionMode layoutDirection = (DirectionMode) composer.consume(UiLocals.layoutDirection);
            WeakHashMap views = InsetsHolder.VIEWS;
            InsetsSource insets = ComposeSetter.windowInsets(composer).systemBars;
            // System-bar insets are converted to dp with the current density; left and right also
            // depend on the layout direction.
            float leftInset = density.toDp(insets.left(density, layoutDirection));
            float rightInset = density.toDp(insets.right(density, layoutDirection));
            float topInset = density.toDp(insets.top(density));
            float bottomInset = density.toDp(insets.bottom(density));
            Modifier baseLayout = FlowUtil.background(ModifierUtil.FILL_SIZE, OverlayColors.SCRIM, LayoutHelpers.RECTANGLE);
            // The interaction source is created once and remembered, so the clickable keeps the
            // same source across recompositions.
            Object sourceValue = composer.rememberedValue();
            if (sourceValue == ComposerSentinels.EMPTY) {
                sourceValue = NodeHelpers.interactionSource();
                composer.updateRememberedValue(sourceValue);
            }
            Modifier boundClicks = Effects.clickable(baseLayout, (InteractionSource) sourceValue, null, false, null, onDismiss, 28);
            OverlayContentLambda contentImpl = new OverlayContentLambda();
            contentImpl.topInset = topInset;
            contentImpl.leftInset = leftInset;
            contentImpl.rightInset = rightInset;
            contentImpl.mode = mapType;
            contentImpl.selectedColor = selectedColor;
            contentImpl.tint = activeTextColor;
            contentImpl.bottomInset = bottomInset;
            contentImpl.accent = cardSurface;
            VarHandle.storeStoreFence();
            NodeHelpers.box(boundClicks, null, CoroutineUtil.composableLambda(-1859440327, contentImpl, composer), composer, 3072);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the restart keeps the raw type argument with the original defaults, so
            // the DRAWING fallback is applied again on the next run.
            mapType = type;
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            OverlayRestart restart = new OverlayRestart();
            restart.selectedColor = selectedColor;
            restart.scheme = scheme;
            restart.mode = mapType;
            restart.onDismiss = onDismiss;
            restart.changed = (short) changed;
            restart.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * Each set bit in defaultsMask replaces an argument with its default: bit 0 gives replay 0
     * (otherwise replay is 1), bit 1 gives extra capacity 0, and bit 2 gives SUSPEND. For example,
     * mask 6 yields replay 1, capacity 1 and SUSPEND.
     */
    public static BufferedFlow mutableSharedFlow(int extraBufferCapacity, int defaultsMask, OverflowPolicy onBufferOverflow) {
        int replay;
        if ((defaultsMask & 1) != 0) {
            replay = 0;
        } else {
            replay = 1;
        }
        if ((defaultsMask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((defaultsMask & 4) != 0) {
            onBufferOverflow = OverflowPolicy.SUSPEND;
        }
        if (extraBufferCapacity >= 0) {
            // A policy other than SUSPEND needs at least one buffered slot to act on, so mask 3
            // combined with such a policy gives replay 0 and capacity 0 and throws.
            if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != OverflowPolicy.SUSPEND) {
                String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                        + onBufferOverflow;
                throw new IllegalArgumentException(message.toString());
            }
            int capacity = extraBufferCapacity + replay;
            // A sum that overflows int turns negative, and the capacity is then capped at
            // Integer.MAX_VALUE.
            int bufferCapacity = capacity < 0 ? Integer.MAX_VALUE : capacity;
            return new BufferedFlow(replay, bufferCapacity, onBufferOverflow);
        }
        Warnings.illegalArgument(StringUtil.concat("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity));
        return null;
    }

    public static final PaintWrapper createPaint() {
        // Flag value 7 combines ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG (1, 2 and 4).
        return new PaintWrapper(new Paint(7));
    }

    /**
     * Header row with a plural count text taking the spare width, a text button and an icon
     * button. Only count and onIconAction are compared into the mask; onTextAction's slot keeps
     * whatever the caller passed in changed.
     */
    public static final void CountActionsRow(int count, Function0 onTextAction, Function0 onIconAction, Composer composer, int changed) {
        onTextAction.getClass();
        onIconAction.getClass();
        composer.startRestartGroup(-1488001069);
        int dirty = changed | (composer.changed(count) ? 4 : 2) | (composer.changedInstance(onIconAction) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier rowModifier = BoxComponents.paddingEach(ModifierUtil.FILL_WIDTH, 24.0F, 0.0F, 8.0F, 0.0F, 10);
            Alignment.Vertical centerVertically = TextKeys.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutHelpers.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = NodeHelpers.materializeModifier(composer, rowModifier);
            NodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(TextKeys.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposeSetter.set(TextKeys.SET_LOCAL_MAP, composer, localMap);
            Integer hash = keyHash;
            ComposeSetter.set(TextKeys.SET_KEY_HASH, composer, hash);
            ComposeSetter.validateNode(composer);
            ComposeSetter.set(TextKeys.SET_MODIFIER, composer, materialized);
            // The count is both the plural selector and the single format argument, so the text
            // reads the matching plural form with the number filled in.
            Painter2.text(ComposeUtils3.pluralStringResource(2131296267, count, new Object[]{count}, composer), new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, ((TypeScale) composer.consume(TypeLocals.typeScale)).titleMedium, composer, 0, 0, 131068);
            MaterialComponents.textButton(onTextAction, null, false, null, null, null, SCHEME_F, composer, 805306374, 510);
            // onIconAction's flags move from the third slot (dirty >> 6 & 0xe) into the icon
            // button's first.
            ButtonHelpers.iconButton(onIconAction, null, false, null, null, SCHEME_G, composer, dirty >> 6 & 0xe | 0x180000, 62);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            ParamLambda restart = new ParamLambda((byte) 1);
            restart.value = count;
            restart.first = onTextAction;
            restart.second = onIconAction;
            VarHandle.storeStoreFence();
            endScope.updateScope(restart);
        }
    }

    /**
     * The presence of INVISIBLE_TO_USER alone hides the node, whatever value is stored under that
     * key.
     */
    public static final boolean isVisible(SemanticsEntry node) {
        SemanticsConfig config = node.config();
        SemanticsKey invisible = SemanticsKeys.INVISIBLE_TO_USER;
        return !config.entries.contains(invisible);
    }

    /**
     * Checks the identity mapping in both directions on at most the first 100 offsets plus the end
     * offset. For example, a 250-character text checks offsets 0..99 and 250 each way. It then
     * wraps the text with a size pair holding its length twice.
     */
    public static final TransformedText identityTransform(Warnings transformation, AnnotatedText text) {
        transformation.getClass();
        int originalLength = text.text.length();
        int transformedLength = text.text.length();
        int checkCount = Math.min(originalLength, 100);
        int index = 0;
        for (int offset = 0; offset < checkCount; offset++) {
            checkOriginalToTransformed(offset, transformedLength, offset);
        }
        checkOriginalToTransformed(originalLength, transformedLength, originalLength);
        int reverseCount = Math.min(transformedLength, 100);
        for (; index < reverseCount; index++) {
            checkTransformedToOriginal(index, originalLength, index);
        }
        checkTransformedToOriginal(transformedLength, originalLength, transformedLength);
        return new TransformedText(text, new GridSize(text.text.length(), text.text.length()));
    }

    /**
     * Wraps the callback in a FocusElement appended after the modifiers already in the chain.
     */
    public static final Modifier withFocusCallback(Modifier modifier, FocusCallback callback) {
        FocusElement element = new FocusElement();
        element.callback = callback;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Returns the flow unchanged when capacity is 0 or -3 and the policy is SUSPEND; any other
     * capacity or policy produces a FusedFlow carrying the context.
     */
    public static final FlowSource fuse(SharedFlowSource flow, ContextElement context, int capacity, OverflowPolicy onBufferOverflow) {
        if (capacity != 0 && capacity != -3 || onBufferOverflow != OverflowPolicy.SUSPEND) {
            return new FusedFlow(flow, context, capacity, onBufferOverflow);
        }
        return flow;
    }

    /**
     * True when a toggleable state is set, or when a selected value is set and the role value is
     * not 4. For example, a selected node with role value 4 and no toggle state gives false.
     */
    public static final boolean hasStateInfo(SemanticsEntry node) {
        SemanticsConfig config = node.unmergedConfig;
        SemanticsKey toggleKey = SemanticsKeys.TOGGLEABLE_STATE;
        Object toggleValue = config.entries.getOrNull(toggleKey);
        ToggleStateValue toggleState = (ToggleStateValue) (toggleValue == null ? null : toggleValue);
        KeyMap entries = node.unmergedConfig.entries;
        Object roleValue = entries.getOrNull(SemanticsKeys.ROLE);
        RoleValue role = (RoleValue) (roleValue == null ? null : roleValue);
        boolean hasToggleState = toggleState != null;
        Object selectedValue = entries.getOrNull(SemanticsKeys.SELECTED);
        if ((Boolean) (selectedValue != null ? selectedValue : null) != null && (role == null || role.value != 4)) {
            return true;
        }
        return hasToggleState;
    }

    /**
     * Starts from an explicit STATE_DESCRIPTION and otherwise fills in a resource string from
     * toggle state, then selection, then progress. Each later source is used only while
     * description is still null, and editable text overrides the result at the end.
     */
    public static final String stateDescription(SemanticsEntry node, Resources resources) {
        SemanticsConfig config = node.unmergedConfig;
        SemanticsConfig unmergedConfig = node.unmergedConfig;
        SemanticsKey descriptionKey = SemanticsKeys.STATE_DESCRIPTION;
        Object description = config.entries.getOrNull(descriptionKey);
        String emptyDescription = null;
        if (description == null) {
            description = null;
        }
        KeyMap entries = unmergedConfig.entries;
        Object toggleValue = entries.getOrNull(SemanticsKeys.TOGGLEABLE_STATE);
        ToggleStateValue toggleState = (ToggleStateValue) (toggleValue == null ? null : toggleValue);
        Object roleValue = entries.getOrNull(SemanticsKeys.ROLE);
        RoleValue role = (RoleValue) (roleValue == null ? null : roleValue);
        // Toggle ordinal 2 gets a string whenever no description exists; ordinals 0 and 1 get one
        // only when the role value is 2.
        if (toggleState != null) {
            int ordinal = toggleState.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    if (description == null) {
                        description = resources.getString(2131362000);
                    }
                } else if (role != null && role.value == 2 && description == null) {
                    description = resources.getString(2131362233);
                }
            } else if (role != null && role.value == 2 && description == null) {
                description = resources.getString(2131362234);
            }
        }
        Object selectedValue = entries.getOrNull(SemanticsKeys.SELECTED);
        Boolean selected = (Boolean) (selectedValue == null ? null : selectedValue);
        if (selected != null) {
            boolean isSelected = selected;
            // Selection supplies a string unless the role value is 4, with separate strings for
            // selected and not selected.
            if ((role == null || role.value != 4) && description == null) {
                if (isSelected) {
                    description = resources.getString(2131362196);
                } else {
                    description = resources.getString(2131362105);
                }
            }
        }
        Object progressValue = entries.getOrNull(SemanticsKeys.PROGRESS);
        ProgressInfo progress = (ProgressInfo) (progressValue == null ? null : progressValue);
        if (progress != null) {
            if (progress != ProgressInfo.INDETERMINATE) {
                if (description == null) {
                    FloatRange range = progress.range;
                    float end = range.end;
                    float start = range.start;
                    float fraction;
                    // A zero-width range yields fraction 0 instead of dividing by zero, and any
                    // fraction outside 0..1 is clamped to it.
                    if (end - start == 0.0F) {
                        fraction = 0.0F;
                    } else {
                        fraction = (progress.current - start) / (range.end - start);
                    }
                    if (fraction < 0.0F) {
                        fraction = 0.0F;
                    }
                    if (fraction > 1.0F) {
                        fraction = 1.0F;
                    }
                    // The percentage is 0 or 100 only at the exact ends; anything between is
                    // rounded and clamped to 1..99. So 0.996 shows 99 and 0.004 shows 1.
                    description = resources.getString(2131362246,
                            Integer.valueOf(fraction == 0.0F ? 0 : fraction == 1.0F ? 100 : ComposeSetter.coerceIn(Math.round(fraction * 100.0F), 1, 99)));
                }
            } else if (description == null) {
                description = resources.getString(2131361999);
            }
        }
        SemanticsKey editableKey = SemanticsKeys.EDITABLE_TEXT;
        // For editable text every earlier description is discarded. The result becomes a resource
        // string only when the node has no content description, no text and empty editable text;
        // otherwise it is null.
        if (entries.contains(editableKey)) {
            // Builds a second entry for the same node with the boolean argument set to true and
            // reads its config for the checks below.
            KeyMap mergedEntries = new SemanticsEntry(node.outerNode, true, node.layoutNode, unmergedConfig).config().entries;
            Object contentValue = mergedEntries.getOrNull(SemanticsKeys.CONTENT_DESCRIPTION);
            Collection contentDescriptions = (Collection) (contentValue == null ? null : contentValue);
            if (contentDescriptions == null || contentDescriptions.isEmpty()) {
                Object textValue = mergedEntries.getOrNull(SemanticsKeys.TEXT);
                Collection texts = (Collection) (textValue == null ? null : textValue);
                if (texts == null || texts.isEmpty()) {
                    Object editableValue = mergedEntries.getOrNull(editableKey);
                    CharSequence editableText = (CharSequence) (editableValue == null ? null : editableValue);
                    if (editableText == null || editableText.length() == 0) {
                        emptyDescription = resources.getString(2131362232);
                    }
                }
            }
            description = emptyDescription;
        }
        return (String) description;
    }

    /**
     * Prefers the editable text, falls back to the first item of the TEXT list, and returns null
     * when neither is set.
     */
    public static final AnnotatedText textOf(SemanticsEntry node) {
        SemanticsConfig config = node.unmergedConfig;
        SemanticsKey editableKey = SemanticsKeys.EDITABLE_TEXT;
        Object editableValue = config.entries.getOrNull(editableKey);
        AnnotatedText firstText = null;
        AnnotatedText editableText = (AnnotatedText) (editableValue == null ? null : editableValue);
        SemanticsConfig textConfig = node.unmergedConfig;
        SemanticsKey textKey = SemanticsKeys.TEXT;
        Object textValue = textConfig.entries.getOrNull(textKey);
        List texts = (List) (textValue == null ? null : textValue);
        if (texts != null) {
            firstText = (AnnotatedText) ListSorter.firstOrNull(texts);
        }
        if (editableText == null) {
            return firstText;
        }
        return editableText;
    }

    /**
     * Returns the android.graphics.Paint held by the wrapper, cast from its nativePaint field.
     */
    public static final Paint nativePaint(PaintWrapper paint) {
        if (paint == null) {
            PaintErrors.unsupported("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + Reflection.classKey(paint.getClass()).qualifiedName());
        }
        return (Paint) paint.nativePaint;
    }

    /**
     * Hidden nodes are never focusable, and visible nodes that merge their descendants always are.
     * Any other node must be an unmerged leaf and have at least one of a content description,
     * text, a state description or state info.
     */
    public static final boolean isScreenReaderFocusable(SemanticsEntry node, Resources resources) {
        if (!LayoutHelpers.isHidden(node)) {
            SemanticsConfig config = node.unmergedConfig;
            if (!config.mergeDescendants) {
                SemanticsKey descriptionKey = SemanticsKeys.CONTENT_DESCRIPTION;
                Object descriptionValue = config.entries.getOrNull(descriptionKey);
                List descriptions = (List) (descriptionValue == null ? null : descriptionValue);
                if ((descriptions != null ? (String) ListSorter.firstOrNull(descriptions) : null) == null && textOf(node) == null && stateDescription(node, resources) == null
                        && !hasStateInfo(node) || !isUnmergedLeaf(node)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * False for fake nodes and for nodes with any child that has semantics. Otherwise it walks up
     * the layout parents and returns true only when no ancestor merges its descendants.
     */
    public static final boolean isUnmergedLeaf(SemanticsEntry node) {
        boolean fake = node.isFake();
        boolean fallback = false;
        if (!fake) {
            List children = SemanticsEntry.childrenOf(4, node);
            int size = children.size();
            for (int index = 0; index < size; index++) {
                if (!ComposeUtils3.hasNoSemantics((SemanticsEntry) children.get(index))) {
                    return false;
                }
            }
            UiNode parent = node.layoutNode.parent();
            // look for an ancestor that merges its descendants
            while (true) {
                if (parent != null) {
                    SemanticsConfig parentConfig = parent.semanticsConfig();
                    if (parentConfig == null || !parentConfig.mergeDescendants) {
                        parent = parent.parent();
                        continue;
                    }
                } else {
                    parent = null;
                }
                // parent is non-null only when the walk stopped at a merging ancestor, which makes
                // the result false.
                return !(parent != null ? true : fallback);
            }
        }
        return false;
    }

    /**
     * Wraps the callback in a LayoutElement appended after the modifiers already in the chain.
     */
    public static final Modifier withLayoutCallback(Modifier modifier, TriAction callback) {
        LayoutElement element = new LayoutElement();
        element.callback = callback;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }

    /**
     * Finds the result-registry owner from the composition local, or else by unwrapping
     * ContextWrapper base contexts until one is a ResultRegistryActivity; without an owner it
     * reports illegalState. The holder and the launcher are remembered once, so the same launcher
     * object is returned across recompositions.
     */
    public static final ResultLauncher rememberActivityResultLauncher(ComposeUtils2 contract, Function1 onResult, Composer composer) {
        LayoutUtils.rememberUpdatedState(contract, composer);
        State currentOnResult = LayoutUtils.rememberUpdatedState(onResult, composer);
        Object[] inputs = new Object[0];
        Object keyFactory = composer.rememberedValue();
        Object empty = ComposerSentinels.EMPTY;
        if (keyFactory == empty) {
            keyFactory = new SimpleLambdas((byte) 2);
            composer.updateRememberedValue(keyFactory);
        }
        // The key comes from keyFactory and is kept through rememberSaveable with no inputs, so
        // restored state reuses the same key instead of creating a new one.
        String key = (String) ComposeKeyFactory.rememberSaveable(inputs, (Function0) keyFactory, composer, 48);
        ResultRegistryActivity owner = (ResultRegistryActivity) composer.consume(ResultRegistryLocals.owner);
        if (owner == null) {
            composer.startReplaceGroup(1213380307);
            Context context = (Context) composer.consume(AndroidLocals.context);
            while (true) {
                // Reaching a context that is not a wrapper ends the search with no owner.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ResultRegistryActivity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (ResultRegistryActivity) context;
                break;
            }
        } else {
            composer.startReplaceGroup(1213379439);
        }
        composer.endReplaceGroup();
        if (owner != null) {
            ResultRegistry registry = owner.activityResultRegistry;
            Object holderValue = composer.rememberedValue();
            if (holderValue == empty) {
                holderValue = new ResultCallbackHolder();
                composer.updateRememberedValue(holderValue);
            }
            ResultCallbackHolder currentOnActivityResult = (ResultCallbackHolder) holderValue;
            Object launcherValue = composer.rememberedValue();
            if (launcherValue == empty) {
                ResultLauncher newLauncher = new ResultLauncher();
                launcherValue = newLauncher;
                newLauncher.callbackHolder = currentOnActivityResult;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(launcherValue);
            }
            ResultLauncher launcher = (ResultLauncher) launcherValue;
            boolean depsChanged = composer.changedInstance(currentOnActivityResult) | composer.changedInstance(registry) | composer.changed(key)
                    | composer.changedInstance(contract) | composer.changed(currentOnResult);
            Object callbackValue = composer.rememberedValue();
            // The registration callback is rebuilt when the holder, registry, key, contract or
            // latest onResult state changes.
            if (depsChanged || callbackValue == empty) {
                RegistrationLambdas newCallback = new RegistrationLambdas((byte) 0);
                callbackValue = newCallback;
                newCallback.first = currentOnActivityResult;
                newCallback.second = registry;
                newCallback.third = key;
                newCallback.fourth = contract;
                newCallback.fifth = currentOnResult;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(callbackValue);
            }
            Function1 activityCallback = (Function1) callbackValue;
            // The disposable is rebuilt only when registry, key or contract change; a new onResult
            // alone leaves it in place.
            boolean linkCallbackChanged = composer.changed(registry) | composer.changed(key) | composer.changed(contract);
            Object disposableValue = composer.rememberedValue();
            if (linkCallbackChanged || disposableValue == empty) {
                disposableValue = new LauncherDisposable(activityCallback);
                composer.updateRememberedValue(disposableValue);
            }
            LauncherDisposable disposable = (LauncherDisposable) disposableValue;
            return launcher;
        }
        Errors.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    /**
     * Wraps the action in an ActionElement appended after the modifiers already in the chain.
     */
    public static final Modifier withPointerInput(Modifier modifier, Function1 action) {
        ActionElement element = new ActionElement();
        element.action = action;
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }
}
