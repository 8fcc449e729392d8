/*
 * A context element that behaves the same in every mode except for its key. Mode 0 reports the
 * shared zeroKey, and any other mode reports the element itself, as the shared instance built with
 * mode 1 does.
 */
package unnamed;

public final class ContextElement implements Element, Key {
   public static final SheetExporter zeroKey = new SheetExporter((byte) 22);
   public static final ContextElement instance = new ContextElement((byte) 1);
   public final byte mode;

   public ContextElement(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      switch (mode) {
         default:
            // fold passes the initial value and this element to the operation once and returns
            // what the operation returns.
            return operation.invoke(initial, this);
         case 0:
            return operation.invoke(initial, this);
      }
   }

   @Override
   public final Key getKey() {
      switch (mode) {
         default:
            return this;
         case 0:
            return zeroKey;
      }
   }

   @Override
   public final Context plus(Context context) {
      switch (mode) {
         default:
            // Combining, removing and lookup are left to CoroutineLauncher, with this element as
            // the receiver.
            return CoroutineLauncher.plusElements(this, context);
         case 0:
            return CoroutineLauncher.plusElements(this, context);
      }
   }

   @Override
   public final Context minusKey(Key key) {
      switch (mode) {
         default:
            return CoroutineLauncher.minusElement(this, key);
         case 0:
            return CoroutineLauncher.minusElement(this, key);
      }
   }

   @Override
   public final Element get(Key key) {
      switch (mode) {
         default:
            return CoroutineLauncher.getElement(this, key);
         case 0:
            return CoroutineLauncher.getElement(this, key);
      }
   }
}
