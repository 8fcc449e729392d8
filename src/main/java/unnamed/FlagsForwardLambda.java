/*
 * Recomposition callback that redraws ColorPickerComponents.OptionRow with its captured visible,
 * enabled and action values, ignoring the incoming changed mask.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class FlagsForwardLambda implements Function2 {
   public boolean visible;
   public boolean enabled;
   public Function0 action;
   public short flags;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      boolean visible = this.visible;
      boolean enabled = this.enabled;
      Function0 action = this.action;
      short flags = this.flags;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is forced on in the stored flags before updateChangedFlags adjusts them for the
      // re-invoked call.
      ColorPickerComponents.OptionRow(visible, enabled, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
      return Unit.INSTANCE;
   }
}
