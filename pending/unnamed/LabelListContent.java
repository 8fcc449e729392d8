package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public final class LabelListContent implements PointListener {
    public List labels;
    public TextLayouter measurer;
    public TextStyling style;
    public int selectedIndex;
    public Sink onSelect;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        NodeSetter setModifier = UiDefaults.SET_MODIFIER;
        NodeSetter setKeyHash = UiDefaults.SET_KEY_HASH;
        NodeSetter setLocals = UiDefaults.SET_LOCALS;
        NodeSetter setPolicy = UiDefaults.SET_POLICY;
        Composer composer = (Composer) p2;
        int flags = (Integer) p3;
        ConstraintScope bn1 = (ConstraintScope) p1;
        if ((flags & 6) == 0) {
            flags |= composer.changed(bn1) ? 4 : 2;
        }
        if (!composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        PixelScale density = (PixelScale) composer.consume(Locals.DENSITY);
        int paddingPx = density.roundToPx(Dimens.CONTROL_SIZE + 8.0f);
        // The width is shared evenly among the labels, less the padding. 900 px over 3 labels with
        // 60 px padding gives 240. An empty list makes the division throw.
        int cellWidth = ConstraintMath.maxWidth(bn1.constraints) / labels.size() - paddingPx;
        boolean anyLabelTooWide = false;
        Iterator it = labels.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // The high 32 bits of the measured size are the width. One label that is too wide
            // stops the scan.
            int labelWidth = (int) (TextLayouter.measure(measurer, (String) it.next(), style, 996).size >> 32);
            if (labelWidth > cellWidth) {
                anyLabelTooWide = true;
                break;
            }
        }
        // Otherwise the labels go in a single ChoiceRow below.
        if (anyLabelTooWide) {
            // Labels too wide for one row: stack them as radio-button rows.
            composer.startReplaceGroup(-508409836);
            SemanticsConfig semanticsBlock = new SemanticsConfig((byte) 3);
            ModifierRoot modifier3 = ModifierRoot.INSTANCE;
            UiModifier columnModifier = SemanticsModifiers.semantics(modifier3, false, semanticsBlock);
            ColumnPolicy columnPolicy = ColumnLayout.policy(Arrangements.TOP, UiDefaults.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = UiNode.CONSTRUCTOR;
            // Creates the node on first composition and reuses the existing one after that.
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
                // index goes negative only after wrapping past Integer.MAX_VALUE items.
                if (index < 0) {
                    Support.throwIndexOverflow();
                    throw null;
                }
                String label = (String) next;
                FillModifier fill = SizeModifiers.FILL_WIDTH;
                boolean selected = index == selectedIndex;
                SemanticRole role = SemanticRole.of(3);
                // The callback is rebuilt when onSelect or this row's index changes, so each row
                // selects its own index.
                boolean changed = composer.changed(onSelect) | composer.changedInt(index);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composables.EMPTY) {
                    IndexedCallback callback = new IndexedCallback((byte) 1);
                    rememberedValue = callback;
                    callback.action = onSelect;
                    callback.index = index;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue);
                }
                // Rows are at least 48dp tall with 4dp vertical padding.
                UiModifier rowModifier = Extensions.padding(SizeModifiers.heightIn(ModifierOps.selectable(fill, selected, role, (ActivityAction) rememberedValue), 48.0f, 0.0f, 2), 0.0f, 4.0f, 1);
                VerticalAlignment centerVertically = UiDefaults.CENTER_VERTICALLY;
                RowPolicy rowPolicy = RowLayout.policy(Arrangements.START, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap rowLocals = composer.currentLocals();
                UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSupport.set(setPolicy, composer, rowPolicy);
                ComposeSupport.set(setLocals, composer, rowLocals);
                NodeKeys.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                ComposeSupport.set(setModifier, composer, rowMaterialized);
                RadioButtons.RadioButton(index == selectedIndex, null, false, null, composer, 48);
                Results.spacer(composer, SizeModifiers.width(modifier3, 12.0f));
                Texts.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.end(true);
                index = nextIndex;
            }
            composer.end(false);
            composer.end(true);
            composer.end(false);
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-508931504);
        FillModifier container = SizeModifiers.FILL_WIDTH;
        ChoiceContent content = new ChoiceContent((byte) 1);
        content.labels = labels;
        content.selected = selectedIndex;
        content.onSelect = onSelect;
        VarHandle.storeStoreFence();
        ComposeSupport.ChoiceRow(container, 0.0f, Support.composableLambda(-336131515, content, composer), composer, 390);
        composer.end(false);
        return Unit.INSTANCE;
    }
}
