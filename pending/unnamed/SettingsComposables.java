package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

/**
 * Each function here follows one pattern: open a restart group, work out which arguments changed,
 * skip the body when nothing did, then register a block that can rerun the call with the same
 * arguments.
 */
public abstract class SettingsComposables {
    /**
     * These colors are built once at class load and shared by every card drawn here.
     */
    public static final long surfaceColor = CheckEffect.toColor(3422552064L);
    public static final long accentColor = CheckEffect.toColor(4294948011L);
    public static final long warningColor = CheckEffect.toColor(4294901760L);

    public static final void drawPlaceholder(int flags, final Composer composer) {
        composer.startRestartGroup(1536055287);
        // drawSettingsPanel passes flags 0, so the second argument is false there and only the
        // composer decides whether the body runs.
        if (composer.shouldExecute(1 & flags, flags != 0)) {
            // The click action is created only while the slot still holds the EMPTY sentinel, so
            // later compositions pass clickable the same instance.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ValueConverter((byte) 27);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 actionLambda = (Function1) rememberedValue;
            Modifier clickable = ScrollModifiers.clickable(IdentityModifier.INSTANCE, false, actionLambda);
            Shape shape = MaterialTheme.cardShape;
            ColorScheme2 colorScheme2 = UiHelpers.contentSlot;
            CardComponent.draw(clickable, shape, surfaceColor, 0L, 0.0f, 0.0f, colorScheme2, composer, 12583296, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // A null result means no restart scope was recorded, so no rerun block is needed.
        if (endRestartGroup != null) {
            RecomposeCallback RecomposeCallback = new RecomposeCallback((byte) 27);
            // The fence orders the stores made before it ahead of publishing the block to the
            // scope, so a reader of the block never sees it before those stores.
            VarHandle.storeStoreFence();
            endRestartGroup.block = RecomposeCallback;
        }
    }

    public static final void drawLabeledText(final ValueProvider label, final ValueProvider valueProvider, Composer composer, int i) {
        composer.startRestartGroup(161749754);
        // Bits record which arguments changed since the last composition
        int i2 = i | (composer.changed(label) ? 4 : 2) | (composer.changed(valueProvider) ? 32 : 16);
        // 18 is 16|2, both arguments unchanged. For example, i = 0 with nothing changed gives i2 =
        // 18, and 18 & 19 = 18 leaves the body free to skip.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            long j = MaterialTheme.onSurfaceColor(composer);
            Shape shape = ShapeTokens.rounded;
            // The background is a fixed constant, while the content color j comes from the theme
            // on each composition.
            long j2 = CheckEffect.toColor(0xAA000000L);
            Modifier row = ComponentsBuilder.buildRow(ModifierUtil.sized(IdentityModifier.INSTANCE, 44.0f), valueProvider, label);
            CardComponent.draw(row, shape, j2, j, 0.0f, 0.0f, UiHelpers.labelSlot, composer, 12583296, 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ItemParams itemParams = new ItemParams((byte) 1);
            itemParams.first = label;
            itemParams.second = valueProvider;
            VarHandle.storeStoreFence();
            endRestartGroup.block = itemParams;
        }
    }

    public static final void drawIconRow(final ValueProvider iconContent, Composer composer, int i) {
        composer.startRestartGroup(540430858);
        int dirty;
        // A nonzero value in bits 1-2 means the caller already supplied iconContent's change
        // state, so it is only compared here when those bits are 0.
        if ((i & 6) == 0) {
            dirty = (composer.changed(iconContent) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // 2 means iconContent is unchanged and bit 0 is clear. Any other pattern runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Shape shape = MaterialTheme.cardShape;
            IconRowLambda iconRow = new IconRowLambda((byte) 21);
            iconRow.content = iconContent;
            VarHandle.storeStoreFence();
            // The fixed integer key identifies this lambda's slot, and each call site in this
            // class uses its own key.
            ColorScheme2 component6 = ComposableLambdas.rememberLambda(918780303, iconRow, composer);
            CardComponent.draw(null, shape, surfaceColor, 0L, 0.0f, 0.0f, component6, composer, 12583296, 121);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            RowParams endRestartGroup1 = new RowParams((byte) 1);
            endRestartGroup1.content = iconContent;
            // The rerun block keeps the caller's i, not dirty, so a rerun recomputes the change
            // bits from scratch.
            endRestartGroup1.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.block = endRestartGroup1;
        }
    }

    public static final void drawItemCard(SettingsItem item, ValueProvider bodyContent, Composer composer, int i) {
        composer.startRestartGroup(-1227451557);
        int dirty;
        if ((i & 6) == 0) {
            // Bit 8 of i chooses how item is compared: changedInstance when it is clear, changed
            // when it is set.
            dirty = (((i & 8) == 0 ? composer.changedInstance(item) : composer.changed(item)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // bodyContent uses bits 4-5 and is compared only when the caller left them empty.
        if ((i & 48) == 0) {
            dirty |= composer.changed(bodyContent) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Modifier section = ComponentsBuilder.buildSection(IdentityModifier.INSTANCE, false, null, null, bodyContent, 15);
            Shape shape = MaterialTheme.cardShape;
            ItemCardLambda itemCard = new ItemCardLambda((byte) 1);
            itemCard.item = item;
            VarHandle.storeStoreFence();
            ColorScheme2 slot = ComposableLambdas.rememberLambda(-236557386, itemCard, composer);
            CardComponent.draw(section, shape, surfaceColor, 0L, 0.0f, 0.0f, slot, composer, 12583296, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            CardParams CardParams = new CardParams((byte) 11);
            CardParams.item = item;
            CardParams.content = bodyContent;
            CardParams.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.block = CardParams;
        }
    }

    public static final void drawCounter(int i, ValueProvider valueProvider, Composer composer, int i2) {
        composer.startRestartGroup(-1652237810);
        int dirty;
        if ((i2 & 6) == 0) {
            // The counter value i uses bits 1-2 and valueProvider uses bits 4-5. Each is checked
            // only when the caller left its bits at 0.
            dirty = (composer.changed(i) ? 4 : 2) | i2;
        } else {
            dirty = i2;
        }
        if ((i2 & 48) == 0) {
            dirty |= composer.changed(valueProvider) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Integer boxedValue = i;
            // True only when valueProvider's bits are exactly 32. For example, dirty = 34 gives 34
            // & 112 = 32, so a new EffectHandler replaces the remembered one. When valueProvider
            // is unchanged, the stored handler is reused.
            boolean changed = (dirty & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            Sentinel empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                rememberedValue = new EffectHandler(valueProvider, null, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // The effect is tied to the boxed counter value, so it reacts to a new i even when the
            // handler itself is reused.
            ComponentsBuilder.buildEffect((BitmapRenderer) rememberedValue, composer, boxedValue);
            Object rememberedValue2 = composer.rememberedValue();
            // This click action never depends on the arguments, so it is created once and kept for
            // the slot's lifetime.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ValueConverter((byte) 25);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 actionLambda = (Function1) rememberedValue2;
            Modifier wrapInBox = ComponentsBuilder.buildSection(ScrollModifiers.clickable(IdentityModifier.INSTANCE, false, actionLambda), false, null, null, valueProvider, 15);
            Shape shape = MaterialTheme.cardShape;
            CounterLambda counter = new CounterLambda((byte) 6);
            counter.value = i;
            VarHandle.storeStoreFence();
            ColorScheme2 component6 = ComposableLambdas.rememberLambda(1693259753, counter, composer);
            CardComponent.draw(wrapInBox, shape, SettingsComposables.surfaceColor, 0L, 0.0f, 0.0f, component6, composer, 12583296, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ChipParams ChipParams = new ChipParams();
            ChipParams.value = i;
            ChipParams.content = valueProvider;
            ChipParams.changedFlags = i2;
            VarHandle.storeStoreFence();
            endRestartGroup.block = ChipParams;
        }
    }

    public static final void drawSettingsPanel(boolean expandPanel, final ValueProvider label, final SettingsItem item, final ValueProvider actions, final Integer page, final ValueProvider pageContent, final boolean showPlaceholder, Composer composer, int i) {
        // These calls throw NullPointerException on a null argument before any group is opened.
        // item and page, by contrast, may be null.
        label.getClass();
        actions.getClass();
        pageContent.getClass();
        composer.startRestartGroup(646252219);
        // Argument k takes bits 3k+1 and 3k+2. Slots 1, 2, 3, 5, 6 and 7 are filled here. Slots 0
        // and 4 come only from i.
        int dirty = i | (composer.changed(expandPanel) ? 32 : 16) | (composer.changed(label) ? 256 : 128)
                | (composer.changedInstance(item) ? 2048 : 1024) | (composer.changedInstance(page) ? 131072 : 65536)
                | (composer.changed(pageContent) ? 1048576 : 524288) | (composer.changed(showPlaceholder) ? 8388608 : 4194304);
        // 4793490 is the sum of the lower "unchanged" bit of slots 0 to 7: 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288 + 4194304. The body may skip only when all of these are set and
        // bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (4793491 & dirty) != 4793490)) {
            // Row node that holds the visible controls
            IdentityModifier identity = IdentityModifier.INSTANCE;
            Alignment toolbarAlignment = TextKeys.toolbarAlignment;
            Modifier rowModifier = PaddingModifiers.padding(BoxScopeImpl.INSTANCE.align(identity, toolbarAlignment), 0.0f, 4.0f, 0.0f, 0.0f, 13);
            VerticalAlignment centerVertically = TextKeys.centerVertically;
            MeasurePolicy measurePolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(6.0f), centerVertically, composer, 54);
            // The key hash, the locals and the materialized modifier are read before the node is
            // opened, then written onto it below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNode.companion.getClass();
            composer.startReusableNode();
            // A new layout node is created only while inserting. Otherwise the node already in
            // this slot is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(TextKeys.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(TextKeys.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(TextKeys.setCompositeKeyHash, composer, keyHash);
            NodeUpdater.update(composer);
            NodeUpdater.set(TextKeys.setModifier, composer, materialized);
            // Each optional child sits in its own replaceable group, with a different key for its
            // shown and hidden branches. Flipping one flag therefore changes only that group, and
            // the later children keep their slots.
            if (expandPanel) {
                composer.startReplaceableGroup(1805496263);
                // This moves label's 128/256 bits down to 2/4, the slot drawIconRow reads for
                // iconContent. For example, 256 >> 6 = 4 means "changed".
                drawIconRow(label, composer, (dirty >> 6) & 14);
            } else {
                composer.startReplaceableGroup(135830449);
            }
            composer.endReplaceableGroup(false);
            if (item != null) {
                composer.startReplaceableGroup(1805502964);
                // item's bits 1024/2048 land on 2/4, and slot 4's bits 8192..32768 land on 16..64.
                // These are the item and bodyContent slots of drawItemCard.
                drawItemCard(item, actions, composer, (dirty >> 9) & 126);
            } else {
                composer.startReplaceableGroup(136050673);
            }
            composer.endReplaceableGroup(false);
            if (page == null) {
                composer.startReplaceableGroup(136075999);
            } else {
                composer.startReplaceableGroup(136076000);
                // pageContent's bits 524288/1048576 become 16/32. The value slot stays 0, so
                // drawCounter compares the page number itself.
                drawCounter(page.intValue(), pageContent, composer, (dirty >> 15) & 112);
            }
            composer.endReplaceableGroup(false);
            if (showPlaceholder) {
                composer.startReplaceableGroup(1805507170);
                drawPlaceholder(0, composer);
            } else {
                composer.startReplaceableGroup(136163761);
            }
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            SettingsPanelParams SettingsPanelParams = new SettingsPanelParams();
            SettingsPanelParams.expandPanel = expandPanel;
            SettingsPanelParams.label = label;
            SettingsPanelParams.item = item;
            SettingsPanelParams.actions = actions;
            SettingsPanelParams.page = page;
            SettingsPanelParams.pageContent = pageContent;
            SettingsPanelParams.showPlaceholder = showPlaceholder;
            VarHandle.storeStoreFence();
            endRestartGroup.block = SettingsPanelParams;
        }
    }

    public static final void drawSettingsSections(boolean showHeader, AlignmentEnum itemPosition, SizeEnum colorToken, boolean verticalItems, boolean itemDivider, boolean horizontalItems, boolean showDividers, ShapeEnum leadingVisual, boolean scrollable, float accentToken, boolean fillMaxSize, boolean dividerToken, boolean textToken, boolean warningToken, boolean borderWidth, ValueProvider header, ValueProvider body, ValueProvider footer, ValueProvider actions, ValueProvider background, ValueProvider border, ValueProvider accent, ValueProvider warning, ValueProvider start, ValueProvider end, ValueProvider topBar, ValueProvider bottomBar, ValueProvider card, ValueProvider errorSlot, ValueProvider dividerSlot, Composer composer, int i) {
        header.getClass();
        body.getClass();
        footer.getClass();
        actions.getClass();
        background.getClass();
        border.getClass();
        accent.getClass();
        warning.getClass();
        start.getClass();
        end.getClass();
        topBar.getClass();
        bottomBar.getClass();
        card.getClass();
        errorSlot.getClass();
        dividerSlot.getClass();
        composer.startRestartGroup(-1004863149);
        // Enums are compared by ordinal, so moving to another constant counts as a change.
        int i2 = i | (composer.changed(showHeader) ? 32 : 16) | (composer.changed(itemPosition.ordinal()) ? 256 : 128) | (composer.changed(colorToken.ordinal()) ? 2048 : 1024) | (composer.changed(verticalItems) ? 16384 : 8192) | (composer.changed(itemDivider) ? 131072 : 65536) | (composer.changed(horizontalItems) ? 1048576 : 524288) | (composer.changed(showDividers) ? 8388608 : 4194304) | (composer.changed(leadingVisual.ordinal()) ? 67108864 : 33554432) | (composer.changed(scrollable) ? 536870912 : 268435456);
        int i12 = (composer.changed(accentToken) ? 4 : 2) | (composer.changed(fillMaxSize) ? 32 : 16) | (composer.changed(dividerToken) ? 256 : 128) | (composer.changed(textToken) ? 2048 : 1024) | (composer.changed(warningToken) ? 16384 : 8192) | (composer.changed(borderWidth) ? 131072 : 65536) | (composer.changed(header) ? 1048576 : 524288) | (composer.changed(body) ? 8388608 : 4194304) | (composer.changed(footer) ? 67108864 : 33554432) | (composer.changed(actions) ? 536870912 : 268435456);
        // The constant sets both bits of slots 6, 8 and 9, which satisfies the lower-bit test
        // below for those slots.
        int i13 = 0x36180000 | (!composer.changed(background) ? 2 : 4) | (composer.changed(border) ? 32 : 16) | (composer.changed(accent) ? 256 : 128) | (composer.changed(warning) ? 2048 : 1024) | (composer.changed(start) ? 16384 : 8192) | (composer.changed(end) ? 131072 : 65536) | (composer.changed(bottomBar) ? 8388608 : 4194304);
        // The mask 0x12492493 checks only bit 0 and the lower bit of each of the ten slots. The
        // body may skip only when all three words equal 0x12492492 under it. Slot 0 of i2 is
        // filled only from i.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x12492493) != 306783378 || (i12 & 0x12492493) != 306783378 || (i13 & 0x12492493) != 306783378)) {
            // Most panels are hidden while the borderWidth panel is shown
            boolean panelsVisible;
            // When showHeader is false, every panel tied to panelsVisible is hidden, whatever
            // borderWidth is.
            if (showHeader && !borderWidth) {
                panelsVisible = true;
            } else {
                panelsVisible = false;
            }
            Alignment actionsAlignment = TextKeys.actionsAlignment;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            IdentityModifier identity = IdentityModifier.INSTANCE;
            Modifier k2 = boxScope.align(identity, actionsAlignment);
            // Each panel gets its own enter and exit transitions, so each one animates
            // independently.
            EnterAnimation enter = VisibilityTransitions.defaultEnter(null, 3);
            ExitAnimation exit = VisibilityTransitions.defaultExit(null, 3);
            ContentSlotLambda actionsSlot = new ContentSlotLambda((byte) 3);
            actionsSlot.content = actions;
            VarHandle.storeStoreFence();
            ComposeUtils2.AnimatedVisibility(panelsVisible, k2, enter, exit, null, ComposableLambdas.rememberLambda(1053523499, actionsSlot, composer), composer, 200064, 16);
            Modifier k3 = boxScope.align(identity, TextKeys.optionsAlignment);
            EnterAnimation enter1 = VisibilityTransitions.defaultEnter(null, 3);
            ExitAnimation exit1 = VisibilityTransitions.defaultExit(null, 3);
            OptionsPanelLambda options = new OptionsPanelLambda();
            options.itemPosition = itemPosition;
            options.background = background;
            options.verticalItems = verticalItems;
            options.itemDivider = itemDivider;
            options.warning = warning;
            options.horizontalItems = horizontalItems;
            options.showDividers = showDividers;
            options.start = start;
            options.colorToken = colorToken;
            options.accent = accent;
            VarHandle.storeStoreFence();
            ComposeUtils2.AnimatedVisibility(panelsVisible, k3, enter1, exit1, null, ComposableLambdas.rememberLambda(-1994998558, options, composer), composer, 200064, 16);
            Alignment sideAlignment = TextKeys.sideAlignment;
            Modifier k4 = boxScope.align(identity, sideAlignment);
            EnterAnimation enter2 = VisibilityTransitions.defaultEnter(null, 3);
            ExitAnimation exit2 = VisibilityTransitions.defaultExit(null, 3);
            ButtonPairLambda borderPair = new ButtonPairLambda((byte) 0);
            borderPair.first = border;
            borderPair.second = header;
            VarHandle.storeStoreFence();
            ComposeUtils2.AnimatedVisibility(panelsVisible, k4, enter2, exit2, null, ComposableLambdas.rememberLambda(2032918947, borderPair, composer), composer, 200064, 16);
            // This panel shares sideAlignment with the border/header pair. It is driven by
            // borderWidth alone, so it appears in the place that pair has just left.
            Modifier k5 = boxScope.align(identity, sideAlignment);
            EnterAnimation enter3 = VisibilityTransitions.defaultEnter(null, 3);
            ExitAnimation exit3 = VisibilityTransitions.defaultExit(null, 3);
            ButtonPairLambda footerPair = new ButtonPairLambda((byte) 1);
            footerPair.first = footer;
            footerPair.second = body;
            VarHandle.storeStoreFence();
            // borderWidth's bits 65536/131072 shift down to 2/4, the slot for the visibility
            // argument. For example, 131072 >> 15 = 4.
            ComposeUtils2.AnimatedVisibility(borderWidth, k5, enter3, exit3, null, ComposableLambdas.rememberLambda(1765869156, footerPair, composer), composer, ((i12 >> 15) & 14) | 200064, 16);
            Modifier k6 = boxScope.align(identity, TextKeys.detailsAlignment);
            EnterAnimation enter4 = VisibilityTransitions.defaultEnter(null, 3);
            ExitAnimation exit4 = VisibilityTransitions.defaultExit(null, 3);
            DetailsPanelLambda details = new DetailsPanelLambda();
            details.bottomBar = bottomBar;
            details.fillMaxSize = fillMaxSize;
            details.topBar = topBar;
            details.scrollable = scrollable;
            details.leadingVisual = leadingVisual;
            details.accentToken = accentToken;
            details.end = end;
            details.dividerToken = dividerToken;
            details.card = card;
            details.textToken = textToken;
            details.errorSlot = errorSlot;
            details.warningToken = warningToken;
            details.dividerSlot = dividerSlot;
            VarHandle.storeStoreFence();
            ComposeUtils2.AnimatedVisibility(panelsVisible, k6, enter4, exit4, null, ComposableLambdas.rememberLambda(1498819365, details, composer), composer, 200064, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            SectionsParams sectionsParams = new SectionsParams();
            sectionsParams.showHeader = showHeader;
            sectionsParams.itemPosition = itemPosition;
            sectionsParams.colorToken = colorToken;
            sectionsParams.verticalItems = verticalItems;
            sectionsParams.itemDivider = itemDivider;
            sectionsParams.horizontalItems = horizontalItems;
            sectionsParams.showDividers = showDividers;
            sectionsParams.leadingVisual = leadingVisual;
            sectionsParams.scrollable = scrollable;
            sectionsParams.accentToken = accentToken;
            sectionsParams.fillMaxSize = fillMaxSize;
            sectionsParams.dividerToken = dividerToken;
            sectionsParams.textToken = textToken;
            sectionsParams.warningToken = warningToken;
            sectionsParams.borderWidth = borderWidth;
            sectionsParams.header = header;
            sectionsParams.body = body;
            sectionsParams.footer = footer;
            sectionsParams.actions = actions;
            sectionsParams.background = background;
            sectionsParams.border = border;
            sectionsParams.accent = accent;
            sectionsParams.warning = warning;
            sectionsParams.start = start;
            sectionsParams.end = end;
            sectionsParams.topBar = topBar;
            sectionsParams.bottomBar = bottomBar;
            sectionsParams.card = card;
            sectionsParams.errorSlot = errorSlot;
            sectionsParams.dividerSlot = dividerSlot;
            VarHandle.storeStoreFence();
            endRestartGroup.block = sectionsParams;
        }
    }
}
