/*
 * Builds a composable body for a Row-like scope that lays out a column. While the page count is
 * positive, the column holds a navigation indicator driven by a remembered PageActionHandler and a
 * label built from the two state values. Otherwise it holds a placeholder indicator. The handler
 * keeps references to the same state objects, so both it and the label follow later writes to
 * them. Kind 1 is the only kind that composes; every other kind throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;

/**
 * Behaviour depends on kind: kind 1 (UiHelpers.FileViewer's running export) composes a progress
 * bar over its "done / all" label; the other kinds wait in PageCountContent.rest.java. Both state
 * fields must be set before invoke runs.
 */
public final class PageCountContent implements Function2 {
    /**
     * A value of zero or below selects the placeholder branch.
     */
    public MutableIntState $pages;
    /**
     * Used as the first label argument exactly as stored, with no offset or clamp.
     */
    public MutableIntState $currentPage;
    public final byte kind;

    public PageCountContent(byte b) {
        kind = b;
    }

    @Override
    public final Object invoke(Object $this$Row, Object p1) {
        byte kind = this.kind;
        // This sentinel marks unfilled remember slots and is compared by identity below.
        Object empty = Composer.Companion.getEmpty();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        Modifier companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1:
                {
                    MutableIntState mutableIntStateImpl = this.$pages;
                    MutableIntState mutableIntStateImpl2 = this.$currentPage;
                    Composer $composer2 = (Composer) $this$Row;
                    int $changed = (Integer) p1;
                    // When shouldExecute declines, given the low two bits of $changed and its
                    // lowest bit, skipToGroupEnd keeps the earlier output.
                    if ($composer2.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        // The measure policy comes from ColumnLayouts with 8-unit spacing between
                        // children and TextKeys.start alignment.
                        MeasurePolicy imageResult = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(8.0F), TextKeys.start, $composer2, 6);
                        int uniqueKey = $composer2.getCompoundKeyHash();
                        CompositionLocalMap panelRef = $composer2.getCurrentCompositionLocalMap();
                        Modifier stamped = ResourceUtil.materialize($composer2, companion);
                        $composer2.startReusableNode();
                        // A node is created only while inserting; otherwise the existing one is
                        // reused. The four Updaters.set calls then apply to whichever node is
                        // current.
                        if ($composer2.getInserting()) {
                            $composer2.createNode(constructor);
                        } else {
                            $composer2.useNode();
                        }
                        Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2, imageResult);
                        Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2, panelRef);
                        Integer hash = uniqueKey;
                        Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer2, hash);
                        Updaters.set(ComposeUiNode.Companion.getSetModifier(), $composer2, stamped);
                        // The two branches use different replaceable-group keys, so their slots
                        // never mix when the count crosses zero.
                        if (mutableIntStateImpl.getIntValue() > 0) {
                            $composer2.startReplaceableGroup(780843065);
                            Object it$iv = $composer2.rememberedValue();
                            // The handler is created once per slot, bound to both state objects,
                            // and returned unchanged on later recompositions.
                            if (it$iv == empty) {
                                PageActionHandler previousClick = new PageActionHandler((byte) 1);
                                it$iv = previousClick;
                                previousClick.currentPage = mutableIntStateImpl2;
                                previousClick.pages = mutableIntStateImpl;
                                VarHandle.storeStoreFence();
                                $composer2.updateRememberedValue(it$iv);
                            }
                            Function0 previousClick2 = (Function0) it$iv;
                            Modifier defaultModifier = SizeModifiers.fillWidth;
                            Object it$iv2 = $composer2.rememberedValue();
                            // Same remember pattern: the IndicatorAction kind 27 callback is
                            // created once and reused.
                            if (it$iv2 == empty) {
                                it$iv2 = new IndicatorAction((byte) 27);
                                $composer2.updateRememberedValue(it$iv2);
                            }
                            ProgressIndicators.showIndicator(previousClick2, defaultModifier, 0L, 0L, 0, 0.0F, (Function1) it$iv2, $composer2, 1572918);
                            // Argument order is current page, then page count. With 3 and 10, the
                            // resource is formatted with 3 first and 10 second.
                            Object[] objArr = new Object[]{mutableIntStateImpl2.getIntValue(), mutableIntStateImpl.getIntValue()};
                            String numberOfPagesFormatted = StringResources_androidKt.stringResource(2131362218, objArr, $composer2, 0);
                            TextOps.text(numberOfPagesFormatted, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 262142);
                            $composer2.endReplaceableGroup();
                        } else {
                            $composer2.startReplaceableGroup(781102194);
                            ProgressIndicators.placeholder(SizeModifiers.fillWidth, 0L, 0L, 0, 0.0F, $composer2, 6);
                            $composer2.endReplaceableGroup();
                        }
                        // Pairs with startReusableNode on every executed path; the replaceable
                        // group above is already closed.
                        $composer2.endNode();
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // Kinds 0, 2, 3 and the default wait in PageCountContent.rest.java (nothing constructs them).
                throw new IllegalStateException("PageCountContent kind " + kind);
        }
    }
}
