package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * Composable body whose branch is picked by kind: 0 wraps a kind-1 instance in a card, and any
 * other value draws the panel itself. Fields are assigned after construction, so they must all be
 * set before the instance is handed to a composer.
 */
public final class PreferenceScreenContent implements Function2 {
    public final byte kind;
    public String title;
    public long minTime;
    public long maxTime;
    public List items;
    public boolean enabled;
    public boolean expanded;
    public HandleOwner shape;
    public Holder valueState;
    public Holder secondValueState;
    public Float threshold;
    public Function1 onThresholdChange;
    public Integer sizeLimit;
    public Function1 onSizeChange;
    public int steps;
    public ComposeAction action;
    public Function2 content;
    public String subtitle;
    public String helperText;

    public PreferenceScreenContent(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeFactory nodeFactory = ComposerEffects.nodeFactory;
        String title = this.title;
        long minTime = this.minTime;
        long maxTime = this.maxTime;
        List items = this.items;
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        HandleOwner shape = this.shape;
        Holder valueState = this.valueState;
        Holder secondValueState = this.secondValueState;
        Float threshold = this.threshold;
        Function1 onThresholdChange = this.onThresholdChange;
        Integer sizeLimit = this.sizeLimit;
        Function1 onSizeChange = this.onSizeChange;
        int steps = this.steps;
        ComposeAction action = this.action;
        Function2 content = this.content;
        String subtitle = this.subtitle;
        String helperText = this.helperText;
        switch (b) {
            case 0:
                // Card that hosts the content drawn by kind 1
                Composer composer = (Composer) obj;
                // Only the two low bits of the flags matter. A value of 2 (binary 10) passes false
                // as O's second argument; 0, 1 and 3 pass true. When O returns false, R runs
                // instead and nothing below is emitted.
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    Modifier withBlur = ComposeUtils2.withBlur(ModifierUtil.fullSize);
                    ValueConverter valueConverter = ComposeUtils2.defaultConverter;
                    ConverterElement converterElement = new ConverterElement();
                    converterElement.converter = valueConverter;
                    // The fence keeps the converter store ahead of later stores, so the element is
                    // fully set before padding receives it.
                    VarHandle.storeStoreFence();
                    Modifier padded = BoxComponents.padding(withBlur.d(converterElement), 24.0f);
                    MeasurePolicy measurePolicy = Painter2.measurePolicy(TextKeys.center, false);
                    int keyHash = Long.hashCode(composer.T);
                    CompositionLocals locals = composer.l();
                    Modifier composed = ResourceUtil.materialize(composer, padded);
                    ClipboardHost.instance.getClass();
                    composer.a0();
                    // S chooses between k with nodeFactory and k0. The same a0, S, k/k0 and four
                    // setter steps open every layout node in this method, so keep them in this
                    // order.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    ComposeSetter.set(TextKeys.setMeasurePolicy, composer, measurePolicy);
                    ComposeSetter.set(TextKeys.setLocals, composer, locals);
                    ComposeSetter.set(TextKeys.setKeyHash, composer, Integer.valueOf(keyHash));
                    ComposeSetter.applyPendingHash(composer);
                    ComposeSetter.set(TextKeys.setModifier, composer, composed);
                    ContentColor contentColor = ((ShapeTheme) composer.j(ShapeThemeLocals.localShapeTheme)).cardShape;
                    // Every field is copied into the kind-1 instance. A field added to this class
                    // must also be copied here, or kind 1 will see its default value.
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
                    // Orders the field stores above before cardContent is passed to
                    // composableLambda.
                    VarHandle.storeStoreFence();
                    CardComponent.card(null, contentColor, 0L, 0L, 6.0f, 0.0f, CoroutineUtil.composableLambda(-1276214140, cardContent, composer), composer, 12607488, 109);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return unit;
            default:
                // Any kind other than 0 lands here and draws the panel: header, text fields, an
                // optional controls row, optional chips, then the two-button row.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                VerticalAlign centerVertically = TextKeys.centerVertically;
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier outerPadding = BoxComponents.paddingEdges(emptyModifier, 24.0f, 16.0f, 12.0f, 8.0f);
                    ColumnSpacing columnSpacing = SpacingHelpers.top;
                    Arrangement2 arrangement2 = TextKeys.startAlignment;
                    ImageResult outerPolicy = ImageFactory.columnPolicy(columnSpacing, arrangement2, composer2, 0);
                    int outerHash = Long.hashCode(composer2.T);
                    CompositionLocals outerLocals = composer2.l();
                    Modifier composed2 = ResourceUtil.materialize(composer2, outerPadding);
                    ClipboardHost.instance.getClass();
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.k0();
                    }
                    ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, outerPolicy);
                    ComposeSetter.set(TextKeys.setLocals, composer2, outerLocals);
                    HashUtils.applyKeyHash(outerHash, composer2, TextKeys.setKeyHash, composer2);
                    ComposeSetter.set(TextKeys.setModifier, composer2, composed2);
                    ScrollState scrollState = ComponentsBuilder.rememberScrollState(composer2);
                    InsetsHolder insetsHolder = new InsetsHolder(1.0f, false);
                    scrollState.getClass();
                    // The shadow uses the palette accent at 35% alpha.
                    long shadowColor = Constants.withAlpha(0.35f, ((ColorPalette) composer2.j(PaletteLocals.localPalette)).accent);
                    // The drawer is rebuilt only when f or e flag a change in scrollState or
                    // shadowColor, or when L yields the empty sentinel. Otherwise the earlier
                    // instance is reused.
                    boolean shadowChanged = composer2.f(scrollState) | composer2.e(shadowColor);
                    Object shadowDrawer = composer2.L();
                    PdfShareExporter pdfShareExporter = ComposerSentinels.empty;
                    if (shadowChanged || shadowDrawer == pdfShareExporter) {
                        ScrollShadowLambda shadowLambda = new ScrollShadowLambda((byte) 0);
                        shadowLambda.scrollState = scrollState;
                        shadowLambda.shadowColor = shadowColor;
                        VarHandle.storeStoreFence();
                        composer2.h0(shadowLambda);
                        shadowDrawer = shadowLambda;
                    }
                    Modifier drawn = UiHelpers.drawBehind(insetsHolder, (Function1) shadowDrawer);
                    Modifier scrolled = ComponentsBuilder.verticalScroll(drawn, scrollState);
                    Modifier scrollPadded = BoxComponents.paddingWithDefaults(scrolled, 0.0f, 0.0f, 12.0f, 0.0f, 11);
                    ImageResult innerPolicy = ImageFactory.columnPolicy(columnSpacing, arrangement2, composer2, 0);
                    int innerHash = Long.hashCode(composer2.T);
                    CompositionLocals innerLocals = composer2.l();
                    Modifier composed3 = ResourceUtil.materialize(composer2, scrollPadded);
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.k0();
                    }
                    ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, innerPolicy);
                    ComposeSetter.set(TextKeys.setLocals, composer2, innerLocals);
                    HashUtils.applyKeyHash(innerHash, composer2, TextKeys.setKeyHash, composer2);
                    ComposeSetter.set(TextKeys.setModifier, composer2, composed3);
                    // A null title falls back to the content_manager string. Both branches emit
                    // their own X key followed by p(false), so keep each branch paired when
                    // editing it.
                    if (title == null) {
                        composer2.X(1525350944);
                        title = ComposeUtils3.stringResource(R.string.content_manager, composer2);
                        composer2.p(false);
                    } else {
                        composer2.X(1525350665);
                        composer2.p(false);
                    }
                    // Pinned items go to the header, the others become icon buttons or chips below
                    ArrayList pinnedItems = new ArrayList();
                    // items must be non-null and hold only ToolItem, otherwise the cast throws.
                    // Across the three filters each entry lands in exactly one list: pinned,
                    // unpinned tune items, or unpinned chips.
                    for (Object item : items) {
                        if (((ToolItem) item).pinned) {
                            pinnedItems.add(item);
                        }
                    }
                    UiHelpers.StatsHeader(title, minTime, maxTime, pinnedItems, composer2, 0);
                    ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 8.0f));
                    // valueState is always read and must be non-null; secondValueState is read
                    // only when expanded is true.
                    TextPatch textPatch = (TextPatch) valueState.getValue();
                    // The trailing icon appears when either enabled or expanded is true.
                    ColorScheme2 trailingIcon = (enabled || expanded) ? UiHelpers.trailingIcon : null;
                    FillModifier fillWidth = ModifierUtil.fullWidth;
                    Modifier fieldModifier = MapScreenKt.attach(fillWidth, shape);
                    // The first KeyboardConfig argument depends on expanded: 6 when true, 7 when
                    // false.
                    KeyboardConfig keyboardConfig = new KeyboardConfig(expanded ? 6 : 7, 119);
                    // The value updater is rebuilt only when valueState changes or L yields the
                    // empty sentinel.
                    boolean valueStateChanged = composer2.f(valueState);
                    Object onValueChange = composer2.L();
                    if (valueStateChanged || onValueChange == pdfShareExporter) {
                        StateUpdateLambda valueUpdater = new StateUpdateLambda((byte) 1);
                        valueUpdater.state = valueState;
                        VarHandle.storeStoreFence();
                        composer2.h0(valueUpdater);
                        onValueChange = valueUpdater;
                    }
                    ComposeSetter.textField(textPatch, (Function1) onValueChange, fieldModifier, false, null, trailingIcon, null, keyboardConfig, null, true, 0, 0, null, null, composer2, 0, 12582912, 8224696);
                    // The second text field and its spacer exist only while expanded; otherwise an
                    // empty X/p pair with a different key is emitted.
                    if (expanded) {
                        composer2.X(42259933);
                        ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 8.0f));
                        TextPatch textPatch2 = (TextPatch) secondValueState.getValue();
                        boolean secondStateChanged = composer2.f(secondValueState);
                        Object onSecondValueChange = composer2.L();
                        if (secondStateChanged || onSecondValueChange == pdfShareExporter) {
                            StateUpdateLambda secondUpdater = new StateUpdateLambda((byte) 2);
                            secondUpdater.state = secondValueState;
                            VarHandle.storeStoreFence();
                            composer2.h0(secondUpdater);
                            onSecondValueChange = secondUpdater;
                        }
                        ComposeSetter.textField(textPatch2, (Function1) onSecondValueChange, fillWidth, false, null, UiHelpers.secondTrailingIcon, null, null, null, false, 3, 1, null, null, composer2, 1573248, 905969664, 7602104);
                        composer2.p(false);
                    } else {
                        composer2.X(42918218);
                        composer2.p(false);
                    }
                    // Tune items are unpinned entries whose icon is ic_tune_rounded; they become
                    // round icon buttons in the controls row.
                    ArrayList tuneItems = new ArrayList();
                    for (Object item : items) {
                        ToolItem toolItem = (ToolItem) item;
                        if (!toolItem.pinned && toolItem.iconRes == R.drawable.ic_tune_rounded) {
                            tuneItems.add(item);
                        }
                    }
                    // The row needs both threshold and onThresholdChange, or at least one tune
                    // item. sizeLimit alone does not open it, so with neither condition met the
                    // count selector is not shown even when both size values are set.
                    if ((threshold != null && onThresholdChange != null) || !tuneItems.isEmpty()) {
                        composer2.X(43366726);
                        ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 12.0f));
                        FillModifier rowWidth = ModifierUtil.fullWidth;
                        RowMeasure rowMeasure = RowPolicies.rowPolicy(SpacingHelpers.spacedBy(12.0f), centerVertically, composer2, 54);
                        int rowHash = Long.hashCode(composer2.T);
                        CompositionLocals rowLocals = composer2.l();
                        Modifier composed4 = ResourceUtil.materialize(composer2, rowWidth);
                        ClipboardHost.instance.getClass();
                        composer2.a0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.k0();
                        }
                        ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, rowMeasure);
                        ComposeSetter.set(TextKeys.setLocals, composer2, rowLocals);
                        HashUtils.applyKeyHash(rowHash, composer2, TextKeys.setKeyHash, composer2);
                        ComposeSetter.set(TextKeys.setModifier, composer2, composed4);
                        // The count selector needs both sizeLimit and onSizeChange to be non-null.
                        if (sizeLimit != null && onSizeChange != null) {
                            composer2.X(-1002353602);
                            SpacingHelpers.countSelector(sizeLimit, onSizeChange, 0L, 0L, null, composer2, 0, 28);
                        } else {
                            composer2.X(-1008163680);
                        }
                        // This p(false) pairs with whichever X ran just above, so both branches
                        // rely on it.
                        composer2.p(false);
                        if (threshold != null && onThresholdChange != null) {
                            composer2.X(-1002350424);
                            SpacingHelpers.sliderControl(steps, threshold, onThresholdChange, 0L, 0L, null, composer2, 0);
                        } else {
                            composer2.X(-1008055552);
                        }
                        composer2.p(false);
                        composer2.X(-1002347679);
                        int size = tuneItems.size();
                        for (int index = 0; index < size; index++) {
                            ToolItem toolItem = (ToolItem) tuneItems.get(index);
                            String label = ComposeUtils3.stringResource(toolItem.labelRes, composer2);
                            // Each tune button is a 40-unit circle clipped before clickable, so
                            // the click area matches the circle. The click goes straight to the
                            // item's onClick.
                            Modifier clickableModifier = ComponentsBuilder.clickable(ClipModifiers.clip(ModifierUtil.size(emptyModifier, 40.0f), ShapeConstants.circle), false, null, Roles.of(0), toolItem.onClick, 11);
                            // The semantics block carrying the label is rebuilt only when the
                            // resolved label string changes.
                            boolean labelChanged = composer2.f(label);
                            Object semanticsBlock = composer2.L();
                            if (labelChanged || semanticsBlock == pdfShareExporter) {
                                LabelLambda labelLambda = new LabelLambda((byte) 0);
                                labelLambda.label = label;
                                VarHandle.storeStoreFence();
                                composer2.h0(labelLambda);
                                semanticsBlock = labelLambda;
                            }
                            Modifier buttonModifier = ScrollModifiers.semantics(clickableModifier, false, (Function1) semanticsBlock);
                            MeasurePolicy boxPolicy = Painter2.measurePolicy(TextKeys.center, false);
                            int buttonHash = Long.hashCode(composer2.T);
                            CompositionLocals buttonLocals = composer2.l();
                            Modifier composed5 = ResourceUtil.materialize(composer2, buttonModifier);
                            ClipboardHost.instance.getClass();
                            composer2.a0();
                            if (composer2.S) {
                                composer2.k(nodeFactory);
                            } else {
                                composer2.k0();
                            }
                            ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, boxPolicy);
                            ComposeSetter.set(TextKeys.setLocals, composer2, buttonLocals);
                            HashUtils.applyKeyHash(buttonHash, composer2, TextKeys.setKeyHash, composer2);
                            ComposeSetter.set(TextKeys.setModifier, composer2, composed5);
                            // The icon is given no description; the button's label comes from the
                            // semantics block above.
                            IconView.icon(ResultUtil.painter(toolItem.iconRes, 0, composer2), null, null, 0L, composer2, 56, 12);
                            composer2.p(true);
                        }
                        composer2.p(false);
                        composer2.p(true);
                        composer2.p(false);
                    } else {
                        composer2.X(44354634);
                        composer2.p(false);
                    }
                    // Chip items are every unpinned entry whose icon is not ic_tune_rounded.
                    ArrayList chipItems = new ArrayList();
                    for (Object item : items) {
                        ToolItem toolItem = (ToolItem) item;
                        if (!toolItem.pinned && toolItem.iconRes != R.drawable.ic_tune_rounded) {
                            chipItems.add(item);
                        }
                    }
                    if (!chipItems.isEmpty()) {
                        composer2.X(44521941);
                        ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 8.0f));
                        FillModifier chipRowWidth = ModifierUtil.fullWidth;
                        RowMeasure chipRowMeasure = RowPolicies.rowPolicy(SpacingHelpers.spacedBy(8.0f), TextKeys.topAlignment, composer2, 6);
                        int chipRowHash = Long.hashCode(composer2.T);
                        CompositionLocals chipRowLocals = composer2.l();
                        Modifier composed6 = ResourceUtil.materialize(composer2, chipRowWidth);
                        ClipboardHost.instance.getClass();
                        composer2.a0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.k0();
                        }
                        ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, chipRowMeasure);
                        ComposeSetter.set(TextKeys.setLocals, composer2, chipRowLocals);
                        HashUtils.applyKeyHash(chipRowHash, composer2, TextKeys.setKeyHash, composer2);
                        ComposeSetter.set(TextKeys.setModifier, composer2, composed6);
                        composer2.X(-1561929293);
                        int size2 = chipItems.size();
                        for (int chipIndex = 0; chipIndex < size2; chipIndex++) {
                            ToolItem chipItem = (ToolItem) chipItems.get(chipIndex);
                            ComposeAction onClick = chipItem.onClick;
                            // Each chip gets two fresh ChipLambda instances, kind 0 and kind 1,
                            // both holding the same item. A fence follows each before it is
                            // wrapped.
                            ChipLambda labelContent = new ChipLambda((byte) 0);
                            labelContent.item = chipItem;
                            VarHandle.storeStoreFence();
                            ColorScheme2 lead = CoroutineUtil.composableLambda(743044124, labelContent, composer2);
                            ChipLambda iconContent = new ChipLambda((byte) 1);
                            iconContent.item = chipItem;
                            VarHandle.storeStoreFence();
                            ScreenRenderer.chip(onClick, lead, null, false, CoroutineUtil.composableLambda(1672700089, iconContent, composer2), null, null, null, null, composer2, 24624);
                        }
                        composer2.p(false);
                        composer2.p(true);
                        composer2.p(false);
                    } else {
                        composer2.X(45187914);
                        composer2.p(false);
                    }
                    // This p(true) matches the inner column opened above, so the spacer and button
                    // row that follow belong to the outer column, outside the scrolled area.
                    composer2.p(true);
                    ComposeUtils3.spacer(composer2, ModifierUtil.height(emptyModifier, 8.0f));
                    Modifier buttonRowPadding = BoxComponents.paddingWithDefaults(ModifierUtil.fullWidth, 0.0f, 0.0f, 12.0f, 0.0f, 11);
                    RowMeasure buttonRowMeasure = RowPolicies.rowPolicy(SpacingHelpers.start, centerVertically, composer2, 48);
                    int buttonRowHash = Long.hashCode(composer2.T);
                    CompositionLocals buttonRowLocals = composer2.l();
                    Modifier composed7 = ResourceUtil.materialize(composer2, buttonRowPadding);
                    ClipboardHost.instance.getClass();
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.k0();
                    }
                    ComposeSetter.set(TextKeys.setMeasurePolicy, composer2, buttonRowMeasure);
                    ComposeSetter.set(TextKeys.setLocals, composer2, buttonRowLocals);
                    HashUtils.applyKeyHash(buttonRowHash, composer2, TextKeys.setKeyHash, composer2);
                    ComposeSetter.set(TextKeys.setModifier, composer2, composed7);
                    composer2.X(-461726024);
                    composer2.p(false);
                    composer2.X(-461533576);
                    composer2.p(false);
                    ComposeUtils3.spacer(composer2, new InsetsHolder(1.0f, true));
                    Lists.textButton(action, null, false, null, null, null, UiHelpers.firstButtonContent, composer2, 805306368, 510);
                    // The confirm action is rebuilt when content, subtitle or helperText changes,
                    // or when L yields the empty sentinel.
                    boolean handlerChanged = composer2.f(content) | composer2.f(subtitle) | composer2.f(helperText);
                    Object confirmAction = composer2.L();
                    if (handlerChanged || confirmAction == pdfShareExporter) {
                        ContinuationTask continuationTask = new ContinuationTask((byte) 0);
                        continuationTask.handler = content;
                        continuationTask.firstText = subtitle;
                        continuationTask.secondText = helperText;
                        VarHandle.storeStoreFence();
                        composer2.h0(continuationTask);
                        confirmAction = continuationTask;
                    }
                    // The confirm button is enabled when enabled is true or subtitle is not blank,
                    // so enabled false with a blank subtitle leaves it disabled.
                    Lists.textButton((ComposeAction) confirmAction, null, enabled || !StringSlicesKt.isBlank(subtitle), null, null, null, UiHelpers.LocaleSetting, composer2, 805306368, 506);
                    composer2.p(true);
                    // This p(true) pairs with the outer column opened at the top of this branch.
                    composer2.p(true);
                } else {
                    composer2.R();
                }
                return unit;
        }
    }
}
