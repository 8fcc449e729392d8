package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.WeakHashMap;

/**
 * Compose pieces for the colour picker overlay. Each composable folds the caller's change masks
 * into dirty bits and skips its body when nothing changed. It then registers a restarter that
 * re-invokes it with the same arguments.
 */
public abstract class ColorPickerComponents {

    public static final long ItemSpacing = ColorUtil.fromArgb(855638016);

    public static final long TintColor = ColorUtil.fromLong(3422552064L);

    public static final long SurfaceColor = ColorUtil.fromLong(3992977408L);

    public static final PdfShareExporter Unset = new PdfShareExporter((byte) 14);

    /**
     * `n` and `n2` are change masks for the first and second parameter groups; `n3` is the default
     * mask. Each parameter owns a 3-bit slot in `n` or `n2`. When the caller leaves a slot 0, the
     * composer compares the value and writes 4 (changed) or 2 (same) at that slot. A set bit in
     * `n3` means that parameter takes its default.
     */
    public static final void ColorPickerPanel(String title, boolean enabled, Modifier modifier, Function2 onSelect,
            Function2 onHover, Function0 onAction, String subtitle, Integer initialColor, ComposableLambdaImpl colors,
            Placer placer, Integer selectedColor, boolean showAlpha, ComposableLambdaImpl extraColors, ComposableLambdaImpl footer,
            ComposableLambdaImpl header, int $changed, Composer $composer2, int n, int n2, int n3) {
        Alignment cardAlignment = TextKeys.BottomCenter;
        Integer slotFlags = 54;
        $composer2.startRestartGroup(-47174880);
        int changedBit = 4;
        int dirty;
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
        // A defaulted parameter gets both slot bits set, which marks it static, so it never counts
        // as changed.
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
        // `$changed` is compared like any parameter, and its result lands at 65536 or 131072 in
        // the second mask.
        int dirty2 = (extraColorsDefault != 0 ? dirty1 | 0x180
                : dirty1 | ($composer2.changedInstance(extraColors) ? 256 : changedBit2))
                | ($composer2.changed($changed) ? 131072 : changedBit3);
        ComposableLambdaImpl extraColors2;
        Placer placer2;
        Integer initialColor2;
        Integer selectedColor2;
        String subtitle2;
        // The body runs when bit 0 is set or any slot does not read exactly "same". Example: with
        // every first-group slot unchanged, masking gives 0x12492492. A changed title turns its 2
        // into 4 and breaks the match.
        if ($composer2.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty2 & 0x12493) != 74898, dirty & 1)) {
            $composer2.startDefaults();
            Object empty = ComposerKeys.Empty;
            // Defaults the caller already resolved are kept unless the composer has invalidated
            // defaults. Otherwise every defaulted parameter is replaced here.
            if ((n & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                subtitle2 = subtitle;
                initialColor2 = initialColor;
                placer2 = placer;
                selectedColor2 = selectedColor;
                extraColors2 = extraColors;
            } else {
                subtitle2 = subtitleDefault != 0 ? "" : subtitle;
                ComposableLambdaImpl noContent = null;
                initialColor2 = initialColorDefault != 0 ? null : initialColor;
                if (placerDefault != 0) {
                    // The default placer is created once and remembered, so its identity stays the
                    // same across recompositions.
                    Object remembered = $composer2.rememberedValue();
                    if (remembered == empty) {
                        remembered = new DefaultCallback((byte) 23);
                        $composer2.updateRememberedValue(remembered);
                    }
                    placer2 = (Placer) remembered;
                } else {
                    placer2 = placer;
                }
                selectedColor2 = selectedColorDefault != 0 ? null : selectedColor;
                extraColors2 = extraColorsDefault == 0 ? extraColors : noContent;
                showAlpha = showAlphaDefault != 0 ? false : showAlpha;
            }
            $composer2.endDefaults();
            long primaryColor = ThemeUtil.primaryColor($composer2);
            Context context = (Context) $composer2.consume(AndroidLocals.LocalContext);
            // Expanded starts false and survives recomposition; it is read below to hide
            // `extraColors`.
            Object rememberedExpanded = $composer2.rememberedValue();
            if (rememberedExpanded == empty) {
                rememberedExpanded = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer2.updateRememberedValue(rememberedExpanded);
            }
            ValueState expandedState = (ValueState) rememberedExpanded;
            // The starting colour falls back to the last colour saved in the viewer preferences.
            Object rememberedColor = $composer2.rememberedValue();
            // Computed only on first composition. Later changes to `initialColor` do not reset
            // `colorState`, and a missing preference yields 0.
            if (rememberedColor == empty) {
                int startColor;
                if (initialColor2 != null) {
                    startColor = initialColor2;
                } else {
                    startColor = context.getSharedPreferences("viewer_state", 0).getInt("last_shape_color", 0);
                }
                SnapshotIntState created = new SnapshotIntState(startColor);
                $composer2.updateRememberedValue(created);
                rememberedColor = created;
            }
            SnapshotIntState colorState = (SnapshotIntState) rememberedColor;
            int color;
            // A non-null `selectedColor` overrides the remembered colour, so the caller's value is
            // shown instead of the panel's own state.
            if (selectedColor2 != null) {
                color = selectedColor2;
            } else {
                color = colorState.getIntValue();
            }
            FillElement fillMaxSize = ModifierUtil.FillMaxSize;
            RectShape rectangle = PaddingHelpers.RECTANGLE;
            // Full-screen scrim; the caller's modifier is appended after the background.
            Modifier scrimModifier = UiHelpers.background(fillMaxSize, ColorPickerComponents.ItemSpacing, rectangle).then(modifier);
            Alignment topStart = TextKeys.TopStart;
            MeasurePolicy rootPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalScope locals = $composer2.getCurrentCompositionLocalMap();
            Modifier rootModifier = ResourceUtil.materialize($composer2, scrimModifier);
            // Node setup order is: create or reuse the node, then set measure policy, locals, key
            // hash and modifier. The final `end(true)` of the body closes this node.
            $composer2.startReusableNode();
            boolean inserting = $composer2.getInserting();
            Function0 nodeFactory = ComposerEffects.Constructor;
            if (inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            Function2 setMeasurePolicy = TextKeys.SetMeasurePolicy;
            ComposeSetter.set(setMeasurePolicy, $composer2, rootPolicy);
            Function2 setLocals = TextKeys.SetResolvedCompositionLocals;
            ComposeSetter.set(setLocals, $composer2, locals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = TextKeys.SetCompositeKeyHash;
            ComposeSetter.set(setKeyHash, $composer2, keyHash);
            ComposeSetter.applyKeyHash($composer2);
            Function2 setModifier = TextKeys.SetModifier;
            ComposeSetter.set(setModifier, $composer2, rootModifier);
            long tintColor = ColorPickerComponents.TintColor;
            // Two 3-dp borders with 3-dp padding between them. The outer one uses `TintColor`, the
            // inner one the theme primary colour.
            Boxes.box(DrawModifiers.border(PaddingModifiers.padding(DrawModifiers.border(fillMaxSize, 3.0F, tintColor, rectangle), 3.0F),
                    3.0F, primaryColor, rectangle), $composer2, 0);
            // The draw callback is rebuilt when `onSelect`'s slot reports changed (2048) or the
            // colour differs; otherwise the remembered one is reused.
            boolean drawChanged = (dirty & 0x1c00) == 2048 | $composer2.changed(color);
            Object rememberedDraw = $composer2.rememberedValue();
            if (drawChanged || rememberedDraw == empty) {
                CanvasDrawer drawer = new CanvasDrawer((byte) 0);
                rememberedDraw = drawer;
                drawer.action = onSelect;
                drawer.value = color;
                // Orders the field writes before the drawer is handed to the composer.
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(rememberedDraw);
            }
            ComposeHelpers.canvas(fillMaxSize, (Placer) rememberedDraw, $composer2, 6);
            BoxAligner boxScope = BoxAligner.INSTANCE;
            // Each branch opens a replace group with its own key, so switching `header` between
            // null and non-null swaps the group. `end(false)` below closes either one.
            if (header == null) {
                $composer2.startReplaceGroup(1759751247);
            } else {
                $composer2.startReplaceGroup(888050162);
                header.invokeWithScope(boxScope, $composer2, slotFlags);
            }
            $composer2.endReplaceGroup();
            BaseModifier emptyModifier = BaseModifier.INSTANCE;
            Modifier alignedTopStart = boxScope.align(emptyModifier, topStart);
            WeakHashMap insetsViews = InsetsHolder.viewMap;
            Modifier insetModifier = PaddingHelpers.windowInsetsPadding(alignedTopStart, ComposeSetter.currentInsets($composer2).systemBars);
            FillElement fillMaxWidth = ModifierUtil.FillMaxWidth;
            // The title bar keeps 68 dp clear on the end side, where the action icon sits at
            // `TopEnd`.
            Modifier titleModifier = PaddingModifiers.paddingDefault(insetModifier.then(fillMaxWidth), 16.0F, 8.0F, 68.0F, 0.0F, 8);
            RoundedShape titleShape = ThemeUtil.cardShape;
            TextLambda titleContent = new TextLambda((byte) 1);
            titleContent.text = title;
            titleContent.color = primaryColor;
            VarHandle.storeStoreFence();
            CardComponent.surface(titleModifier, titleShape, tintColor, 0L, 0.0F, 0.0F,
                    ComposeHelpers.lambda(1664185601, titleContent, $composer2), $composer2, 12583296, 120);
            ThemeUtil.actionIcon(2130968587, StringResources.get(2131361861, $composer2),
                    PaddingModifiers.paddingDefault(PaddingHelpers.windowInsetsPadding(boxScope.align(emptyModifier, TextKeys.TopEnd),
                            ComposeSetter.currentInsets($composer2).systemBars), 0.0F, 8.0F, 16.0F, 0.0F, 9),
                    false, false, onAction, $composer2, dirty & 0x70000, 24);
            // `extraColors` shows only when supplied and the picker is not expanded. The else
            // branch keeps an empty group so group structure stays the same.
            if (extraColors2 != null && !(Boolean) expandedState.getValue()) {
                $composer2.startReplaceGroup(1760917747);
                Modifier extraModifier = PaddingModifiers.paddingDefault(PaddingHelpers.windowInsetsPadding(
                        ModifierUtil.maxWidth(boxScope.align(emptyModifier, cardAlignment), 640.0F).then(fillMaxWidth),
                        ComposeSetter.currentInsets($composer2).systemBars), 16.0F, 0.0F, 0.0F, 72.0F, 6);
                // The outer box caps width at 640 dp above a 72-dp bottom gap. The inner box
                // aligns the content by `PanelAlignment`.
                MeasurePolicy outerPolicy = Boxes.boxMeasurePolicy(topStart, false);
                int outerHash = Long.hashCode($composer2.getCompoundKeyHash());
                CompositionLocalScope outerLocals = $composer2.getCurrentCompositionLocalMap();
                Modifier outerModifier = ResourceUtil.materialize($composer2, extraModifier);
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(nodeFactory);
                } else {
                    $composer2.useNode();
                }
                ComposeSetter.set(setMeasurePolicy, $composer2, outerPolicy);
                ComposeSetter.set(setLocals, $composer2, outerLocals);
                NodeUpdates.setKeyHash(outerHash, $composer2, setKeyHash, $composer2);
                ComposeSetter.set(setModifier, $composer2, outerModifier);
                Modifier innerAligned = boxScope.align(emptyModifier, TextKeys.PanelAlignment);
                MeasurePolicy innerPolicy = Boxes.boxMeasurePolicy(topStart, false);
                int innerHash = Long.hashCode($composer2.getCompoundKeyHash());
                CompositionLocalScope innerLocals = $composer2.getCurrentCompositionLocalMap();
                Modifier innerModifier = ResourceUtil.materialize($composer2, innerAligned);
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(nodeFactory);
                } else {
                    $composer2.useNode();
                }
                ComposeSetter.set(setMeasurePolicy, $composer2, innerPolicy);
                ComposeSetter.set(setLocals, $composer2, innerLocals);
                NodeUpdates.setKeyHash(innerHash, $composer2, setKeyHash, $composer2);
                ComposeSetter.set(setModifier, $composer2, innerModifier);
                // Moves `extraColors`' slot (bits 7–9 of `dirty2`) into the callee's first slot.
                // Example: 256 >> 6 = 4, which reads as changed.
                extraColors2.invoke($composer2, dirty2 >> 6 & 0xe);
                // Two `end(true)` calls close the inner and outer nodes; `end(false)` closes the
                // replace group.
                $composer2.endNode();
                $composer2.endNode();
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(1761326172);
                $composer2.endReplaceGroup();
            }
            Modifier cardModifier = PaddingHelpers.windowInsetsPadding(
                    ModifierUtil.maxWidth(boxScope.align(emptyModifier, cardAlignment), 640.0F).then(fillMaxWidth),
                    ComposeSetter.currentInsets($composer2).systemBars);
            RoundedShape cardShape = Shapes.roundedCorners(20.0F, 12);
            // A fresh content holder is filled on every run, so the card lambda sees the current
            // values and state objects.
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
            ComposableLambdaImpl cardContent = ComposeHelpers.lambda(-1219911752, content, $composer2);
            CardComponent.surface(cardModifier, cardShape, ColorPickerComponents.SurfaceColor, 0L, 0.0F, 0.0F, cardContent,
                    $composer2, 12583296, 120);
            if (footer == null) {
                $composer2.startReplaceGroup(1764774735);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(888212210);
                footer.invokeWithScope(boxScope, $composer2, slotFlags);
                $composer2.endReplaceGroup();
            }
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
            subtitle2 = subtitle;
            initialColor2 = initialColor;
            placer2 = placer;
            selectedColor2 = selectedColor;
            extraColors2 = extraColors;
        }
        // A non-null group gets a restarter that re-invokes the panel with the resolved defaults
        // and the original masks.
        Updatable endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            PanelRestarter restarter = new PanelRestarter();
            restarter.title = title;
            restarter.enabled = enabled;
            restarter.modifier = modifier;
            restarter.onSelect = onSelect;
            restarter.onHover = onHover;
            restarter.onAction = onAction;
            restarter.subtitle = subtitle2;
            restarter.initialColor = initialColor2;
            restarter.colors = colors;
            restarter.placer = placer2;
            restarter.selectedColor = selectedColor2;
            restarter.showAlpha = showAlpha;
            restarter.extraColors = extraColors2;
            restarter.footer = footer;
            restarter.header = header;
            restarter.flags = $changed;
            restarter.changed = n;
            // `n2` and `n3` are narrowed to short. The highest flag read from them is 0x1000, so
            // nothing used is lost.
            restarter.changed1 = (short) n2;
            restarter.defaults = (short) n3;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }

    /**
     * Circular 48-dp button. In `n2`, bit 4 makes `enabled` default to true and bit 8 makes
     * `selected` default to false. Selected raises background alpha from 0.18 to 0.35 and adds a
     * 2-dp border; disabled dims the icon to 40%.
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
        int dirty1 = (n & 0x6000) == 0 ? dirty | ($composer2.changedInstance(onClick) ? 16384 : 8192) : dirty;
        if ($composer2.shouldExecute((dirty1 & 0x2493) != 9362, dirty1 & 1)) {
            // Defaults are applied after the skip check. A skipped call therefore hands raw
            // arguments and the default mask to its restarter, which re-applies them.
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            long primaryColor = ThemeUtil.primaryColor($composer2);
            Modifier base = BaseModifier.INSTANCE;
            Modifier sized = ModifierUtil.size(base, 48.0F);
            RoundedShape circle = Shapes.CIRCLE;
            Modifier clickableModifier = Effects.clickable(UiHelpers.background(DrawModifiers.clip(sized, circle),
                    ColorOps.withAlpha(selected ? 0.35F : 0.18F, primaryColor), PaddingHelpers.RECTANGLE)
                    .then(selected ? DrawModifiers.border(base, 2.0F, primaryColor, circle) : base), enabled,
                    null, Roles.role(0), onClick, 10);
            // The semantics label is rebuilt only when the description slot reports changed (32).
            // A static slot (48) keeps the first label.
            int descriptionChanged = (dirty1 & 0x70) == 32 ? 1 : 0;
            Object remembered = $composer2.rememberedValue();
            if (descriptionChanged != 0 || remembered == ComposerKeys.Empty) {
                SemanticsLambda semanticsBlock = new SemanticsLambda((byte) 3);
                remembered = semanticsBlock;
                semanticsBlock.label = contentDescription;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(remembered);
            }
            Modifier semanticsModifier = Semantics.semantics(clickableModifier, false, (Placer) remembered);
            MeasurePolicy policy = Boxes.boxMeasurePolicy(TextKeys.Center, false);
            int hashCode = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalScope locals = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ResourceUtil.materialize($composer2, semanticsModifier);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(ComposerEffects.Constructor);
            } else {
                $composer2.useNode();
            }
            ComposeSetter.set(TextKeys.SetMeasurePolicy, $composer2, policy);
            ComposeSetter.set(TextKeys.SetResolvedCompositionLocals, $composer2, locals);
            Integer keyHash = hashCode;
            ComposeSetter.set(TextKeys.SetCompositeKeyHash, $composer2, keyHash);
            ComposeSetter.applyKeyHash($composer2);
            ComposeSetter.set(TextKeys.SetModifier, $composer2, materialized);
            // `dirty1 & 0xe` passes the icon's slot as the painter's first slot.
            IconViews.icon(ResultUtil.painterResource(icon, dirty1 & 0xe, $composer2), null, null,
                    ColorOps.withAlpha(enabled ? 1.0F : 0.4F, primaryColor), $composer2, 56, 4);
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        Updatable endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            IconButtonRestarter restarter = new IconButtonRestarter();
            restarter.icon = icon;
            restarter.contentDescription = contentDescription;
            restarter.enabled = enabled;
            restarter.selected = selected;
            restarter.onClick = onClick;
            restarter.changed = n;
            restarter.defaults = (byte) n2;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }

    public static final void IconToggle(boolean checked, Function0 onCheckedChange, Composer $composer2, int n) {
        $composer2.startRestartGroup(-708955645);
        int dirty = ($composer2.changed(checked) ? 4 : 2) | n;
        if ((n & 0x30) == 0) {
            dirty |= $composer2.changedInstance(onCheckedChange) ? 32 : 16;
        }
        if ($composer2.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // `enabled` is passed as false, but default mask 4 makes `IconButton` replace it with
            // true. `dirty << 9` moves `checked` into the selected slot and `onCheckedChange` into
            // the `onClick` slot. Example: a changed `checked` (4) becomes 2048.
            IconButton(2130968600, StringResources.get(checked ? 2131362252 : 2131362251, $composer2), false, checked,
                    onCheckedChange, $composer2, dirty << 9 & 0xfc00, 4);
        } else {
            $composer2.skipToGroupEnd();
        }
        Updatable endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ToggleRestarter restarter = new ToggleRestarter();
            restarter.checked = checked;
            restarter.onCheckedChange = onCheckedChange;
            restarter.changed = (byte) n;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }

    public static final void OptionRow(boolean approved, boolean selected, Function0 onClick, Composer $composer2, int n) {
        $composer2.startRestartGroup(114938519);
        int dirty = ($composer2.changed(approved) ? 4 : 2) | n | ($composer2.changed(selected) ? 32 : 16);
        if ((n & 0x180) == 0) {
            dirty |= $composer2.changedInstance(onClick) ? 256 : 128;
        }
        if ($composer2.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // `selected` drives `enabled`, and `approved` drives `selected`. The shifts re-slot
            // each mask to the callee's changed value: 32 << 3 = 256, 4 << 9 = 2048, 256 << 6 =
            // 16384.
            IconButton(2130968629, StringResources.get(approved ? 2131362254 : 2131362253, $composer2), selected, approved,
                    onClick, $composer2, dirty << 3 & 0x380 | dirty << 9 & 0x1c00 | dirty << 6 & 0xe000, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        Updatable endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            OptionRestarter restarter = new OptionRestarter();
            restarter.approved = approved;
            restarter.selected = selected;
            restarter.onClick = onClick;
            restarter.changed = (short) n;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }

    /**
     * Pill-shaped card at the bottom centre of the given scope, lifted 88 dp above the bottom
     * inset.
     */
    public static final void LabeledCard(AlignScope colors, String title, Function0 onClick, Function0 content,
            Composer $composer2, int changed) {
        $composer2.startRestartGroup(-1091152566);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = ($composer2.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer2.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer2.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= $composer2.changedInstance(content) ? 2048 : 1024;
        }
        if ($composer2.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long primaryColor = ThemeUtil.primaryColor($composer2);
            // The effect block is rebuilt only when `content`'s slot reports changed (2048).
            int contentChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedValue = $composer2.rememberedValue();
            if (contentChanged != 0 || rememberedValue == ComposerKeys.Empty) {
                rememberedValue = new EffectLambda(content, null, (byte) 0);
                $composer2.updateRememberedValue(rememberedValue);
            }
            // Re-launched whenever the title changes.
            Effects.launchedEffect((Function2) rememberedValue, $composer2, title);
            Modifier aligned = colors.align(BaseModifier.INSTANCE, TextKeys.BottomCenter);
            WeakHashMap insetsViews = InsetsHolder.viewMap;
            Modifier cardModifier = PaddingModifiers.paddingDefault(
                    PaddingHelpers.windowInsetsPadding(aligned, ComposeSetter.currentInsets($composer2).systemBars),
                    0.0F, 0.0F, 0.0F, 88.0F, 7);
            Corner corner = Corners.percent(50);
            RoundedShape pillShape = new RoundedShape(corner, corner, corner, corner);
            // Same colour value as `SurfaceColor`.
            long surfaceColor = ColorUtil.fromLong(3992977408L);
            CardContent cardContent = new CardContent((byte) 1);
            cardContent.title = title;
            cardContent.color = primaryColor;
            cardContent.onClick = onClick;
            VarHandle.storeStoreFence();
            CardComponent.surface(cardModifier, pillShape, surfaceColor, 0L, 0.0F, 0.0F,
                    ComposeHelpers.lambda(-318659931, cardContent, $composer2), $composer2, 12583296, 120);
        } else {
            $composer2.skipToGroupEnd();
        }
        Updatable endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            CardRestarter restarter = new CardRestarter((byte) 1);
            restarter.boxScope = colors;
            restarter.title = title;
            restarter.onClick = onClick;
            restarter.content = content;
            restarter.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restarter);
        }
    }
}
