package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Column content with a count or header row, then either an empty message or the filter details,
 * then the lazily built result list.
 */
public final class ResultsListContent implements Function3 {
    public boolean expanded;
    public Set keys;
    public List items;
    public List filteredItems;
    public List selectedItems;
    public Function1 onSelect;
    public SymbolRenderer state;
    public AlignmentEnum shape;
    public Function1 onDismiss;
    public Function1 onQueryChange;
    public MutableState query;
    public MutableState selection;
    public MutableState uiState;

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        boolean expanded = this.expanded;
        Set keys = this.keys;
        List items = this.items;
        List filteredItems = this.filteredItems;
        List selectedItems = this.selectedItems;
        Function1 onSelect = this.onSelect;
        SymbolRenderer state = this.state;
        AlignmentEnum shape = this.shape;
        Function1 onDismiss = this.onDismiss;
        Function1 onQueryChange = this.onQueryChange;
        MutableState query = this.query;
        MutableState selection = this.selection;
        MutableState uiState = this.uiState;
        ColumnContentScope scope = (ColumnContentScope) o;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        scope.getClass();
        // The second argument is false only when, of the 0x11 bits, exactly 16 is set. If
        // shouldRender returns false, the whole group is skipped.
        if (composer.shouldRender(intValue & 1, (intValue & 0x11) != 16)) {
            UniformRatioModifier uniformRatioModifier = UniformRatioModifier.INSTANCE;
            Modifier scaled = ComposeUtils2.withScale(uniformRatioModifier);
            ImageResult measurePolicy = ImageFactory.create(Arrangement.top, TextKeys.start, composer, 0);
            int keyHash = Long.hashCode(composer.keyHash);
            CompositionLocals locals = composer.getCurrentCompositionLocalMap();
            Modifier resolved = ResourceUtil.resolveModifier(composer, scaled);
            FontWeightAdjustmentElement.companion.getClass();
            // A node is created while inserting and reused otherwise. Its measure policy, locals,
            // key hash and modifier are then set in this order.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposerEffects.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(TextKeys.setMeasurePolicy, composer, measurePolicy);
            ComposeSetter.set(TextKeys.setLocals, composer, locals);
            Integer hash = keyHash;
            ComposeSetter.set(TextKeys.setKeyHash, composer, hash);
            ComposeSetter.updateKeyHash(composer);
            ComposeSetter.set(TextKeys.setModifier, composer, resolved);
            Object empty = ComposerSentinels.EMPTY;
            if (expanded) {
                // Each branch opens its own group with a distinct key and closes it before
                // leaving, which keeps the group structure balanced.
                composer.startGroup(-729224334);
                int size = keys.size();
                // rememberedValue returns EMPTY the first time. The reset action is then built
                // once, bound to query, and reused afterwards.
                Object resetAction = composer.rememberedValue();
                if (resetAction == empty) {
                    StateAction action = new StateAction((byte) 1);
                    resetAction = action;
                    action.state = query;
                    // The fence orders the field writes before the action is stored and shared.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(resetAction);
                }
                Function0 onReset = (Function0) resetAction;
                boolean keysChanged = composer.changed(keys);
                Object selectAction = composer.rememberedValue();
                // The select action is rebuilt whenever keys changes, so it never holds a previous
                // set.
                if (keysChanged || selectAction == empty) {
                    TaskDispatcher taskDispatcher = new TaskDispatcher((byte) 6);
                    selectAction = taskDispatcher;
                    taskDispatcher.primary = keys;
                    taskDispatcher.secondary = selection;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectAction);
                }
                MapScreenKt.CountLabel(size, onReset, (Function0) selectAction, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startGroup(-729083408);
                AnnotationFilter filter = (AnnotationFilter) uiState.getValue();
                String formattedString;
                // A blank query with no categories and no extra filter uses the filtered count
                // alone. Otherwise the string shows both totals.
                if (StringChecks.isBlank(filter.query) && ((Collection) filter.categories).isEmpty() && !filter.hasExtraFilter) {
                    composer.startGroup(1777601810);
                    formattedString = ComposeUtils3.getFormattedString(R.string.gallery_results_after_filters, new Object[]{filteredItems.size()}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startGroup(1777598247);
                    formattedString = ComposeUtils3.getFormattedString(R.string.gallery_results_count, new Object[]{items.size(), filteredItems.size()}, composer);
                    composer.endReplaceGroup();
                }
                TextComponents.Label(formattedString, BoxComponents.padding(uniformRatioModifier, 24.0f, 12.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypographySet) composer.readLocal(TypographyLocals.LOCAL)).bodyStyle, composer, 48, 0, 131068);
                composer.endReplaceGroup();
            }

            // The message and details branches each sit in their own keyed group.
            if (filteredItems.isEmpty()) {
                composer.startGroup(-728640232);
                MapScreenKt.ScreenTitle(ComposeUtils3.getStringRes(R.string.gallery_results_empty, composer), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startGroup(-728538428);
                AnnotationFilter annotationFilter = (AnnotationFilter) uiState.getValue();
                Object filterAction = composer.rememberedValue();
                if (filterAction == empty) {
                    StateSetterAction setter = new StateSetterAction((byte) 4);
                    filterAction = setter;
                    setter.state = uiState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(filterAction);
                }
                Function1 onFilterChange = (Function1) filterAction;
                Charset2 filterDefault = AnnotationFilter.DEFAULT;
                MapScreenKt.DetailsSection(annotationFilter, onFilterChange, selectedItems, onSelect, composer, 56);
                // Both branches open a group, and the shared endGroup below closes whichever one
                // was opened.
                if (items.isEmpty()) {
                    composer.startGroup(1777622155);
                    MapScreenKt.ScreenTitle(ComposeUtils3.getStringRes(R.string.gallery_results_title, composer), composer, 0);
                } else {
                    composer.startGroup(-728232303);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }

            // Non-short-circuit | runs every changed call each time, so the sequence of calls
            // stays the same across recompositions.
            boolean changed = composer.changed(items) | composer.changedFlag(expanded) | composer.changedInstance(onSelect)
                    | composer.changed(state) | composer.changed(shape.ordinal()) | composer.changed(keys)
                    | composer.changedInstance(onDismiss) | composer.changedInstance(onQueryChange);
            Object content = composer.rememberedValue();
            // The list body is rebuilt only when an input above changed or nothing was remembered
            // yet.
            if (changed || content == empty) {
                ResultsListBody body = new ResultsListBody();
                content = body;
                body.items = items;
                body.expanded = expanded;
                body.selection = selection;
                body.onSelect = onSelect;
                body.state = state;
                body.shape = shape;
                body.keys = keys;
                body.onDismiss = onDismiss;
                body.onQueryChange = onQueryChange;
                body.query = query;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(content);
            }
            DeferredFactory.lazyList(null, null, null, null, null, null, false, null, (Function1) content, composer, 0, 511);
            // Closes the node opened by startNode. The inner groups close with false.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
