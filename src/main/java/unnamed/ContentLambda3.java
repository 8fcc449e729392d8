package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import java.util.Iterator;

/**
 * One class serves several lambda bodies chosen by id, and flag, state and selection are read as
 * different types in each case, so they must be set to match the id.
 */
public final class ContentLambda3 implements Function2, Function0, kotlin.jvm.internal.FunctionBase {
   // Selects which lambda body this instance runs.
   public final byte id;
   public boolean flag;
   public Object state;
   public Object selection;

   public ContentLambda3(byte id) {
      this.id = id;
   }

   /** Kotlin's checked casts read the arity here: kinds 25 and 26 take no argument. */
   @Override
   public final int getArity() {
      return this.id == 25 || this.id == 26 ? 0 : 2;
   }

   /** Kinds 25 and 26 (the library screen's new-folder and help buttons): set the flag in state. */
   @Override
   public final Object invoke() {
      ((MutableState)this.state).setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.id) {
         // Key or gesture zoom: it returns true only when zoom is enabled, a map is present and
         // the provider in state returns false; otherwise the map is left alone.
         default:
            boolean zoomEnabled = this.flag;
            MapView zoomTarget = (MapView)this.selection;
            MutableState actionState = (MutableState)this.state;
            boolean zoomIn = (Boolean)first;
            boolean smallStep = (Boolean)second;
            boolean handled = false;
            if (zoomEnabled && zoomTarget != null && !(Boolean)((Function0)actionState.getValue()).invoke()) {
               float factor;
               if (smallStep) {
                  factor = 1.07F;
               } else {
                  factor = 1.6F;
               }

               // Zooming out uses the inverse: 1/1.6 = 0.625, or 1/1.07 ≈ 0.935 for a small step.
               if (!zoomIn) {
                  factor = 1.0F / factor;
               }

               zoomTarget.zoomBy(factor);
               handled = true;
            }

            return handled;
      }
   }
}
