/*
 * Adapts five stored values into a two-argument callback that passes them, plus the Composer taken
 * from the first argument, to ZoomHint and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/**
 * This forwards the stored fields to ZoomHint; the second argument is ignored.
 */
public final class ParamsLambda implements Function2 {
   public int count;
   public String label;
   public boolean enabled;
   public boolean visible;
   public Function1 predicate;

   @Override
   public final Object invoke(Object first, Object second) {
      // The fields are read only at call time, so they must be set first; a first argument that is
      // not a Composer throws ClassCastException.
      ComposeUtils2.ZoomHint(
         this.count, this.label, this.enabled, this.visible, this.predicate, (Composer)first, ComposeKeyFactory.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}
