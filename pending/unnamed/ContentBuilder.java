package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 wraps a variant 1 copy in a full-size card. Variant 1 lays out the header, the grid
 * and the confirm button. All fields must be set before invoke is called.
 */
public final class ContentBuilder implements Function2 {
    public int count;
    public ma1 state;
    public Holder colors;
    public kl1 textStyle;
    public int level;
    public Placer onClick;
    public ComposeAction content;
    public final byte variant;

    public ContentBuilder(byte b) {
        this.variant = b;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    EmptyModifier fill = ModifierUtil.FILL;
                    long background = ((ColorPalette) composer.consume(ColorLocals.LOCAL_COLORS)).background;
                    // The inner builder copies every field, so the card content sees the same
                    // values as this builder.
                    ContentBuilder inner = new ContentBuilder((byte) 1);
                    inner.count = this.count;
                    inner.state = this.state;
                    inner.colors = this.colors;
                    inner.textStyle = this.textStyle;
                    inner.level = this.level;
                    inner.onClick = this.onClick;
                    inner.content = this.content;
                    CardComponent.card(fill, null, background, 0L, 0.0f, 0.0f, CoroutineUtil.composableLambda(430290200, inner, composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The fields are copied to locals so the remembered callbacks capture the
                    // values rather than this builder.
                    final int count = this.count;
                    final ma1 state = this.state;
                    final Holder holder = this.colors;
                    final kl1 textStyle = this.textStyle;
                    final int level = this.level;
                    final Placer onClick = this.onClick;
                    final ComposeAction content = this.content;
                    Modifier columnModifier = ComposeUtils2.imePadding(ComposeUtils2.systemBarsPadding(ModifierUtil.FILL));
                    VerticalArrangement top = Arrangement.TOP;
                    HorizontalAlignment start = TextKeys.START;
                    ImageResult columnPolicy = ImageFactory.columnMeasurePolicy(top, start, composer2, 0);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocals locals = composer2.currentCompositionLocalMap();
                    Modifier materialized = ResourceUtil.materializeModifier(composer2, columnModifier);
                    // Each startReusableNode is closed by one end(true). Three nodes open here
                    // (column, row, inner column), and three ends close them in reverse order.
                    composer2.startReusableNode();
                    NodeConstructor constructor = ComposerEffects.NODE_FACTORY;
                    // While inserting, a new node is created. Otherwise the existing node at this
                    // position is reused and the setters below update it.
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // Every node runs its setters in the same order: measure policy, locals, key
                    // hash, modifier.
                    NodeSetter setMeasurePolicy = TextKeys.SET_MEASURE_POLICY;
                    ComposeSetter.update(setMeasurePolicy, composer2, columnPolicy);
                    NodeSetter setLocals = TextKeys.SET_LOCALS;
                    ComposeSetter.update(setLocals, composer2, locals);
                    NodeSetter setKeyHash = TextKeys.SET_COMPOSITE_KEY;
                    ComposeSetter.update(setKeyHash, composer2, Integer.valueOf(keyHash));
                    ComposeSetter.refreshKeyHash(composer2);
                    NodeSetter setModifier = TextKeys.SET_MODIFIER;
                    ComposeSetter.update(setModifier, composer2, materialized);
                    EmptyModifier base = ModifierUtil.BASE;
                    Modifier rowModifier = BoxComponents.padding(base, 20.0f, 8.0f, 4.0f, 0.0f, 8);
                    VerticalAlignment centerVertically = TextKeys.CENTER_VERTICALLY;
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.START, centerVertically, composer2, 48);
                    int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocals rowLocals = composer2.currentCompositionLocalMap();
                    Modifier rowMaterialized = ResourceUtil.materializeModifier(composer2, rowModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.update(setMeasurePolicy, composer2, rowPolicy);
                    ComposeSetter.update(setLocals, composer2, rowLocals);
                    ComposeNodes.setKeyHash(rowKeyHash, composer2, setKeyHash, composer2);
                    ComposeSetter.update(setModifier, composer2, rowMaterialized);
                    // Weight 1 with fill gives the text column the row width that the icon button
                    // leaves.
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    ImageResult innerColumnPolicy = ImageFactory.columnMeasurePolicy(top, start, composer2, 0);
                    int innerKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocals innerLocals = composer2.currentCompositionLocalMap();
                    Modifier innerMaterialized = ResourceUtil.materializeModifier(composer2, weight);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.update(setMeasurePolicy, composer2, innerColumnPolicy);
                    ComposeSetter.update(setLocals, composer2, innerLocals);
                    ComposeNodes.setKeyHash(innerKeyHash, composer2, setKeyHash, composer2);
                    ComposeSetter.update(setModifier, composer2, innerMaterialized);
                    String title = ComposeUtils3.stringResource(2131362122, composer2);
                    CompositionLocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                    TextComponent.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) composer2.consume(typographyKey)).titleMedium, composer2, 0, 0, 131070);
                    String name = state.name;
                    // A null name is shown as an empty string.
                    String subtitle = ComposeUtils3.formattedStringResource(2131362121, new Object[]{name == null ? "" : name, state.detail}, composer2);
                    Shape bodyStyle = ((TypographySet) composer2.consume(typographyKey)).bodySmall;
                    TextComponent.text(subtitle, null, ((ColorPalette) composer2.consume(ColorLocals.LOCAL_COLORS)).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer2, 0, 0, 131066);
                    // This closes the inner text column, and the next end closes the header row.
                    composer2.end(true);
                    NodeUtils.iconButton(content, null, false, null, null, Strings.ICON_CONTENT, composer2, 1572864, 62);
                    composer2.end(true);
                    // count is passed as the fixed cell count of the grid.
                    FixedCells cells = new FixedCells(count);
                    // Weight 1 gives the grid the column space left after the header and the
                    // button.
                    Modifier gridModifier = new WeightModifier(1.0f, true).then(base);
                    Placement placement = new Placement(12.0f, 12.0f, 12.0f, 12.0f);
                    SpacedArrangement spacing = Arrangement.spacedBy(12.0f);
                    SpacedArrangement spacing2 = Arrangement.spacedBy(12.0f);
                    // The non-short-circuit | makes every changed() call run, so each input is
                    // recorded on every pass. itemClick depends only on state, holder, textStyle
                    // and level.
                    boolean changed = composer2.changedInstance(state) | composer2.changed(holder) | composer2.changedInstance(textStyle) | composer2.changedInt(level);
                    Object itemClick = composer2.rememberedValue();
                    EmptyMarker empty = Composer.Companion.getEmpty();
                    // The click handler is rebuilt when an input changed or when nothing has been
                    // remembered yet.
                    if (changed || itemClick == empty) {
                        GridItemClick gridItemClick = new GridItemClick((byte) 4);
                        itemClick = gridItemClick;
                        gridItemClick.item = state;
                        gridItemClick.style = textStyle;
                        gridItemClick.level = level;
                        gridItemClick.colors = holder;
                        composer2.updateRememberedValue(itemClick);
                    }
                    ResourceUtil.lazyGrid(cells, gridModifier, null, placement, spacing2, spacing, null, false, null, (Placer) itemClick, composer2, 1772544, 916);
                    // The button is enabled only once holder holds a non-null Integer.
                    boolean hasSelection = ((Integer) holder.getValue()) != null;
                    Modifier buttonModifier = BoxComponents.paddingAll(base, 16.0f);
                    // confirm is rebuilt when holder or onClick changes.
                    boolean changed2 = composer2.changed(holder) | composer2.changed(onClick);
                    Object confirm = composer2.rememberedValue();
                    if (changed2 || confirm == empty) {
                        ValueForwarder valueForwarder = new ValueForwarder((byte) 3);
                        confirm = valueForwarder;
                        valueForwarder.callback = onClick;
                        valueForwarder.holder = holder;
                        composer2.updateRememberedValue(confirm);
                    }
                    ComposeAction onConfirm = (ComposeAction) confirm;
                    SelectionLabel selectionLabel = new SelectionLabel((byte) 4);
                    selectionLabel.holder = holder;
                    Lists.button(onConfirm, buttonModifier, hasSelection, null, null, null, null, CoroutineUtil.composableLambda(-887207182, selectionLabel, composer2), composer2, 805306416, 504);
                    // This closes the outer column opened first.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
