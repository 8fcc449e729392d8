/*
 * Replays one stored composable call: invoke picks one of three targets by id, casts the flag,
 * state and selection fields to that target's argument types, and passes the first argument as the
 * Composer. The second argument is never read, and each branch returns Unit.INSTANCE.
 */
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

// Kinds 1-3 of ContentLambda3: nothing in the program constructs them; they wait here (the build skips .rest. pieces).
public final class ContentLambda3 implements Function2 {
   /**
    * Selects the branch, and with it the types that state and selection are cast to, so all three
    * fields must be set to match before invoke or the casts fail.
    */
   public final byte id;
   public boolean flag;
   public Object state;
   public Object selection;

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.id) {
         case 1:
            IconComposables icons = (IconComposables)this.state;
            boolean animate = this.flag;
            ComposableLambdaImpl colors = (ComposableLambdaImpl)this.selection;
            Composer iconComposer = (Composer)first;
            // The changed-flags value passed on comes from a fixed constant for each kind (3073
            // here, 7 and 9 below), not from the second argument.
            icons.animatedContent(ComposeKeyFactory.updateChangedFlags(3073), colors, iconComposer, animate);
            return Unit.INSTANCE;
         case 2:
            boolean panelFlag = this.flag;
            PanelState panelState = (PanelState)this.state;
            TimeSource2 timeSource = (TimeSource2)this.selection;
            Composer panelComposer = (Composer)first;
            ComposeUtils3.panel(panelFlag, panelState, timeSource, panelComposer, ComposeKeyFactory.updateChangedFlags(7));
            return Unit.INSTANCE;
         case 3:
            MapView mapView = (MapView)this.state;
            boolean overlayFlag = this.flag;
            Function0 onAction = (Function0)this.selection;
            Composer mapComposer = (Composer)first;
            ComposeKeyFactory.mapOverlay(mapView, overlayFlag, onAction, mapComposer, ComposeKeyFactory.updateChangedFlags(9));
            return Unit.INSTANCE;
      }
   }
}
