/*
 * Draws a content-manager panel as a Compose content lambda, with the branch picked by kind. Kind
 * 0 opens a box held clear of the system bars and keyboard, and puts a card in it. The card's body
 * is a second instance of this class with kind 1 and every field copied over. Any other kind lays
 * out an outer column holding a weighted, scrollable inner column and a bottom button row. The
 * inner column shows a stats header, one or two text fields, an optional tuning row and an
 * optional chip row. The caller sets the public fields before invoke runs, and invoke only reads
 * them.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.input.TextFieldValue;
import fr.drarotor.offlinemaptiles.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class PreferenceScreenContent implements Function2 {
    /**
     * 0 selects the outer box and card; any other value selects the card body.
     */
    public final byte kind;
    /**
     * When null, the body puts the content_manager string into a local only. The field stays null,
     * so the lookup repeats on every pass.
     */
    public String title;
    /**
     * minTime and maxTime go to StatsHeader unchanged.
     */
    public long minTime;
    public long maxTime;
    /**
     * Elements must be ActionItem. Each goes to exactly one place: pinned ones to the header,
     * unpinned ones with the ic_tune_rounded icon to the icon buttons, and all others to chips.
     */
    public List items;
    /**
     * Shows the first field's label, and turns the confirm button on even when subtitle is blank.
     */
    public boolean enabled;
    /**
     * Adds the second text field, switches the first field's keyboard action and also shows the
     * first field's label.
     */
    public boolean expanded;
    /**
     * Attached to the first text field only.
     */
    public FocusRequester shape;
    /**
     * Must hold a TextFieldValue. The body casts its value and gives the field a remembered
     * updater that writes back into it.
     */
    public MutableState valueState;
    /**
     * Read only while expanded is true.
     */
    public MutableState secondValueState;
    /**
     * The slider appears only when threshold and onThresholdChange are both non-null.
     */
    public Float threshold;
    public Function1 onThresholdChange;
    /**
     * The count selector needs both sizeLimit and onSizeChange, and it also needs the tuning row
     * to exist, which sizeLimit alone does not bring about.
     */
    public Integer sizeLimit;
    public Function1 onSizeChange;
    /**
     * Passed as the slider's first argument.
     */
    public int steps;
    /**
     * Run by the first of the two bottom buttons.
     */
    public Function0 action;
    /**
     * content, subtitle and helperText are captured by the remembered ContinuationTask behind the
     * confirm button.
     */
    public Function2 content;
    public String subtitle;
    public String helperText;

    public PreferenceScreenContent(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every field is read into a local first. Branch 0 copies these locals into the child
        // instance, and branch 1 may overwrite the local title without changing the field.
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // One node factory serves every createNode call in both branches.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        String title = this.title;
        long minTime = this.minTime;
        long maxTime = this.maxTime;
        List items = this.items;
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        FocusRequester shape = this.shape;
        MutableState valueState = this.valueState;
        MutableState secondValueState = this.secondValueState;
        Float threshold = this.threshold;
        Function1 onThresholdChange = this.onThresholdChange;
        Integer sizeLimit = this.sizeLimit;
        Function1 onSizeChange = this.onSizeChange;
        int steps = this.steps;
        Function0 action = this.action;
        Function2 content = this.content;
        String subtitle = this.subtitle;
        String helperText = this.helperText;
        switch (b) {
            case 0:
                // Card that hosts the content drawn by kind 1
                Composer composer = (Composer) obj;
                // Only the two low bits of the flags matter. A value of 2 (binary 10) passes false
                // as shouldExecute's first argument; 0, 1 and 3 pass true. When it returns false,
                // skipToGroupEnd runs instead and nothing below is emitted.
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The card stays clear of the system bars and of the keyboard.
                    Modifier withBlur = WindowInsetsPadding_androidKt.systemBarsPadding(ModifierUtil.fillSize);
                    Modifier padded = DpOps.padding(WindowInsetsPadding_androidKt.imePadding(withBlur), 24.0f);
                    MeasurePolicy measurePolicy = BoxOps.boxPolicy(TextKeys.center, false);
                    // The key hash, composition locals and materialized modifier are read before
                    // the node opens, and the setters after createNode or useNode write them into
                    // it.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier composed = ModifierOps.materialize(composer, padded);
                    // The box node stays open from here to the endNode below, so the card becomes
                    // its child.
                    composer.startReusableNode();
                    // getInserting chooses between createNode and useNode. The same steps and four
                    // setter steps open every layout node in this method, so keep them in this
                    // order.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(TextKeys.setMeasurePolicy, composer, measurePolicy);
                    ComposeSetter.set(TextKeys.setLocals, composer, locals);
                    ComposeSetter.set(TextKeys.setKeyHash, composer, Integer.valueOf(keyHash));
                    ComposeSetter.validateNode(composer);
                    ComposeSetter.set(TextKeys.setModifier, composer, composed);
                    // contentColor holds the theme's medium shape and is passed to the card as its
                    // first argument.
                    Shape contentColor = MaterialTheme.INSTANCE.getShapes(composer, 0).getMedium();
                    // The card body is a fresh kind 1 instance carrying all eighteen values. A
                    // newly added field must be copied here too, or the body sees its default
                    // value.
                    PreferenceScreenContent cardContent = new PreferenceScreenContent((byte) 1);
                    cardContent.title = title;
                    cardContent.minTime = minTime;
                    cardContent.maxTime = maxTime;
                    cardContent.items = items;
                    cardContent.enabled = enabled;
                    cardContent.expanded = expanded;
                    cardContent.shape = shape;
                    cardContent.valueState = valueState;
                    cardContent.secondValueState = secondValueState;
                    cardContent.threshold = threshold;
                    cardContent.onThresholdChange = onThresholdChange;
                    cardContent.sizeLimit = sizeLimit;
                    cardContent.onSizeChange = onSizeChange;
                    cardContent.steps = steps;
                    cardContent.action = action;
                    cardContent.content = content;
                    cardContent.subtitle = subtitle;
                    cardContent.helperText = helperText;
                    // The fence keeps the field writes above from being reordered after the stores
                    // that publish the instance. The same pattern follows every lambda built
                    // below.
                    VarHandle.storeStoreFence();
                    UiCommon.card(contentColor, 6.0f, ComposableLambdas.composableLambda(-1276214140, cardContent, composer), composer, 0);
                    // Closes the box node opened before the card.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Any kind other than 0 draws the card body.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The tuning row and the button row both center their children vertically with
                // this alignment; the chip row aligns to the top instead.
                Alignment.Vertical centerVertically = TextKeys.centerVertically;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Modifier emptyModifier = Modifier.Companion;
                    // The outer padding takes four separate values, unlike the single 24 used
                    // around the card.
                    Modifier outerPadding = DpOps.padding(emptyModifier, 24.0f, 16.0f, 12.0f, 8.0f);
                    // The outer and inner columns share this arrangement and horizontal alignment.
                    Arrangement.Vertical columnSpacing = LayoutDefaults.top;
                    Alignment.Horizontal arrangement2 = TextKeys.start;
                    MeasurePolicy outerPolicy = ColumnLayouts.columnMeasurePolicy(columnSpacing, arrangement2, composer2, 0);
                    int outerHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap outerLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier composed2 = ModifierOps.materialize(composer2, outerPadding);
                    // The outer column node opened here is closed by the last endNode in this
                    // branch.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, outerPolicy);
                    ComposeSetter.set(TextKeys.setLocals, composer2, outerLocals);
                    ComposeOps.applyKeyHash(outerHash, composer2, TextKeys.setKeyHash, composer2);
                    ComposeSetter.set(TextKeys.setModifier, composer2, composed2);
                    // The scroll position starts at 0 and is remembered across passes.
                    ScrollState scrollState = ScrollKt.rememberScrollState(0, composer2, 0, 1);
                    // A weight of 1 makes the inner column take whatever height the outer column
                    // has left, so the button row below stays in view.
                    Modifier insetsHolder = ColumnScopeInstance.INSTANCE.weight(emptyModifier, 1.0f, false);
                    scrollState.getClass();
                    // The shadow color is the scheme's primary color at 0.35 alpha.
                    long shadowColor = Constants.withAlpha(0.35f, ViewerControlsUi.primary(CoroutineUtil.colorScheme(composer2)));
                    // The drawer is rebuilt only when changed flags scrollState or shadowColor,
                    // or when rememberedValue yields the empty sentinel. Otherwise the earlier
                    // instance is reused.
                    boolean shadowChanged = composer2.changed(scrollState) | composer2.changed(shadowColor);
                    Object shadowDrawer = composer2.rememberedValue();
                    // pdfShareExporter holds the composer's empty sentinel. Every remember block
                    // below compares against it to detect a first pass.
                    Object pdfShareExporter = Composer.Companion.getEmpty();
                    if (shadowChanged || shadowDrawer == pdfShareExporter) {
                        ScrollShadowLambda shadowLambda = new ScrollShadowLambda((byte) 0);
                        shadowLambda.scrollState = scrollState;
                        shadowLambda.shadowColor = shadowColor;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(shadowLambda);
                        shadowDrawer = shadowLambda;
                    }
                    // drawBehind is applied before verticalScroll, so the shadow it draws stays
                    // fixed while the content under it scrolls.
                    Modifier drawn = DrawModifierKt.drawBehind(insetsHolder, (Function1) shadowDrawer);
                    Modifier scrolled = ScrollKt.verticalScroll(drawn, scrollState, true, null, false);
                    // Uses the same padding arguments as the button row further down, so both get
                    // identical padding.
                    Modifier scrollPadded = BoxComponents.paddingEach(scrolled, 0.0f, 0.0f, 12.0f, 0.0f, 11);
                    MeasurePolicy innerPolicy = ColumnLayouts.columnMeasurePolicy(columnSpacing, arrangement2, composer2, 0);
                    int innerHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap innerLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier composed3 = ModifierOps.materialize(composer2, scrollPadded);
                    // The inner column opened here holds everything up to the endNode after the
                    // chip row.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, innerPolicy);
                    ComposeSetter.set(TextKeys.setLocals, composer2, innerLocals);
                    ComposeOps.applyKeyHash(innerHash, composer2, TextKeys.setKeyHash, composer2);
                    ComposeSetter.set(TextKeys.setModifier, composer2, composed3);
                    // A null title falls back to the content_manager string. Both branches emit
                    // their own group key followed by its end, so keep each branch paired when
                    // editing it.
                    if (title == null) {
                        composer2.startReplaceGroup(1525350944);
                        title = ComposeUtils3.stringResource(R.string.content_manager, composer2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1525350665);
                        composer2.endReplaceGroup();
                    }
                    // Pinned items go to the header, the others become icon buttons or chips below
                    ArrayList pinnedItems = new ArrayList();
                    // A null items list throws NullPointerException here, and an element that is
                    // not an ActionItem throws ClassCastException.
                    for (Object item : items) {
                        if (((ActionItem) item).pinned) {
                            pinnedItems.add(item);
                        }
                    }
                    // The header gets the resolved title, both time bounds and only the pinned
                    // items.
                    UiHelpers.StatsHeader(title, minTime, maxTime, pinnedItems, composer2, 0);
                    ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 8.0f));
                    TextFieldValue textPatch = (TextFieldValue) valueState.getValue();
                    // A null label leaves the field without one. For example, enabled false with
                    // expanded false gives null.
                    Function2 titleLabel = (enabled || expanded) ? TextFields.titleLabel : null;
                    Modifier fillWidth = ModifierUtil.fillWidth;
                    // The field fills the width and takes focus requests made through shape.
                    Modifier fieldModifier = FocusRequesterModifierKt.focusRequester(fillWidth, shape);
                    // The keyboard's action moves on to the second field (Next, 6) while it is shown,
                    // and is Done (7) otherwise.
                    KeyboardOptions keyboardConfig = TextFields.keyboardOptions(expanded ? 6 : 7);
                    // The value updater is rebuilt only when valueState changes or rememberedValue yields the
                    // empty sentinel.
                    boolean valueStateChanged = composer2.changed(valueState);
                    // The remembered slot is read before the check, so an unchanged valueState
                    // reuses the same updater object across passes.
                    Object onValueChange = composer2.rememberedValue();
                    if (valueStateChanged || onValueChange == pdfShareExporter) {
                        // StateUpdateLambda kind 1 writes into valueState; the second field uses
                        // kind 2 with secondValueState.
                        StateUpdateLambda valueUpdater = new StateUpdateLambda((byte) 1);
                        valueUpdater.state = valueState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(valueUpdater);
                        onValueChange = valueUpdater;
                    }
                    // The first field, wired to the remembered updater and the keyboard options
                    // chosen above.
                    TextFields.textField(textPatch, (Function1) onValueChange, fieldModifier, titleLabel, keyboardConfig, true, 1, 1, composer2, 0);
                    // The second text field and its spacer exist only while expanded; otherwise an
                    // empty group with a different key is emitted.
                    if (expanded) {
                        // The spacer, the second field and its remembered updater all live inside
                        // this group, so they leave the composition together when expanded turns
                        // false.
                        composer2.startReplaceGroup(42259933);
                        ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 8.0f));
                        TextFieldValue textPatch2 = (TextFieldValue) secondValueState.getValue();
                        // Same remember pattern as the first field, keyed on secondValueState.
                        boolean secondStateChanged = composer2.changed(secondValueState);
                        Object onSecondValueChange = composer2.rememberedValue();
                        if (secondStateChanged || onSecondValueChange == pdfShareExporter) {
                            StateUpdateLambda secondUpdater = new StateUpdateLambda((byte) 2);
                            secondUpdater.state = secondValueState;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(secondUpdater);
                            onSecondValueChange = secondUpdater;
                        }
                        // Unlike the first field, this one gets textLabel, no keyboard options and
                        // no focus requester.
                        TextFields.textField(textPatch2, (Function1) onSecondValueChange, fillWidth, TextFields.textLabel, null, false, 3, 1, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(42918218);
                        composer2.endReplaceGroup();
                    }
                    // Unpinned items with the tune icon become round icon buttons in the tuning
                    // row.
                    ArrayList tuneItems = new ArrayList();
                    for (Object item : items) {
                        ActionItem toolItem = (ActionItem) item;
                        if (!toolItem.pinned && toolItem.iconRes == R.drawable.ic_tune_rounded) {
                            tuneItems.add(item);
                        }
                    }
                    // Example: threshold set, onThresholdChange null and no tune items give the
                    // empty group below. In that case a count selector set up through sizeLimit
                    // and onSizeChange is not drawn either.
                    if ((threshold != null && onThresholdChange != null) || !tuneItems.isEmpty()) {
                        composer2.startReplaceGroup(43366726);
                        ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 12.0f));
                        Modifier rowWidth = ModifierUtil.fillWidth;
                        // Children are spaced 12 apart and centered vertically.
                        MeasurePolicy rowMeasure = RowLayouts.rowMeasurePolicy(LayoutDefaults.spacedBy(12.0f), centerVertically, composer2, 54);
                        int rowHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier composed4 = ModifierOps.materialize(composer2, rowWidth);
                        // The tuning row node opens here and closes at the endNode after the icon
                        // loop.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, rowMeasure);
                        ComposeSetter.set(TextKeys.setLocals, composer2, rowLocals);
                        ComposeOps.applyKeyHash(rowHash, composer2, TextKeys.setKeyHash, composer2);
                        ComposeSetter.set(TextKeys.setModifier, composer2, composed4);
                        // Shown only when sizeLimit and onSizeChange are both non-null, and placed
                        // first in the row, ahead of the slider.
                        if (sizeLimit != null && onSizeChange != null) {
                            composer2.startReplaceGroup(-1002353602);
                            SpacingHelpers.countSelector(sizeLimit, onSizeChange, 0L, 0L, null, composer2, 0, 28);
                        } else {
                            composer2.startReplaceGroup(-1008163680);
                        }
                        // This end pairs with whichever group started just above, so both branches
                        // rely on it.
                        composer2.endReplaceGroup();
                        // steps, threshold and onThresholdChange go to the slider. The else branch
                        // opens an empty group that the next endReplaceGroup closes.
                        if (threshold != null && onThresholdChange != null) {
                            composer2.startReplaceGroup(-1002350424);
                            SpacingHelpers.sliderControl(steps, threshold, onThresholdChange, 0L, 0L, null, composer2, 0);
                        } else {
                            composer2.startReplaceGroup(-1008055552);
                        }
                        composer2.endReplaceGroup();
                        // This group wraps the whole icon-button loop and closes right after it.
                        composer2.startReplaceGroup(-1002347679);
                        int size = tuneItems.size();
                        // Each tune item becomes a 40-size, circle-clipped, clickable box that
                        // runs the item's onClick and shows its icon.
                        for (int index = 0; index < size; index++) {
                            ActionItem toolItem = (ActionItem) tuneItems.get(index);
                            // The label is resolved from labelRes and reaches the button only
                            // through the semantics block.
                            String label = ComposeUtils3.stringResource(toolItem.labelRes, composer2);
                            Modifier clickableModifier = DpOps.clickable(ClipKt.clip(SizeModifiers.size(emptyModifier, 40.0f), RoundedCornerShapeKt.getCircleShape()), true, null, DpOps.role(0), toolItem.onClick);
                            boolean labelChanged = composer2.changed(label);
                            Object semanticsBlock = composer2.rememberedValue();
                            // The semantics block is rebuilt only when the label changes or on a
                            // first pass; LabelLambda kind 0 carries the label.
                            if (labelChanged || semanticsBlock == pdfShareExporter) {
                                LabelLambda labelLambda = new LabelLambda((byte) 0);
                                labelLambda.label = label;
                                VarHandle.storeStoreFence();
                                composer2.updateRememberedValue(labelLambda);
                                semanticsBlock = labelLambda;
                            }
                            Modifier buttonModifier = SemanticsModifierKt.semantics(clickableModifier, false, (Function1) semanticsBlock);
                            MeasurePolicy boxPolicy = BoxOps.boxPolicy(TextKeys.center, false);
                            int buttonHash = composer2.getCompoundKeyHash();
                            CompositionLocalMap buttonLocals = composer2.getCurrentCompositionLocalMap();
                            Modifier composed5 = ModifierOps.materialize(composer2, buttonModifier);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(nodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, boxPolicy);
                            ComposeSetter.set(TextKeys.setLocals, composer2, buttonLocals);
                            ComposeOps.applyKeyHash(buttonHash, composer2, TextKeys.setKeyHash, composer2);
                            ComposeSetter.set(TextKeys.setModifier, composer2, composed5);
                            // The item's iconRes is drawn as a painter inside the box.
                            IconOps.icon(ResultUtil.painterResource(toolItem.iconRes, 0, composer2), null, null, 0L, composer2, 56, 12);
                            // Closes this item's box before the next iteration opens another.
                            composer2.endNode();
                        }
                        // These three closes must stay in this order: the loop group, then the row
                        // node, then the group started for the row.
                        composer2.endReplaceGroup();
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(44354634);
                        composer2.endReplaceGroup();
                    }
                    // Unpinned items without the tune icon become assist chips.
                    ArrayList chipItems = new ArrayList();
                    for (Object item : items) {
                        ActionItem toolItem = (ActionItem) item;
                        if (!toolItem.pinned && toolItem.iconRes != R.drawable.ic_tune_rounded) {
                            chipItems.add(item);
                        }
                    }
                    // With no chip items, only an empty group is emitted and no spacer is added.
                    if (!chipItems.isEmpty()) {
                        composer2.startReplaceGroup(44521941);
                        ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 8.0f));
                        Modifier chipRowWidth = ModifierUtil.fillWidth;
                        // Chips are spaced 8 apart and aligned to the top.
                        MeasurePolicy chipRowMeasure = RowLayouts.rowMeasurePolicy(LayoutDefaults.spacedBy(8.0f), Alignment.Companion.getTop(), composer2, 6);
                        int chipRowHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap chipRowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier composed6 = ModifierOps.materialize(composer2, chipRowWidth);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, chipRowMeasure);
                        ComposeSetter.set(TextKeys.setLocals, composer2, chipRowLocals);
                        ComposeOps.applyKeyHash(chipRowHash, composer2, TextKeys.setKeyHash, composer2);
                        ComposeSetter.set(TextKeys.setModifier, composer2, composed6);
                        composer2.startReplaceGroup(-1561929293);
                        int size2 = chipItems.size();
                        for (int chipIndex = 0; chipIndex < size2; chipIndex++) {
                            ActionItem chipItem = (ActionItem) chipItems.get(chipIndex);
                            Function0 onClick = chipItem.onClick;
                            // Each chip gets two ChipLambda instances over the same item: kind 0
                            // is passed as AssistChip's label and kind 1 as its leading icon.
                            ChipLambda labelContent = new ChipLambda((byte) 0);
                            labelContent.item = chipItem;
                            VarHandle.storeStoreFence();
                            Function2 lead = ComposableLambdas.composableLambda(743044124, labelContent, composer2);
                            ChipLambda iconContent = new ChipLambda((byte) 1);
                            iconContent.item = chipItem;
                            VarHandle.storeStoreFence();
                            ChipKt.AssistChip(onClick, lead, null, false, ComposableLambdas.composableLambda(1672700089, iconContent, composer2), null, null, null, null, (BorderStroke) null, null, composer2, 24624, 0, 2028);
                        }
                        // Closes the chip loop group, the chip row node and the chip row group, in
                        // that order.
                        composer2.endReplaceGroup();
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(45187914);
                        composer2.endReplaceGroup();
                    }
                    // This endNode matches the inner column opened above, so the spacer and button
                    // row that follow belong to the outer column, outside the scrolled area.
                    composer2.endNode();
                    ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 8.0f));
                    Modifier buttonRowPadding = BoxComponents.paddingEach(ModifierUtil.fillWidth, 0.0f, 0.0f, 12.0f, 0.0f, 11);
                    // Buttons are arranged from the row's start and centered vertically; the
                    // weighted spacer below pushes both of them to the end.
                    MeasurePolicy buttonRowMeasure = RowLayouts.rowMeasurePolicy(LayoutDefaults.start, centerVertically, composer2, 48);
                    int buttonRowHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap buttonRowLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier composed7 = ModifierOps.materialize(composer2, buttonRowPadding);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, buttonRowMeasure);
                    ComposeSetter.set(TextKeys.setLocals, composer2, buttonRowLocals);
                    ComposeOps.applyKeyHash(buttonRowHash, composer2, TextKeys.setKeyHash, composer2);
                    ComposeSetter.set(TextKeys.setModifier, composer2, composed7);
                    // Two empty groups are emitted on every pass before the spacer.
                    composer2.startReplaceGroup(-461726024);
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-461533576);
                    composer2.endReplaceGroup();
                    ComposeUtils3.spacer(composer2, RowScopeInstance.INSTANCE.weight(emptyModifier, 1.0f, true));
                    // The first button calls action directly, with no remembered wrapper.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, TextFields.firstButtonContent, composer2, 805306368, 510);
                    // The confirm action is rebuilt when content, subtitle or helperText changes,
                    // or when rememberedValue yields the empty sentinel.
                    boolean handlerChanged = composer2.changed(content) | composer2.changed(subtitle) | composer2.changed(helperText);
                    Object confirmAction = composer2.rememberedValue();
                    // ContinuationTask kind 0 holds content as owner, subtitle as input and
                    // helperText as continuation.
                    if (handlerChanged || confirmAction == pdfShareExporter) {
                        ContinuationTask continuationTask = new ContinuationTask((byte) 0);
                        continuationTask.owner = content;
                        continuationTask.input = subtitle;
                        continuationTask.continuation = helperText;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(continuationTask);
                        confirmAction = continuationTask;
                    }
                    // Enabled when enabled is true or subtitle is not blank. Example: enabled
                    // false with a subtitle of only spaces disables it, while a one-letter
                    // subtitle enables it.
                    ButtonKt.TextButton((Function0) confirmAction, null, enabled || !StringsKt.isBlank(subtitle), null, null, null, null, null, null, TextFields.confirmButtonContent, composer2, 805306368, 506);
                    // Closes the button row node.
                    composer2.endNode();
                    // This endNode pairs with the outer column opened at the top of this branch.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
