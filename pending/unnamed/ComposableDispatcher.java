/*
 * Serves as one shared restart lambda for five composables. The constructor fixes $$id, the caller
 * fills flag, changed and arg1 to arg5, and invoke forwards them with the given Composer to the
 * composable matching $$id. Ids 0 to 3 each have their own case, and any other id runs the
 * StatusKt.display case. The Int argument is unboxed but not used: each case instead passes the
 * stored changed value, with bit 0 set, through ComposeKeyFactory.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
/**
 * Calls one of five composables, chosen by $$id, with the captured arguments. Each case casts the
 * arg fields to fixed types, so the fields must be filled to match.
 */
public final class ComposableDispatcher implements Function2 {
    /**
     * Boolean argument whose position differs per case: fourth for case 0, first for case 1,
     * second for case 2, and third for case 3 and the default case.
     */
    public boolean flag;
    /**
     * Change flags saved from the original call. Each case ORs in 1 before forwarding, so a stored
     * 6 is forwarded as updateChangedFlags(7).
     */
    public int changed;
    /**
     * Untyped arguments. Because each case casts them only inside invoke, a wrong type raises
     * ClassCastException when the lambda runs, not when the field is set.
     */
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    /**
     * Final, so a given dispatcher always runs the same case.
     */
    public final byte $$id;

    public ComposableDispatcher(byte b) {
        this.$$id = b;
    }

    @Override
    public final Object invoke(Object $this$EnableHwA, Object p1) {
        // Byte values outside 0 to 3, negatives included, fall through to the default case.
        switch (this.$$id) {
            case 0: {
                // Case 0 passes arg1 to arg3, then flag, then arg4 and arg5.
                PanelState panelState = (PanelState) this.arg1;
                DataSource dataSource = (DataSource) this.arg2;
                TaskScope taskScope = (TaskScope) this.arg3;
                boolean z = this.flag;
                MutableState mutableState = (MutableState) this.arg4;
                ComposableLambdaImpl colorScheme2 = (ComposableLambdaImpl) this.arg5;
                int i = this.changed;
                Composer composer = (Composer) $this$EnableHwA;
                ((Number) p1).intValue();
                // Bit 0 is always set in the forwarded flags; shouldExecute receives that bit as
                // its first argument.
                ResourceUtil.loadPanel(panelState, dataSource, taskScope, z, mutableState, colorScheme2, composer, ComposeKeyFactory.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean z2 = this.flag;
                // Case 1 passes flag first, then arg1 to arg5 in order.
                ViewItem viewItem = (ViewItem) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                ModelQuery modelQuery = (ModelQuery) this.arg3;
                ScopedValue scopedValue = (ScopedValue) this.arg4;
                ScopedValue scopedValue2 = (ScopedValue) this.arg5;
                int i2 = this.changed;
                Composer composer2 = (Composer) $this$EnableHwA;
                ((Number) p1).intValue();
                ComposeHelpers.render(z2, viewItem, modifier, modelQuery, scopedValue, scopedValue2, composer2, ComposeKeyFactory.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // Case 2 passes arg1, then flag, then arg2 to arg5.
                String str = (String) this.arg1;
                boolean z3 = this.flag;
                TextEntryValue textEntryValue = (TextEntryValue) this.arg2;
                Modifier modifier2 = (Modifier) this.arg3;
                Function3 composableFunction3 = (Function3) this.arg4;
                Function0 action = (Function0) this.arg5;
                int i3 = this.changed;
                Composer composer3 = (Composer) $this$EnableHwA;
                ((Number) p1).intValue();
                DialogKt.show(str, z3, textEntryValue, modifier2, composableFunction3, action, composer3, ComposeKeyFactory.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3 passes arg1 and arg2, then flag, then arg3 to arg5.
                Modifier modifier3 = (Modifier) this.arg1;
                Function0 onClick = (Function0) this.arg2;
                boolean z4 = this.flag;
                ViewportConfig viewportConfig = (ViewportConfig) this.arg3;
                IndicationSpec indication = (IndicationSpec) this.arg4;
                Function2 content = (Function2) this.arg5;
                int i4 = this.changed;
                Composer composer4 = (Composer) $this$EnableHwA;
                ((Number) p1).intValue();
                FieldComponents.clickableContainer(modifier3, onClick, z4, viewportConfig, indication, content, composer4, ComposeKeyFactory.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
            }
            default: {
                // The default case passes arg1 and arg2, then flag, then arg3.
                Modifier modifier4 = (Modifier) this.arg1;
                WindowSpec windowSpec = (WindowSpec) this.arg2;
                boolean z5 = this.flag;
                PanelRef panelRef = (PanelRef) this.arg3;
                // arg5 is passed fifth and arg4 sixth, so the fields must be filled in that
                // crossed order.
                ComposableLambdaImpl colorScheme22 = (ComposableLambdaImpl) this.arg5;
                ComposableLambdaImpl colorScheme23 = (ComposableLambdaImpl) this.arg4;
                int i5 = this.changed;
                Composer composer5 = (Composer) $this$EnableHwA;
                ((Number) p1).intValue();
                StatusKt.display(modifier4, windowSpec, z5, panelRef, colorScheme22, colorScheme23, composer5, ComposeKeyFactory.updateChangedFlags(i5 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
