/*
 * Composable content for a BoxWithConstraints that shows a single choice among labels and picks
 * its layout from the available width. It gives each label an equal share of the max width minus
 * room for a control plus 8 dp, then measures each label in the given style. If any label is wider
 * than its share, it emits a column of selectable radio-button rows; otherwise it delegates to
 * ChoiceRow with a ChoiceContent. Both paths receive the labels, selectedIndex and onSelect.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabelListContent implements Function3 {
    public List labels;
    public TextMeasurer measurer;
    public TextStyle style;
    public int selectedIndex;
    public Function1 onSelect;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Composer composer = (Composer) p2;
        int flags = (Integer) p3;
        BoxWithConstraintsScope bn1 = (BoxWithConstraintsScope) p1;
        // If the change bits for the scope are unset, they are filled from the composer: 4 when it
        // changed, 2 otherwise.
        if ((flags & 6) == 0) {
            flags |= composer.changed(bn1) ? 4 : 2;
        }
        // When the composer reports nothing to redo, measuring and emitting are skipped entirely.
        if (!composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // The room per label is the control size plus 8 dp, converted to pixels at the current
        // density.
        int paddingPx = ComposeCalls.roundToPx(density, ComposeCalls.CONTROL_SIZE + 8.0f);
        // Example: a max width of 1000 px, 4 labels and 40 px of room give 250 − 40 = 210 px per
        // label. An empty labels list makes this integer division throw ArithmeticException.
        int cellWidth = ComposeCalls.maxWidth(bn1) / labels.size() - paddingPx;
        boolean anyLabelTooWide = false;
        Iterator it = labels.iterator();
        // The search stops at the first label wider than its share, since one such label is enough
        // to choose the stacked layout.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int labelWidth = ComposeCalls.measuredWidth(measurer, (String) it.next(), style);
            if (labelWidth > cellWidth) {
                anyLabelTooWide = true;
                break;
            }
        }
        if (anyLabelTooWide) {
            // Labels too wide for one row: stack them as radio-button rows.
            composer.startReplaceGroup(-508409836);
            SemanticsConfig semanticsBlock = new SemanticsConfig((byte) 3);
            Modifier.Companion modifier3 = Modifier.Companion;
            Modifier columnModifier = SemanticsModifierKt.semantics(modifier3, false, semanticsBlock);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // A new layout node is created while inserting; otherwise the existing node is reused.
            // The node then gets its measure policy, locals, key hash and modifier. Each
            // startReusableNode is matched by an endNode.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(setPolicy, composer, columnPolicy);
            ComposeSupport.set(setLocals, composer, locals);
            NodeKeys.setKeyHash(keyHash, composer, setKeyHash, composer);
            ComposeSupport.set(setModifier, composer, materialized);
            composer.startReplaceGroup(1973380837);
            Iterator labelIterator = labels.iterator();
            int index = 0;
            while (labelIterator.hasNext()) {
                Object next = labelIterator.next();
                int nextIndex = index + 1;
                // An index that overflows int turns negative; throwIndexOverflow reports it before
                // the label is used.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String label = (String) next;
                Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                boolean selected = index == selectedIndex;
                int role = 3;
                // The click callback is rebuilt only when onSelect or this row's index changed, or
                // on first composition. It captures onSelect and the index.
                boolean changed = composer.changed(onSelect) | composer.changed(index);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    IndexedCallback callback = new IndexedCallback((byte) 1);
                    rememberedValue = callback;
                    callback.action = onSelect;
                    callback.index = index;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue);
                }
                // Each row fills the width, is selectable with the remembered callback, and has a
                // 48 dp minimum height plus a small padding.
                Modifier rowModifier = ComposeCalls.padding(ComposeCalls.heightIn(ComposeCalls.selectable(fill, selected, role, (Function0) rememberedValue), 48.0f, 0.0f, 2), 0.0f, 4.0f, 1);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSupport.set(setPolicy, composer, rowPolicy);
                ComposeSupport.set(setLocals, composer, rowLocals);
                NodeKeys.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                ComposeSupport.set(setModifier, composer, rowMaterialized);
                // The radio gets no click handler, so selection is handled by the selectable row
                // and the radio only mirrors index == selectedIndex.
                RadioButtonKt.RadioButton(index == selectedIndex, null, null, false, null, null, composer, 48, 60);
                SpacerKt.Spacer(ComposeCalls.width(modifier3, 12.0f), composer, 6);
                ComposeCalls.Text(label, composer, 0);
                composer.endNode();
                index = nextIndex;
            }
            // Groups close in reverse order: the loop's replace group, then the column node, then
            // the outer replace group.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-508931504);
        Modifier container = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        // ChoiceContent carries the labels, selection and onSelect into a remembered composable
        // lambda. The fence orders these field writes before the lambda is remembered.
        ChoiceContent content = new ChoiceContent((byte) 1);
        content.labels = labels;
        content.selected = selectedIndex;
        content.onSelect = onSelect;
        VarHandle.storeStoreFence();
        ComposeCalls.ChoiceRow(container, 0.0f, (Function3) ComposableLambdaKt.rememberComposableLambda(-336131515, true, content, composer, 54), composer, 390);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
