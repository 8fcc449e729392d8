/*
 * Compose content lambda for a results column, receiving the ColumnScope, the Composer and change
 * flags. It emits one column node with a header, either a selection bar or a result count, then an
 * empty-results title or a filter section, then a lazy list. Callbacks and the list body are kept
 * in remembered slots. The order of rememberedValue calls and the balanced start and end of groups
 * and nodes must stay as is.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import fr.drarotor.offlinemaptiles.R;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ResultsListContent implements Function3 {
    public boolean expanded;
    public Set keys;
    public List items;
    public List filteredItems;
    public List selectedItems;
    public Function1 onSelect;
    public SymbolRenderer state;
    public ChannelHolder shape;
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
        ChannelHolder shape = this.shape;
        Function1 onDismiss = this.onDismiss;
        Function1 onQueryChange = this.onQueryChange;
        MutableState query = this.query;
        MutableState selection = this.selection;
        MutableState uiState = this.uiState;
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        scope.getClass();
        // When the flags show no parameter may have changed, shouldExecute can return false and
        // the whole group is skipped with skipToGroupEnd.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier uniformRatioModifier = Modifier.Companion;
            // Weight 1 with fill false gives this column a share of the parent column's leftover
            // space.
            Modifier scaled = scope.weight(uniformRatioModifier, 1.0F, false);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), LayoutAlign.startAlign, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier resolved = SharedUtils.materializeModifier(composer, scaled);
            // Starts a layout node, creating it on first insert and reusing it otherwise, then
            // applies measure policy, locals, key hash and modifier in that order. endNode below
            // must close it.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            RuntimeOps.applyUpdate(LayoutAlign.setMeasurePolicy, composer, measurePolicy);
            RuntimeOps.applyUpdate(LayoutAlign.setLocalMap, composer, locals);
            Integer hash = keyHash;
            RuntimeOps.applyUpdate(LayoutAlign.setKeyHash, composer, hash);
            RuntimeOps.syncKeyHash(composer);
            RuntimeOps.applyUpdate(LayoutAlign.setModifier, composer, resolved);
            Object empty = ComposerSentinels.EMPTY;
            // Each branch opens a replace group with its own key, so Compose keeps the two
            // branches' slots apart when expanded flips.
            if (expanded) {
                composer.startReplaceGroup(-729224334);
                int size = keys.size();
                Object resetAction = composer.rememberedValue();
                // Built once and kept while the composition lasts, from the query state through
                // AnnotationListParts.clearAction.
                if (resetAction == empty) {
                    resetAction = AnnotationListParts.clearAction(query);
                    composer.updateRememberedValue(resetAction);
                }
                Function0 onReset = (Function0) resetAction;
                boolean keysChanged = composer.changed(keys);
                Object selectAction = composer.rememberedValue();
                // Rebuilt whenever keys changes so the action holds the current key set together
                // with the selection state.
                if (keysChanged || selectAction == empty) {
                    TaskDispatcher taskDispatcher = new TaskDispatcher((byte) 6);
                    selectAction = taskDispatcher;
                    taskDispatcher.primary = keys;
                    taskDispatcher.secondary = selection;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectAction);
                }
                // The bar shows keys.size() as its count.
                AnnotationHelpers.SelectionBar(size, onReset, (Function0) selectAction, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-729083408);
                AnnotationFilter filter = (AnnotationFilter) uiState.getValue();
                String formattedString;
                // No text, no type filters and today off select the single-count string. Any
                // active filter selects the string with the total and filtered counts.
                if (StringsKt.isBlank(filter.query) && ((Collection) filter.types).isEmpty() && !filter.today) {
                    composer.startReplaceGroup(1777601810);
                    formattedString = ComposeUtils3.getFormattedString(R.string.gallery_results_after_filters, new Object[]{filteredItems.size()}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1777598247);
                    formattedString = ComposeUtils3.getFormattedString(R.string.gallery_results_count, new Object[]{items.size(), filteredItems.size()}, composer);
                    composer.endReplaceGroup();
                }
                // Padded by 24 and 12 and styled with the theme's bodyMedium typography.
                TextOps.text(formattedString, BoxComponents.padding(uniformRatioModifier, 24.0f, 12.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        CoroutineUtil.typography(composer).getBodyMedium(), composer, 48, 0, 131068);
                composer.endReplaceGroup();
            }

            if (filteredItems.isEmpty()) {
                composer.startReplaceGroup(-728640232);
                MapScreenKt.ScreenTitle(ComposeUtils3.getStringRes(R.string.gallery_results_empty, composer), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-728538428);
                AnnotationFilter annotationFilter = (AnnotationFilter) uiState.getValue();
                Object filterAction = composer.rememberedValue();
                if (filterAction == empty) {
                    // The setter for uiState is remembered once, since the state object it wraps
                    // stays the same.
                    filterAction = new StateSetters(uiState, (byte) 4);
                    composer.updateRememberedValue(filterAction);
                }
                Function1 onFilterChange = (Function1) filterAction;
                MapScreenKt.DetailsSection(annotationFilter, onFilterChange, selectedItems, onSelect, composer, 56);
                // Both inner branches open a group with distinct keys, and the single
                // endReplaceGroup after them closes whichever one was opened.
                if (items.isEmpty()) {
                    composer.startReplaceGroup(1777622155);
                    MapScreenKt.ScreenTitle(ComposeUtils3.getStringRes(R.string.gallery_results_title, composer), composer, 0);
                } else {
                    composer.startReplaceGroup(-728232303);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }

            // Uses | rather than || so every changed call runs on each pass and keeps the
            // composer's recorded values in step.
            boolean changed = composer.changed(items) | composer.changed(expanded) | composer.changedInstance(onSelect)
                    | composer.changed(state) | composer.changed(shape.ordinal()) | composer.changed(keys)
                    | composer.changedInstance(onDismiss) | composer.changedInstance(onQueryChange);
            Object content = composer.rememberedValue();
            // A new body captures the current items, flags, callbacks and states. It replaces the
            // remembered one when any checked input differs, and it is created on first
            // composition.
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
            // The remembered body is the content of the lazy list, so it sets the list's rows.
            AnnotationListParts.lazyList((Function1) content, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
