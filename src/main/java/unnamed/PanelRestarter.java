/*
 * Replays one ColorPickerPanel call. A caller fills the public fields with that call's arguments,
 * and each later invoke passes them back to ColorPickerPanel in declaration order, with the
 * composer it receives. The fields must be set before the first invoke. They are only read, never
 * changed, so repeated invokes repeat the same call. Only the two flag words are altered on the
 * way, through RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/**
 * Holds the arguments of one ColorPickerPanel call so that the panel can be composed again with
 * the same values.
 */
public final class PanelRestarter implements Function2 {

    /**
     * These are the arguments in ColorPickerPanel's order, up to paddingStart, which is the last
     * one before the composer. None is checked here, so nulls go through exactly as set.
     */
    public String label;
    public boolean enabled;
    public Modifier modifier;
    public Function2 leadingIcon;
    public Function2 trailingIcon;
    public Function0 onClick;
    public String supportingText;
    public Integer iconRes;
    public androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public Function1 onValueChange;
    public Integer maxLines;
    public boolean checked;
    public androidx.compose.runtime.internal.ComposableLambdaImpl state;
    public androidx.compose.runtime.internal.ComposableLambdaImpl shape;
    public androidx.compose.runtime.internal.ComposableLambdaImpl border;
    public int paddingStart;
    /**
     * flags, width and height fill the three int parameters that follow the composer.
     */
    public int flags;
    public short width;
    public short height;

    /**
     * o is the composer. o2 must be a non-null Integer, and its value is otherwise unused.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        // Each field is copied into a local once, so the call below uses the values held when
        // invoke starts.
        String label = this.label;
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        Function2 leadingIcon = this.leadingIcon;
        Function2 trailingIcon = this.trailingIcon;
        Function0 onClick = this.onClick;
        String supportingText = this.supportingText;
        Integer iconRes = this.iconRes;
        androidx.compose.runtime.internal.ComposableLambdaImpl colors = this.colors;
        Function1 onValueChange = this.onValueChange;
        Integer maxLines = this.maxLines;
        boolean checked = this.checked;
        androidx.compose.runtime.internal.ComposableLambdaImpl state = this.state;
        androidx.compose.runtime.internal.ComposableLambdaImpl shape = this.shape;
        androidx.compose.runtime.internal.ComposableLambdaImpl border = this.border;
        int paddingStart = this.paddingStart;
        int flags = this.flags;
        short width = this.width;
        short height = this.height;

        ((Integer) o2).getClass();
        // flags is passed with bit 0 set. width goes through the same updateFlags call, and height
        // is passed unchanged.
        ColorPickerComponents.ColorPickerPanel(label, enabled, modifier, leadingIcon, trailingIcon, onClick,
                supportingText, iconRes, colors, onValueChange, maxLines, checked, state, shape, border,
                paddingStart, (Composer) o,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                RecomposeScopeImplKt.updateChangedFlags(width),
                height);

        // Unit is the result a Kotlin composable lambda expects from invoke.
        return Unit.INSTANCE;
    }
}
