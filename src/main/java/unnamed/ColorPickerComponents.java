/*
 * Composable building blocks for a colour picker overlay, following the Compose restart-group
 * protocol. ColorPickerPanel stacks a tinted full-screen box holding a double-bordered frame, a
 * drawing canvas, a title bar, an action icon, an optional extra-colours area and a bottom card
 * whose content is a PickerContent; OptionRow forwards to IconButton, which draws one circular
 * icon button. Each function folds its parameters into dirty bits and skips its body when nothing
 * changed. It then registers a restarter object holding its arguments so the runtime can call it
 * again on recomposition.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import java.lang.invoke.VarHandle;

public abstract class ColorPickerComponents {

    /**
     * Background colour of the full-screen scrim in ColorPickerPanel, despite its name.
     */
    public static final long ItemSpacing = AnnotationListParts.colorOf(855638016);

    /**
     * Colour of the outer frame border and of the title surface.
     */
    public static final long TintColor = AnnotationListParts.colorOf((int) 3422552064L);

    /**
     * Background colour of the bottom card.
     */
    public static final long SurfaceColor = AnnotationListParts.colorOf((int) 3992977408L);

    /**
     * Draws the picker panel. The flag words n and n2 carry the caller's per-parameter change
     * state in three-bit slots, and n3 is a defaults mask: when set, 0x40 subtitle, 0x80
     * initialColor, 0x200 placer, 0x400 selectedColor, 0x800 showAlpha and 0x1000 extraColors fall
     * back to default values. The root node opened inside must be closed by the matching endNode,
     * and the restart group by endRestartGroup.
     */
    public static final void ColorPickerPanel(String title, boolean enabled, Modifier modifier, Function2 onSelect,
            Function2 onHover, Function0 onAction, String subtitle, Integer initialColor, ComposableLambdaImpl colors,
            Function1 placer, Integer selectedColor, boolean showAlpha, ComposableLambdaImpl extraColors, ComposableLambdaImpl footer,
            ComposableLambdaImpl header, int $changed, Composer $composer2, int n, int n2, int n3) {
        // Bottom-centre alignment shared by the extra-colours box and the bottom card.
        Alignment cardAlignment = Alignment.Companion.getBottomCenter();
        // Flags passed unchanged to the header and footer slots.
        Integer slotFlags = 54;
        // Opens the restart group whose scope is handed a PanelRestarter at the end; both the run
        // and the skip path reach endRestartGroup.
        $composer2.startRestartGroup(-47174880);
        int changedBit = 4;
        int dirty;
        // When the caller's slot is 0 the composer is asked: 4 marks a changed value, 2 an
        // unchanged one; for example a new title gives dirty = n | 4, otherwise the caller's bits
        // are kept as given.
        if ((n & 6) == 0) {
            dirty = ($composer2.changed(title) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        int changedBit1 = 16;
        if ((n & 0x30) == 0) {
            dirty |= $composer2.changed(enabled) ? 32 : 16;
        }
        int changedBit2 = 128;
        if ((n & 0x180) == 0) {
            dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        if ((n & 0xc00) == 0) {
            dirty |= $composer2.changedInstance(onSelect) ? 2048 : 1024;
        }
        if ((n & 0x6000) == 0) {
            dirty |= $composer2.changedInstance(onHover) ? 16384 : 8192;
        }
        int changedBit3 = 65536;
        if ((0x30000 & n) == 0) {
            dirty |= $composer2.changedInstance(onAction) ? 131072 : 65536;
        }
        // A defaulted parameter gets both slot bits set, which marks it static so it is never
        // compared.
        int subtitleDefault = n3 & 0x40;
        int subtitleBits = 1572864;
        if (subtitleDefault == 0) {
            if ((n & 0x180000) == 0) {
                subtitleBits = $composer2.changed(subtitle) ? 1048576 : 524288;
                dirty |= subtitleBits;
            }
        } else {
            dirty |= subtitleBits;
        }
        int initialColorDefault = n3 & 0x80;
        if (initialColorDefault != 0) {
            dirty |= 0xc00000;
        } else if ((n & 0xc00000) == 0) {
            dirty |= $composer2.changed(initialColor) ? 8388608 : 4194304;
        }
        if ((n & 0x6000000) == 0) {
            dirty |= $composer2.changedInstance(colors) ? 67108864 : 33554432;
        }
        int placerDefault = n3 & 0x200;
        if (placerDefault != 0) {
            dirty |= 0x30000000;
        } else if ((n & 0x30000000) == 0) {
            dirty |= $composer2.changedInstance(placer) ? 536870912 : 268435456;
        }
        int selectedColorDefault = n3 & 0x400;
        int dirty1;
        if (selectedColorDefault != 0) {
            // selectedColor lives in the second word; unlike the first-word slots it is compared
            // whenever it is not defaulted, even if n2 already holds change bits.
            dirty1 = n2 | 6;
        } else {
            dirty1 = n2 | (!$composer2.changed(selectedColor) ? 2 : changedBit);
        }
        int showAlphaDefault = n3 & 0x800;
        if (showAlphaDefault != 0) {
            dirty1 |= 0x30;
        } else if ((n2 & 0x30) == 0) {
            dirty1 |= $composer2.changed(showAlpha) ? 32 : changedBit1;
        }
        int extraColorsDefault = n3 & 0x1000;
        // dirty2 holds extraColors at 0x180 and the comparison of $changed at 0x30000; both are
        // compared regardless of n2 unless extraColors is defaulted.
        int dirty2 = (extraColorsDefault != 0 ? dirty1 | 0x180
                : dirty1 | ($composer2.changedInstance(extraColors) ? 256 : changedBit2))
                | ($composer2.changed($changed) ? 131072 : changedBit3);
        ComposableLambdaImpl extraColors2;
        Function1 placer2;
        Integer initialColor2;
        Integer selectedColor2;
        String subtitle2;
        // The masks keep one bit of each slot; the body runs when any slot differs from the
        // unchanged pattern or when bit 0 forces execution, otherwise the group is skipped.
        if ($composer2.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty2 & 0x12493) != 74898, dirty & 1)) {
            $composer2.startDefaults();
            Object empty = ComposerSentinels.EMPTY;
            // On a restart where defaults were already computed and remain valid, the defaults
            // group is skipped and the passed values are used as they are.
            if ((n & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                subtitle2 = subtitle;
                initialColor2 = initialColor;
                placer2 = placer;
                selectedColor2 = selectedColor;
                extraColors2 = extraColors;
            } else {
                // Defaults: empty subtitle, null initial and selected colours, a no-op placer, no
                // extra colours and showAlpha false.
                subtitle2 = subtitleDefault != 0 ? "" : subtitle;
                ComposableLambdaImpl noContent = null;
                initialColor2 = initialColorDefault != 0 ? null : initialColor;
                if (placerDefault != 0) {
                    // The default placer is remembered so the same lambda instance is reused on
                    // each recomposition, which keeps later changedInstance checks from seeing a
                    // new value.
                    Object remembered = $composer2.rememberedValue();
                    if (remembered == empty) {
                        remembered = (Function1) color -> Unit.INSTANCE;
                        $composer2.updateRememberedValue(remembered);
                    }
                    placer2 = (Function1) remembered;
                } else {
                    placer2 = placer;
                }
                selectedColor2 = selectedColorDefault != 0 ? null : selectedColor;
                extraColors2 = extraColorsDefault == 0 ? extraColors : noContent;
                showAlpha = showAlphaDefault != 0 ? false : showAlpha;
            }
            $composer2.endDefaults();
            long primaryColor = ViewerControlsUi.primary(CoroutineUtil.colorScheme($composer2));
            Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered expanded flag starting false; it is handed to PickerContent and, while
            // true, hides the extra-colours area.
            Object rememberedExpanded = $composer2.rememberedValue();
            if (rememberedExpanded == empty) {
                rememberedExpanded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer2.updateRememberedValue(rememberedExpanded);
            }
            MutableState expandedState = (MutableState) rememberedExpanded;
            // The starting colour falls back to the last colour saved in the viewer preferences.
            Object rememberedColor = $composer2.rememberedValue();
            // Created only once per composition slot, so initialColor and the stored preference
            // are read on first composition only; later changes to initialColor do not reset
            // colorState. With no initial colour and no saved value the start colour is 0.
            if (rememberedColor == empty) {
                int startColor;
                if (initialColor2 != null) {
                    startColor = initialColor2;
                } else {
                    startColor = context.getSharedPreferences("viewer_state", 0).getInt("last_shape_color", 0);
                }
                MutableIntState created = SnapshotIntStateKt.mutableIntStateOf(startColor);
                $composer2.updateRememberedValue(created);
                rememberedColor = created;
            }
            MutableIntState colorState = (MutableIntState) rememberedColor;
            int color;
            // A non-null selectedColor overrides the remembered colour, so the caller controls the
            // shown colour while colorState keeps its own value.
            if (selectedColor2 != null) {
                color = selectedColor2;
            } else {
                color = colorState.getIntValue();
            }
            Modifier fillMaxSize = ModifierUtil.fillSize;
            Shape rectangle = Arrangements.rectangle;
            // Full-size background in ItemSpacing with the caller's modifier chained after it;
            // this root box holds everything the panel draws.
            Modifier scrimModifier = UiHelpers.background(fillMaxSize, ColorPickerComponents.ItemSpacing, rectangle).then(modifier);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxOps.boxPolicy(topStart, false);
            int hashCode = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalMap locals = $composer2.getCurrentCompositionLocalMap();
            Modifier rootModifier = ResourceUtil.materialize($composer2, scrimModifier);
            // Emits the root layout node: a new node while inserting, the existing one otherwise;
            // then the measure policy, locals, key hash and modifier are written to it in that
            // order.
            $composer2.startReusableNode();
            boolean inserting = $composer2.getInserting();
            Function0 nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            Function2 setMeasurePolicy = LayoutAlign.setMeasurePolicy;
            RuntimeOps.applyUpdate(setMeasurePolicy, $composer2, rootPolicy);
            Function2 setLocals = LayoutAlign.setLocalMap;
            RuntimeOps.applyUpdate(setLocals, $composer2, locals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = LayoutAlign.setKeyHash;
            RuntimeOps.applyUpdate(setKeyHash, $composer2, keyHash);
            RuntimeOps.syncKeyHash($composer2);
            Function2 setModifier = LayoutAlign.setModifier;
            RuntimeOps.applyUpdate(setModifier, $composer2, rootModifier);
            long tintColor = ColorPickerComponents.TintColor;
            // Frame of two 3-unit borders, TintColor outside and primaryColor inside, separated by
            // 3 units of padding.
            BoxKt.Box(AnnotationListParts.border(DpOps.padding(AnnotationListParts.border(fillMaxSize, 3.0F, tintColor, rectangle), 3.0F),
                    3.0F, primaryColor, rectangle), $composer2, 0);
            // The 0x1c00 slot equal to 2048 means onSelect was reported changed; then, or when the
            // colour changes, the draw lambda is rebuilt so it captures the current callback and
            // colour.
            boolean drawChanged = (dirty & 0x1c00) == 2048 | $composer2.changed(color);
            Object rememberedDraw = $composer2.rememberedValue();
            if (drawChanged || rememberedDraw == empty) {
                // The colour value indexes PALETTE after clamping to 0..3: 2 picks entry 2, 7
                // picks entry 3 and -1 picks entry 0.
                int drawColor = color;
                // The canvas hands the drawer the chosen colour, packed.
                rememberedDraw = (Function1) scope -> onSelect.invoke(scope, AnnotationListParts.colorOf(ColorTable.PALETTE[Math.max(0, Math.min(drawColor, 3))]));
                $composer2.updateRememberedValue(rememberedDraw);
            }
            // The canvas fills the root box and runs the remembered draw lambda.
            CanvasKt.Canvas(fillMaxSize, (Function1) rememberedDraw, $composer2, 6);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Different group keys for an absent and a present header keep the slot table
            // consistent when the header is added or removed.
            if (header == null) {
                $composer2.startReplaceGroup(1759751247);
            } else {
                $composer2.startReplaceGroup(888050162);
                header.invoke(boxScope, $composer2, slotFlags);
            }
            $composer2.endReplaceGroup();
            Modifier emptyModifier = Modifier.Companion;
            // Title bar: top-start aligned, clear of the system bars, full width, padded, in a
            // 12-unit rounded surface tinted with TintColor.
            Modifier alignedTopStart = boxScope.align(emptyModifier, topStart);
                Modifier insetModifier = WindowInsetsPadding_androidKt.systemBarsPadding(alignedTopStart);
            Modifier fillMaxWidth = ModifierUtil.fillWidth;
            Modifier titleModifier = BoxComponents.paddingEach(insetModifier.then(fillMaxWidth), 16.0F, 8.0F, 68.0F, 0.0F, 8);
            Shape titleShape = DpOps.rounded(12.0F);
            Function2 titleContent = AnnotationListParts.titleText(title, primaryColor);
            AnnotationListParts.surface(titleModifier, titleShape, tintColor, titleContent, $composer2, 0);
            // Action icon at the top end, also clear of the system bars; tapping it calls
            // onAction.
            AnnotationListParts.actionIcon(2130968587, ComposeUtils3.getStringRes(2131361861, $composer2),
                    BoxComponents.paddingEach(WindowInsetsPadding_androidKt.systemBarsPadding(boxScope.align(emptyModifier, Alignment.Companion.getTopEnd())), 0.0F, 8.0F, 16.0F, 0.0F, 9),
                    onAction, $composer2, 0);
            // Extra colours are shown only when a slot is supplied and the picker is not expanded.
            if (extraColors2 != null && !(Boolean) expandedState.getValue()) {
                $composer2.startReplaceGroup(1760917747);
                // Same bottom-centre placement, 640-unit width cap and full width as the card
                // below, plus its own padding.
                Modifier extraModifier = BoxComponents.paddingEach(WindowInsetsPadding_androidKt.systemBarsPadding(
                        ModifierUtil.maxWidth(boxScope.align(emptyModifier, cardAlignment), 640.0F).then(fillMaxWidth)), 16.0F, 0.0F, 0.0F, 72.0F, 6);
                MeasurePolicy outerPolicy = BoxOps.boxPolicy(topStart, false);
                int outerHash = Long.hashCode($composer2.getCompoundKeyHash());
                CompositionLocalMap outerLocals = $composer2.getCurrentCompositionLocalMap();
                Modifier outerModifier = ResourceUtil.materialize($composer2, extraModifier);
                // Outer box node emitted the same way as the root, without the key-hash sync.
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(nodeFactory);
                } else {
                    $composer2.useNode();
                }
                RuntimeOps.applyUpdate(setMeasurePolicy, $composer2, outerPolicy);
                RuntimeOps.applyUpdate(setLocals, $composer2, outerLocals);
                RuntimeOps.applyUpdate(setKeyHash, $composer2, outerHash);
                RuntimeOps.applyUpdate(setModifier, $composer2, outerModifier);
                // Inner box aligned to the bottom start holds the extra-colours content.
                Modifier innerAligned = boxScope.align(emptyModifier, Alignment.Companion.getBottomStart());
                MeasurePolicy innerPolicy = BoxOps.boxPolicy(topStart, false);
                int innerHash = Long.hashCode($composer2.getCompoundKeyHash());
                CompositionLocalMap innerLocals = $composer2.getCurrentCompositionLocalMap();
                Modifier innerModifier = ResourceUtil.materialize($composer2, innerAligned);
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(nodeFactory);
                } else {
                    $composer2.useNode();
                }
                RuntimeOps.applyUpdate(setMeasurePolicy, $composer2, innerPolicy);
                RuntimeOps.applyUpdate(setLocals, $composer2, innerLocals);
                RuntimeOps.applyUpdate(setKeyHash, $composer2, innerHash);
                RuntimeOps.applyUpdate(setModifier, $composer2, innerModifier);
                // Shifting right by 6 moves the extraColors slot from 0x380 to 0xe, the first slot
                // of the lambda's flags; for example a changed bit 256 becomes 4.
                extraColors2.invoke($composer2, dirty2 >> 6 & 0xe);
                // Closes the inner and then the outer node.
                $composer2.endNode();
                $composer2.endNode();
                $composer2.endReplaceGroup();
            } else {
                // Empty group keeps the group structure matching when the extras are hidden.
                $composer2.startReplaceGroup(1761326172);
                $composer2.endReplaceGroup();
            }
            // Bottom card placed and sized like the extras area but without its extra padding,
            // with a top-rounded 20-unit shape.
            Modifier cardModifier = WindowInsetsPadding_androidKt.systemBarsPadding(
                    ModifierUtil.maxWidth(boxScope.align(emptyModifier, cardAlignment), 640.0F).then(fillMaxWidth));
            Shape cardShape = AnnotationListParts.topRounded(20.0F);
            // PickerContent carries every value the card content reads, including both remembered
            // states; the fence orders these field writes before the object is handed to surface.
            PickerContent content = new PickerContent();
            content.color = color;
            content.placer = placer2;
            content.initialColor = initialColor2;
            content.selectedColor = selectedColor2;
            content.context = context;
            content.primaryColor = primaryColor;
            content.showAlpha = showAlpha;
            content.flags = $changed;
            content.enabled = enabled;
            content.subtitle = subtitle2;
            content.onHover = onHover;
            content.colorState = colorState;
            content.expandedState = expandedState;
            content.colors = colors;
            VarHandle.storeStoreFence();
            AnnotationListParts.surface(cardModifier, cardShape, ColorPickerComponents.SurfaceColor, content, $composer2, 0);
            // Footer uses separate group keys in the same way as the header.
            if (footer == null) {
                $composer2.startReplaceGroup(1764774735);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(888212210);
                footer.invoke(boxScope, $composer2, slotFlags);
                $composer2.endReplaceGroup();
            }
            // Closes the root node opened before the frame.
            $composer2.endNode();
        } else {
            // Skipped: the given arguments are kept so the restarter repeats the same call.
            $composer2.skipToGroupEnd();
            subtitle2 = subtitle;
            initialColor2 = initialColor;
            placer2 = placer;
            selectedColor2 = selectedColor;
            extraColors2 = extraColors;
        }
        // A non-null scope means this call can be recomposed; the restarter stores the resolved
        // arguments, with defaults already applied, plus the three flag words so the runtime can
        // call the panel again. n2 and n3 are kept as shorts.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            PanelRestarter restarter = new PanelRestarter();
            restarter.label = title;
            restarter.enabled = enabled;
            restarter.modifier = modifier;
            restarter.leadingIcon = onSelect;
            restarter.trailingIcon = onHover;
            restarter.onClick = onAction;
            restarter.supportingText = subtitle2;
            restarter.iconRes = initialColor2;
            restarter.colors = colors;
            restarter.onValueChange = placer2;
            restarter.maxLines = selectedColor2;
            restarter.checked = showAlpha;
            restarter.state = extraColors2;
            restarter.shape = footer;
            restarter.border = header;
            restarter.paddingStart = $changed;
            restarter.flags = n;
            restarter.width = (short) n2;
            restarter.height = (short) n3;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }

    /**
     * Draws a 48-unit circular icon button. n holds change slots for the five arguments; n2 is a
     * defaults mask where 4 makes enabled true and 8 makes selected false.
     */
    public static final void IconButton(int icon, String contentDescription, boolean enabled, boolean selected,
            Function0 onClick, Composer $composer2, int n, int n2) {
        $composer2.startRestartGroup(1934248513);
        int dirty;
        if ((n & 6) == 0) {
            dirty = ($composer2.changed(icon) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= $composer2.changed(contentDescription) ? 32 : 16;
        }
        int enabledDefault = n2 & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((n & 0x180) == 0) {
            dirty |= $composer2.changed(enabled) ? 256 : 128;
        }
        int selectedDefault = n2 & 8;
        if (selectedDefault != 0) {
            dirty |= 0xc00;
        } else if ((n & 0xc00) == 0) {
            dirty |= $composer2.changed(selected) ? 2048 : 1024;
        }
        // onClick's slot at 0x6000 is compared only when the caller left it at 0.
        int dirty1 = (n & 0x6000) == 0 ? dirty | ($composer2.changedInstance(onClick) ? 16384 : 8192) : dirty;
        // Runs the body unless every slot is in the unchanged pattern and bit 0 is clear.
        if ($composer2.shouldExecute((dirty1 & 0x2493) != 9362, dirty1 & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            long primaryColor = ViewerControlsUi.primary(CoroutineUtil.colorScheme($composer2));
            Modifier base = Modifier.Companion;
            Modifier sized = SizeModifiers.size(base, 48.0F);
            Shape circle = RoundedCornerShapeKt.getCircleShape();
            // Background is primaryColor at alpha 0.35 when selected and 0.18 otherwise; a 2-unit
            // primary border is added only when selected; clicks reach onClick only while enabled.
            Modifier clickableModifier = DpOps.clickable(UiHelpers.background(ClipKt.clip(sized, circle),
                    AnnotationListParts.withAlpha(selected ? 0.35F : 0.18F, primaryColor), Arrangements.rectangle)
                    .then(selected ? AnnotationListParts.border(base, 2.0F, primaryColor, circle) : base), enabled,
                    null, DpOps.role(0), onClick);
            // The semantics lambda is rebuilt only when the description slot is exactly 32,
            // meaning changed, or when nothing is remembered yet.
            int descriptionChanged = (dirty1 & 0x70) == 32 ? 1 : 0;
            Object remembered = $composer2.rememberedValue();
            if (descriptionChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                remembered = (Function1) semantics -> {
                    SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) semantics, contentDescription);
                    return Unit.INSTANCE;
                };
                $composer2.updateRememberedValue(remembered);
            }
            // The content description is set on the button node, which is why the icon below gets
            // a null description.
            Modifier semanticsModifier = SemanticsModifierKt.semantics(clickableModifier, false, (Function1) remembered);
            // Centre-aligned box node emitted like the panel's root.
            MeasurePolicy policy = BoxOps.boxPolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalMap locals = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ResourceUtil.materialize($composer2, semanticsModifier);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                $composer2.useNode();
            }
            RuntimeOps.applyUpdate(LayoutAlign.setMeasurePolicy, $composer2, policy);
            RuntimeOps.applyUpdate(LayoutAlign.setLocalMap, $composer2, locals);
            Integer keyHash = hashCode;
            RuntimeOps.applyUpdate(LayoutAlign.setKeyHash, $composer2, keyHash);
            RuntimeOps.syncKeyHash($composer2);
            RuntimeOps.applyUpdate(LayoutAlign.setModifier, $composer2, materialized);
            // The icon's slot bits are forwarded to painterResource; the tint drops to alpha 0.4
            // when disabled.
            IconComponents.icon(ResultUtil.painterResource(icon, dirty1 & 0xe, $composer2), null, null,
                    AnnotationListParts.withAlpha(enabled ? 1.0F : 0.4F, primaryColor), $composer2, 56, 4);
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        // The restarter keeps enabled and selected after defaults were applied, together with both
        // flag words.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeSlot restarter = new ComposeSlot();
            restarter.flags = icon;
            restarter.label = contentDescription;
            restarter.enabled = enabled;
            restarter.visible = selected;
            restarter.onClick = onClick;
            restarter.changedBits = n;
            restarter.defaultBits = (byte) n2;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }

    /**
     * Shows one fixed icon button whose description depends on approved. approved is passed as
     * IconButton's selected and selected as its enabled, so an unselected row is disabled.
     */
    public static final void OptionRow(boolean approved, boolean selected, Function0 onClick, Composer $composer2, int n) {
        $composer2.startRestartGroup(114938519);
        // The approved and selected slots are compared whatever n holds; only onClick honours the
        // caller's bits.
        int dirty = ($composer2.changed(approved) ? 4 : 2) | n | ($composer2.changed(selected) ? 32 : 16);
        if ((n & 0x180) == 0) {
            dirty |= $composer2.changedInstance(onClick) ? 256 : 128;
        }
        if ($composer2.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Flags are remapped into IconButton's layout: selected's slot 0x70 shifts to 0x380
            // (enabled), approved's 0xe to 0x1c00 (selected) and onClick's 0x380 to 0xe000. The
            // icon and description slots stay 0, so IconButton compares them itself, and no
            // defaults are requested.
            IconButton(2130968629, ComposeUtils3.getStringRes(approved ? 2131362254 : 2131362253, $composer2), selected, approved,
                    onClick, $composer2, dirty << 3 & 0x380 | dirty << 9 & 0x1c00 | dirty << 6 & 0xe000, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // The restarter repeats the call with the same arguments and flags.
        if (endRestartGroup != null) {
            FlagsForwardLambda restarter = new FlagsForwardLambda();
            restarter.visible = approved;
            restarter.enabled = selected;
            restarter.action = onClick;
            restarter.flags = (short) n;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }
}
