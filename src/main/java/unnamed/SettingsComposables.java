/*
 * Compose functions that draw a settings row and a toolbar of animated panels. Each one follows
 * the same shape: it starts a restart group with a fixed key and folds argument change checks into
 * a dirty bitmask. It then runs or skips the body and registers a params object so the composer
 * can run it again with the same arguments. drawSettingsPanel emits a row node and calls the four
 * card drawers as its arguments allow, handing each a slice of its bitmask. viewerToolbar drives
 * five AnimatedVisibility panels from two booleans.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public abstract class SettingsComposables {
    /**
     * Background of every card drawn here, passed as the color argument of each CardComponent.draw
     * call.
     */
    public static final long surfaceColor = ColorKt.Color(3422552064L);
    public static final long accentColor = ColorKt.Color(4294948011L);
    public static final long warningColor = ColorKt.Color(4294901760L);

    public static final void drawPlaceholder(int flags, final Composer composer) {
        composer.startRestartGroup(1536055287);
        // drawSettingsPanel passes flags 0, so the first argument is false there and only the
        // composer decides whether the body runs.
        if (composer.shouldExecute(flags != 0, 1 & flags)) {
            // The semantics lambda is remembered once per call site and reused on later
            // recompositions instead of being rebuilt.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ValueConverter((byte) 27);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 actionLambda = (Function1) rememberedValue;
            Modifier clickable = SemanticsModifierKt.semantics(Modifier.Companion, false, actionLambda);
            Shape shape = CardComponent.cardShape;
            Function2 colorScheme2 = CardComponent.compassUnavailable;
            CardComponent.draw(clickable, shape, surfaceColor, 0L, 0.0f, 0.0f, colorScheme2, composer, 12583296, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            RecomposeCallback RecomposeCallback = new RecomposeCallback((byte) 27);
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(RecomposeCallback);
        }
    }

    public static final void drawIconRow(final Function0 iconContent, Composer composer, int i) {
        composer.startRestartGroup(540430858);
        int dirty;
        // Bits 2 and 4 record whether iconContent is unchanged or changed; they are computed here
        // only when the caller left both clear.
        if ((i & 6) == 0) {
            dirty = (composer.changed(iconContent) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Skipping is allowed only when the low bits read exactly 2, that is content marked
        // unchanged and bit 1 not forcing a run.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Shape shape = CardComponent.cardShape;
            IconRowLambda iconRow = new IconRowLambda((byte) 21);
            iconRow.content = iconContent;
            // Orders the write of the captured content before the lambda object is handed to the
            // composer.
            VarHandle.storeStoreFence();
            Function2 component6 = ComposableLambdas.composableLambda(918780303, iconRow, composer);
            CardComponent.draw(null, shape, surfaceColor, 0L, 0.0f, 0.0f, component6, composer, 12583296, 121);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope keeps the original flags, not dirty, so a restarted call redoes
            // the change checks.
            RowParams endRestartGroup1 = new RowParams((byte) 1);
            endRestartGroup1.content = iconContent;
            endRestartGroup1.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(endRestartGroup1);
        }
    }

    public static final void drawItemCard(SettingsItem item, Function0 bodyContent, Composer composer, int i) {
        composer.startRestartGroup(-1227451557);
        int dirty;
        if ((i & 6) == 0) {
            // With bit 8 clear the item is compared by instance, otherwise by changed.
            dirty = (((i & 8) == 0 ? composer.changedInstance(item) : composer.changed(item)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(bodyContent) ? 32 : 16;
        }
        // Mask 19 covers the force bit and the unchanged bits of both arguments; 18 means item
        // unchanged (2) plus content unchanged (16) with no force, the only case that may skip.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The whole card is clickable and invokes bodyContent, while the item is drawn through
            // the captured lambda.
            Modifier section = CardComponent.clickable(Modifier.Companion, false, null, null, bodyContent, 15);
            Shape shape = CardComponent.cardShape;
            ItemCardLambda itemCard = new ItemCardLambda((byte) 1);
            itemCard.item = item;
            VarHandle.storeStoreFence();
            Function2 slot = ComposableLambdas.composableLambda(-236557386, itemCard, composer);
            CardComponent.draw(section, shape, surfaceColor, 0L, 0.0f, 0.0f, slot, composer, 12583296, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            CardParams CardParams = new CardParams((byte) 11);
            CardParams.item = item;
            CardParams.content = bodyContent;
            CardParams.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(CardParams);
        }
    }

    public static final void drawCounter(int i, Function0 valueProvider, Composer composer, int i2) {
        composer.startRestartGroup(-1652237810);
        int dirty;
        if ((i2 & 6) == 0) {
            dirty = (composer.changed(i) ? 4 : 2) | i2;
        } else {
            dirty = i2;
        }
        if ((i2 & 48) == 0) {
            dirty |= composer.changed(valueProvider) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Integer boxedValue = i;
            // 112 isolates valueProvider's bits; 32 means it changed, which forces a new
            // EffectHandler below.
            boolean changed = (dirty & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                rememberedValue = new EffectHandler(valueProvider, null, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // The effect is keyed on the count alone, so by LaunchedEffect rules a handler rebuilt
            // for a new valueProvider is only launched when the count also changes.
            EffectsKt.LaunchedEffect(boxedValue, (Function2) rememberedValue, composer, 0);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ValueConverter((byte) 25);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 actionLambda = (Function1) rememberedValue2;
            // Semantics is applied first and the click handler wraps it, so tapping the counter
            // calls valueProvider.
            Modifier wrapInBox = CardComponent.clickable(SemanticsModifierKt.semantics(Modifier.Companion, false, actionLambda), false, null, null, valueProvider, 15);
            Shape shape = CardComponent.cardShape;
            CounterLambda counter = new CounterLambda((byte) 6);
            counter.value = i;
            VarHandle.storeStoreFence();
            Function2 component6 = ComposableLambdas.composableLambda(1693259753, counter, composer);
            CardComponent.draw(wrapInBox, shape, SettingsComposables.surfaceColor, 0L, 0.0f, 0.0f, component6, composer, 12583296, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ChipParams ChipParams = new ChipParams();
            ChipParams.value = i;
            ChipParams.content = valueProvider;
            ChipParams.changedFlags = i2;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(ChipParams);
        }
    }

    public static final void drawSettingsPanel(boolean expandPanel, final Function0 label, final SettingsItem item, final Function0 actions, final Integer page, final Function0 pageContent, final boolean showPlaceholder, Composer composer, int i) {
        // The three required lambdas are null-checked before any group starts; item and page may
        // be null and just select empty branches.
        label.getClass();
        actions.getClass();
        pageContent.getClass();
        composer.startRestartGroup(646252219);
        // expandPanel, label, item, page, pageContent and showPlaceholder each get an
        // unchanged/changed bit pair (16/32 up to 4194304/8388608); actions is never compared
        // here.
        int dirty = i | (composer.changed(expandPanel) ? 32 : 16) | (composer.changed(label) ? 256 : 128)
                | (composer.changedInstance(item) ? 2048 : 1024) | (composer.changedInstance(page) ? 131072 : 65536)
                | (composer.changed(pageContent) ? 1048576 : 524288) | (composer.changed(showPlaceholder) ? 8388608 : 4194304);
        // The unchanged bits of all tracked slots sum to 4785296; the extra 8194 in 4793490 is
        // bits 2 and 8192, which nothing here sets, so skipping needs them already present in i.
        if (composer.shouldExecute((4793491 & dirty) != 4793490, dirty & 1)) {
            // Row node that holds the visible controls
            Modifier identity = Modifier.Companion;
            Alignment toolbarAlignment = TextKeys.toolbarAlignment;
            // The row sits at toolbarAlignment inside the enclosing box, with padding added before
            // it is laid out.
            Modifier rowModifier = BoxComponents.paddingEach(BoxScopeInstance.INSTANCE.align(identity, toolbarAlignment), 0.0f, 4.0f, 0.0f, 0.0f, 13);
            Alignment.Vertical centerVertically = TextKeys.centerVertically;
            // Children are spaced 6 apart and centered vertically.
            MeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.spacedBy(6.0f), centerVertically, composer, 54);
            // The compound key hash is stored on the node so saved state can be matched to this
            // position.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = NodeHelpers.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and the setters below refresh it.
            if (composer.getInserting()) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(TextKeys.setMeasurePolicy, composer, measurePolicy);
            ComposeSetter.set(TextKeys.setLocals, composer, locals);
            Integer keyHash = hashCode;
            ComposeSetter.set(TextKeys.setCompositeKeyHash, composer, keyHash);
            ComposeSetter.validateNode(composer);
            ComposeSetter.set(TextKeys.setModifier, composer, materialized);
            if (expandPanel) {
                // Each branch opens a group with its own key, so flipping a condition replaces
                // that slot instead of shifting the groups after it.
                composer.startReplaceableGroup(1805496263);
                // Shifting by 6 moves label's bits 128/256 to 2/4, which is the slot drawIconRow
                // reads; a changed label (256) arrives as 4.
                drawIconRow(label, composer, (dirty >> 6) & 14);
            } else {
                composer.startReplaceableGroup(135830449);
            }
            composer.endReplaceableGroup();
            if (item != null) {
                composer.startReplaceableGroup(1805502964);
                // Shifting by 9 turns item's 1024/2048 into 2/4 and the actions slot's 8192/16384
                // into 16/32; mask 126 keeps both slots.
                drawItemCard(item, actions, composer, (dirty >> 9) & 126);
            } else {
                composer.startReplaceableGroup(136050673);
            }
            composer.endReplaceableGroup();
            if (page == null) {
                composer.startReplaceableGroup(136075999);
            } else {
                composer.startReplaceableGroup(136076000);
                // Shifting by 15 turns pageContent's 524288/1048576 into 16/32 for drawCounter's
                // second slot; the count's slot stays 0, so drawCounter compares the int itself.
                drawCounter(page.intValue(), pageContent, composer, (dirty >> 15) & 112);
            }
            composer.endReplaceableGroup();
            if (showPlaceholder) {
                composer.startReplaceableGroup(1805507170);
                drawPlaceholder(0, composer);
            } else {
                composer.startReplaceableGroup(136163761);
            }
            composer.endReplaceableGroup();
            // Closes the row node; the conditional cards above become its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures every argument so the composer can call drawSettingsPanel again on its own
            // when this scope is invalidated.
            SettingsPanelParams SettingsPanelParams = new SettingsPanelParams();
            SettingsPanelParams.expandPanel = expandPanel;
            SettingsPanelParams.label = label;
            SettingsPanelParams.item = item;
            SettingsPanelParams.actions = actions;
            SettingsPanelParams.page = page;
            SettingsPanelParams.pageContent = pageContent;
            SettingsPanelParams.showPlaceholder = showPlaceholder;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(SettingsPanelParams);
        }
    }

    public static final void viewerToolbar(boolean showHeader, ChannelHolder itemPosition, AnnotationDisplay colorToken, boolean verticalItems, boolean itemDivider, boolean horizontalItems, boolean showDividers, OrientationMode leadingVisual, boolean scrollable, float accentToken, boolean fillMaxSize, boolean dividerToken, boolean textToken, boolean warningToken, boolean borderWidth, Function0 header, Function0 body, Function0 footer, Function0 actions, Function0 background, Function0 border, Function0 accent, Function0 warning, Function0 start, Function0 end, Function0 topBar, Function0 bottomBar, Function0 card, Function0 errorSlot, Function0 dividerSlot, Composer composer, int i) {
        // All fifteen lambdas are null-checked before the restart group opens, so a null fails
        // before composition state is touched.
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
        // Enum arguments are compared by ordinal, so a null enum throws here; only this first word
        // carries i and its force bit.
        int i2 = i | (composer.changed(showHeader) ? 32 : 16) | (composer.changed(itemPosition.ordinal()) ? 256 : 128) | (composer.changed(colorToken.ordinal()) ? 2048 : 1024) | (composer.changed(verticalItems) ? 16384 : 8192) | (composer.changed(itemDivider) ? 131072 : 65536) | (composer.changed(horizontalItems) ? 1048576 : 524288) | (composer.changed(showDividers) ? 8388608 : 4194304) | (composer.changed(leadingVisual.ordinal()) ? 67108864 : 33554432) | (composer.changed(scrollable) ? 536870912 : 268435456);
        int i12 = (composer.changed(accentToken) ? 4 : 2) | (composer.changed(fillMaxSize) ? 32 : 16) | (composer.changed(dividerToken) ? 256 : 128) | (composer.changed(textToken) ? 2048 : 1024) | (composer.changed(warningToken) ? 16384 : 8192) | (composer.changed(borderWidth) ? 131072 : 65536) | (composer.changed(header) ? 1048576 : 524288) | (composer.changed(body) ? 8388608 : 4194304) | (composer.changed(footer) ? 67108864 : 33554432) | (composer.changed(actions) ? 536870912 : 268435456);
        // Of the preset 0x36180000, the bits 0x12080000 fall under the skip mask as unchanged bits
        // of three slots that no check here sets, so those slots never block skipping.
        int i13 = 0x36180000 | (!composer.changed(background) ? 2 : 4) | (composer.changed(border) ? 32 : 16) | (composer.changed(accent) ? 256 : 128) | (composer.changed(warning) ? 2048 : 1024) | (composer.changed(start) ? 16384 : 8192) | (composer.changed(end) ? 131072 : 65536) | (composer.changed(bottomBar) ? 8388608 : 4194304);
        // Mask 0x12492493 takes the force bit and every slot's unchanged bit; 306783378 is that
        // mask without the force bit, so skipping needs all three words fully unchanged.
        if (composer.shouldExecute((i2 & 0x12492493) != 306783378 || (i12 & 0x12492493) != 306783378 || (i13 & 0x12492493) != 306783378, i2 & 1)) {
            // Most panels are hidden while the borderWidth panel is shown
            boolean panelsVisible;
            // With borderWidth true every panel using this flag hides whatever showHeader is; with
            // borderWidth false, showHeader alone decides.
            if (showHeader && !borderWidth) {
                panelsVisible = true;
            } else {
                panelsVisible = false;
            }
            Alignment actionsAlignment = TextKeys.actionsAlignment;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier identity = Modifier.Companion;
            // Each panel is aligned within the same BoxScope, so their positions come only from
            // the chosen Alignment.
            Modifier k2 = boxScope.align(identity, actionsAlignment);
            EnterTransition enter = VisibilityTransitions.defaultEnter(null, 3);
            ExitTransition exit = VisibilityTransitions.defaultExit(null, 3);
            ContentSlotLambda actionsSlot = new ContentSlotLambda((byte) 3);
            actionsSlot.content = actions;
            VarHandle.storeStoreFence();
            AnimatedVisibilityKt.AnimatedVisibility(panelsVisible, k2, enter, exit, null, ComposableLambdas.composableLambda(1053523499, actionsSlot, composer), composer, 200064, 16);
            Modifier k3 = boxScope.align(identity, TextKeys.optionsAlignment);
            EnterTransition enter1 = VisibilityTransitions.defaultEnter(null, 3);
            ExitTransition exit1 = VisibilityTransitions.defaultExit(null, 3);
            // The options panel captures its values and lambdas at this recomposition; new values
            // reach it only through a new lambda object.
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
            AnimatedVisibilityKt.AnimatedVisibility(panelsVisible, k3, enter1, exit1, null, ComposableLambdas.composableLambda(-1994998558, options, composer), composer, 200064, 16);
            Alignment sideAlignment = TextKeys.sideAlignment;
            // Both button pairs share sideAlignment; the first is shown only with borderWidth
            // false and the second only with borderWidth true, so one leaves as the other enters.
            Modifier k4 = boxScope.align(identity, sideAlignment);
            EnterTransition enter2 = VisibilityTransitions.defaultEnter(null, 3);
            ExitTransition exit2 = VisibilityTransitions.defaultExit(null, 3);
            ButtonPairLambda borderPair = new ButtonPairLambda((byte) 0);
            borderPair.first = border;
            borderPair.second = header;
            VarHandle.storeStoreFence();
            AnimatedVisibilityKt.AnimatedVisibility(panelsVisible, k4, enter2, exit2, null, ComposableLambdas.composableLambda(2032918947, borderPair, composer), composer, 200064, 16);
            Modifier k5 = boxScope.align(identity, sideAlignment);
            EnterTransition enter3 = VisibilityTransitions.defaultEnter(null, 3);
            ExitTransition exit3 = VisibilityTransitions.defaultExit(null, 3);
            ButtonPairLambda footerPair = new ButtonPairLambda((byte) 1);
            footerPair.first = footer;
            footerPair.second = body;
            VarHandle.storeStoreFence();
            // Shifting i12 by 15 turns borderWidth's 65536/131072 into 2/4, the slot
            // AnimatedVisibility uses for its visible flag.
            AnimatedVisibilityKt.AnimatedVisibility(borderWidth, k5, enter3, exit3, null, ComposableLambdas.composableLambda(1765869156, footerPair, composer), composer, ((i12 >> 15) & 14) | 200064, 16);
            Modifier k6 = boxScope.align(identity, TextKeys.detailsAlignment);
            EnterTransition enter4 = VisibilityTransitions.defaultEnter(null, 3);
            ExitTransition exit4 = VisibilityTransitions.defaultExit(null, 3);
            // The details panel captures thirteen arguments, including the float accentToken and
            // the leadingVisual mode.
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
            AnimatedVisibilityKt.AnimatedVisibility(panelsVisible, k6, enter4, exit4, null, ComposableLambdas.composableLambda(1498819365, details, composer), composer, 200064, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores every argument, though not the incoming flags, so a restarted call rebuilds
            // the bitmasks from scratch.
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
            endRestartGroup.updateScope(sectionsParams);
        }
    }
}
