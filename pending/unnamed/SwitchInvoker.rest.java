/*
 * Adapts one composable call to a two-argument function: invoke casts the stored fields to the
 * parameters of ColorSwatchRow and calls it with the composer it receives, then returns Unit.
 * Every field must be set before invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * kind picks the body: 0 calls settingsCard and any other value calls ColorSwatchRow. payload,
 * second and third change type with kind, so a mismatch throws ClassCastException.
 */
public final class SwitchInvoker implements Function2 {
    /**
     * kind is fixed at construction, but the switch below has only a default branch, so every kind
     * reaches the same body.
     */
    public final byte kind;
    public int number;
    public Serializable payload;
    public boolean flag;
    public Object second;
    public Function1 lambda;
    public Object third;

    public SwitchInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Object result;
        switch (kind) {
            default:
            {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                ArrayList items = (ArrayList) this.payload;
                result = this.number;
                boolean expanded = this.flag;
                Function1 onToggle = this.lambda;
                ValueCallback selected = (ValueCallback) this.second;
                Modifier modifier = (Modifier) this.third;
                // The fixed constant 24577 goes through updateChangedFlags in place of the
                // caller's flags.
                int pLeft = RecomposeScopeImplKt.updateChangedFlags(24577);
                LayoutUtils.ColorSwatchRow(items, (int) result, expanded, onToggle, selected, modifier, composer2, pLeft);
                break;
            }
        }
        // result held number only to pass it on; the returned value is always Unit.
        result = Unit.INSTANCE;
        return result;
    }
}
