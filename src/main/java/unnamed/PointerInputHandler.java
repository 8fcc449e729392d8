package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerInputHandler implements PointerInputEventHandler {
   public MutableState containerOffset;
   public MutableState entries;
   public MutableState barBounds;
   public MutableState gridBounds;
   public MutableState columns;
   public MutableState onDrop;
   public MutableState hasFolder;
   public MutableState onReorder;
   public BreadcrumbState state;
   public float threshold;

   /**
    * Builds a new SelectionAnimator from the current fields on every call. hasFolder is passed
    * before gridBounds, which differs from the field order. A COROUTINE_SUSPENDED result
    * passes through; any other result gives Unit.
    */
   @Override
   public Object invoke(PointerInputScope pointerScope, Continuation completion) {
      Object result = ForEachGestureKt.awaitEachGesture(pointerScope, new SelectionAnimator(this.state, this.threshold, this.containerOffset, this.entries, this.barBounds, this.hasFolder, this.gridBounds, this.columns, this.onDrop, this.onReorder, null), completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
