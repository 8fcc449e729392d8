/*
 * Composable callback that unboxes but does not use the incoming changed argument and calls
 * ColorPickerComponents.IconButton with its stored fields and composer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class ComposeSlot implements Function2 {
    public int flags;
    public String label;
    public boolean enabled;
    public boolean visible;
    public Function0 onClick;
    public int changedBits;
    public byte defaultBits;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // changedBits is ORed with 1 before updateChangedFlags, so the low bit is always set;
        // defaultBits passes through unchanged.
        ColorPickerComponents.IconButton(this.flags, this.label, this.enabled, this.visible, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
