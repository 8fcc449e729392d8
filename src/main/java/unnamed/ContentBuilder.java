/*
 * Composable content for choosing one entry of a picked document from a grid. Variant 0 copies
 * every field into a variant 1 builder and hands it to PdfPageParts.fullSurface. Variant 1 emits a
 * column with a header row (title, document name and page count, and a close button), a lazy grid
 * and a confirm button. The choice lives in selectedPage, which is shared by the grid's item
 * lambda, the confirm action and the button label.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBuilder implements Function2 {
    /**
     * Column count for GridCells.Fixed, which rejects zero or negative values.
     */
    public int count;
    public PickedDocument state;
    /**
     * Holds an Integer or null. While it is null the confirm button stays disabled.
     */
    public MutableState selectedPage;
    public PageRenderers renderers;
    public int level;
    public Function1 onClick;
    public Function0 content;
    /**
     * Fixed at construction. 0 wraps the content in a full surface; any other value renders the
     * layout directly.
     */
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
                // The changed flags in obj2 allow skipping only when their low two bits are
                // exactly 2. For example, 2 may skip, while 3 (bit 0 set) or 0 forces the body to
                // run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The copy carries all seven captured fields, so the nested variant renders
                    // the same data inside the surface.
                    ContentBuilder inner = new ContentBuilder((byte) 1);
                    inner.count = this.count;
                    inner.state = this.state;
                    inner.selectedPage = this.selectedPage;
                    inner.renderers = this.renderers;
                    inner.level = this.level;
                    inner.onClick = this.onClick;
                    inner.content = this.content;
                    PdfPageParts.fullSurface(ComposableLambdas.composableLambda(430290200, inner, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    final int count = this.count;
                    final PickedDocument state = this.state;
                    final MutableState holder = this.selectedPage;
                    final PageRenderers renderers = this.renderers;
                    final int level = this.level;
                    final Function1 onClick = this.onClick;
                    final Function0 content = this.content;
                    // The outer column fills the available space and is padded first by the system
                    // bars, then by the IME insets.
                    Modifier columnModifier = WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.systemBarsPadding(ModifierUtil.fillSize));
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnOps.policy(top, start, composer2, 0);
                    int keyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, columnModifier);
                    // Each of the three nodes (outer column, header row, title column) follows the
                    // same order. It reads the key hash and locals, materializes the modifier,
                    // starts the node, creates or reuses it, and then sets policy, locals, key
                    // hash and modifier. Each start is closed by an endNode further down, and the
                    // starts and ends must stay balanced.
                    composer2.startReusableNode();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // getInserting is true when this group is being newly inserted, so a node is
                    // built with the ComposeUiNode constructor. Otherwise the existing node is
                    // reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasurePolicy = LayoutConstants.SET_POLICY;
                    NodeUpdater.update(setMeasurePolicy, composer2, columnPolicy);
                    Function2 setLocals = LayoutConstants.SET_LOCALS;
                    NodeUpdater.update(setLocals, composer2, locals);
                    Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
                    NodeUpdater.update(setKeyHash, composer2, Integer.valueOf(keyHash));
                    NodeUpdater.reconcile(composer2);
                    Function2 setModifier = LayoutConstants.SET_MODIFIER;
                    NodeUpdater.update(setModifier, composer2, materialized);
                    Modifier base = Modifier.Companion;
                    Modifier rowModifier = BoxComponents.paddingEach(base, 20.0f, 8.0f, 4.0f, 0.0f, 8);
                    Alignment.Vertical centerVertically = TextKeys.CENTER_VERTICALLY;
                    MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
                    int rowKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.update(setMeasurePolicy, composer2, rowPolicy);
                    NodeUpdater.update(setLocals, composer2, rowLocals);
                    NodeUpdater.update(setKeyHash, composer2, rowKeyHash);
                    NodeUpdater.reconcile(composer2);
                    NodeUpdater.update(setModifier, composer2, rowMaterialized);
                    // Weight 1 with fill gives the title column all the row width left after the
                    // close button.
                    Modifier weight = RowScopeInstance.INSTANCE.weight(base, 1.0f, true);
                    MeasurePolicy innerColumnPolicy = ColumnOps.policy(top, start, composer2, 0);
                    int innerKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap innerLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer2, weight);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.update(setMeasurePolicy, composer2, innerColumnPolicy);
                    NodeUpdater.update(setLocals, composer2, innerLocals);
                    NodeUpdater.update(setKeyHash, composer2, innerKeyHash);
                    NodeUpdater.reconcile(composer2);
                    NodeUpdater.update(setModifier, composer2, innerMaterialized);
                    // Title and subtitle come from string resources. The subtitle is formatted
                    // with the document name, or an empty string when the name is null, and with
                    // state.pageCount.
                    String title = ComposeUtils3.stringResource(2131362122, composer2);
                    TextOps.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, CoroutineUtil.typography(composer2).getTitleMedium(), composer2, 0, 0, 131070);
                    String name = state.name;
                    String subtitle = ComposeUtils3.stringResource(2131362121, new Object[]{name == null ? "" : name, state.pageCount}, composer2);
                    TextStyle bodyStyle = CoroutineUtil.typography(composer2).getBodySmall();
                    TextOps.text(subtitle, null, ComposeCommon.colors(composer2).mutedTone, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer2, 0, 0, 131066);
                    // Closes the title column, so the close button that follows sits beside it in
                    // the row.
                    composer2.endNode();
                    PdfPageParts.closeButton(content, composer2, 0);
                    // Closes the header row; the grid and button below are children of the outer
                    // column.
                    composer2.endNode();
                    GridCells.Fixed cells = new GridCells.Fixed(count);
                    // Weight 1 with fill lets the grid take the column height left after the
                    // header and the button.
                    Modifier gridModifier = ColumnScopeInstance.INSTANCE.weight(base, 1.0f, true);
                    androidx.compose.foundation.layout.PaddingValues placement = PdfPageParts.gridPadding();
                    Arrangement.HorizontalOrVertical spacing = LayoutDefaults.spacedBy(12.0f);
                    Arrangement.HorizontalOrVertical spacing2 = LayoutDefaults.spacedBy(12.0f);
                    // Uses | rather than || so every changed call runs, and each input's recorded
                    // value is updated on every pass.
                    boolean changed = composer2.changedInstance(state) | composer2.changed(holder) | composer2.changedInstance(renderers) | composer2.changed(level);
                    // rememberedValue reads slots in call order, so this remember block and the
                    // one for the confirm action must keep their order and count across
                    // recompositions.
                    Object itemClick = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The item lambda is rebuilt only when one of its four inputs changed or
                    // nothing has been remembered yet (the empty sentinel). Otherwise the
                    // remembered GridItemClick is reused.
                    if (changed || itemClick == empty) {
                        GridItemClick gridItemClick = new GridItemClick((byte) 4);
                        itemClick = gridItemClick;
                        gridItemClick.item = state;
                        gridItemClick.renderers = renderers;
                        gridItemClick.level = level;
                        gridItemClick.selectedPage = holder;
                        composer2.updateRememberedValue(itemClick);
                    }
                    ModifierOps.lazyGrid(cells, gridModifier, GridOps.rememberState(composer2), placement, spacing2, spacing, null, true, null, (Function1) itemClick, composer2, 1772544, 912);
                    // Reading the state here also subscribes this body, so the button's enabled
                    // state updates when the selection changes.
                    boolean hasSelection = ((Integer) holder.getValue()) != null;
                    Modifier buttonModifier = LayoutKit.padding(base, 16.0f);
                    // The confirm action captures only selectedPage and onClick, so those two are
                    // its only keys.
                    boolean changed2 = composer2.changed(holder) | composer2.changed(onClick);
                    Object confirm = composer2.rememberedValue();
                    if (changed2 || confirm == empty) {
                        ValueForwarder valueForwarder = new ValueForwarder((byte) 3);
                        confirm = valueForwarder;
                        valueForwarder.callback = onClick;
                        valueForwarder.state = holder;
                        composer2.updateRememberedValue(confirm);
                    }
                    Function0 onConfirm = (Function0) confirm;
                    // A new SelectionLabel is made on every run and reads the same holder for the
                    // button's content.
                    SelectionLabel selectionLabel = new SelectionLabel((byte) 4);
                    selectionLabel.holder = holder;
                    ButtonKt.Button(onConfirm, buttonModifier, hasSelection, null, null, null, null, null, null, ComposableLambdas.composableLambda(-887207182, selectionLabel, composer2), composer2, 805306416, 504);
                    // Closes the outer column opened at the start of this variant.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
