package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
   public MutableStateHolder onDown;
   public MutableStateHolder onMove;
   public MutableStateHolder onUp;
   public MutableStateHolder onLongPress;
   public MutableStateHolder onTap;
   public MutableStateHolder onFling;
   public MutableStateHolder onCancel;
   public MutableStateHolder onDrag;
   public GestureTarget scope;
   public float threshold;

   /**
    * Builds a new SelectionAnimator from the current fields on every call. onCancel is passed
    * before onLongPress, which differs from the field order. A sz.COROUTINE_SUSPENDED result
    * passes through; any other result gives um2.a.
    */
   @Override
   public Object invoke(PointerScope pointerScope, ky completion) {
      Object result = ej.k(pointerScope, new SelectionAnimator(this.scope, this.threshold, this.onDown, this.onMove, this.onUp, this.onCancel, this.onLongPress, this.onTap, this.onFling, this.onDrag, null), completion);
      return result == sz.COROUTINE_SUSPENDED ? result : um2.a;
   }
}
