/*
 * Runs one of four themed compose functions on target, chosen by the kind byte fixed at
 * construction, passing the composer taken from the first argument.
 */
package unnamed;

public final class ActionInvoker implements BitmapRenderer {
   public ColorScheme2 target;
   public final byte kind;


   public ActionInvoker(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object argument1, Object argument2) {
      Composer2 composer = (Composer2)argument1;
      // argument2 must be an Integer: null throws NullPointerException at intValue, and any other
      // type throws ClassCastException.
      int flags = ((Integer)argument2).intValue();
      switch(this.kind) {
      case 0:
         int newFlags = ComposeKeyFactory.updateChangedFlags(439);
         ThemedLayout.compose(this.target,  composer, newFlags );
         return um2.a;
      case 1:
         flags = ComposeKeyFactory.updateChangedFlags(7);
         ResourceUtil.composeThemed(this.target, composer, flags );
         return um2.a;
      case 2:
         flags = ComposeKeyFactory.updateChangedFlags(7);

         UiHelpers.composeThemed(this.target, composer, flags );
         return um2.a;
      // Every kind other than 0, 1 or 2, negative bytes included, lands here.
      default:
         int defaultFlags = ComposeKeyFactory.updateChangedFlags(55);
         ThemedSurface.compose(this.target, composer, defaultFlags );
         return um2.a;
      }
   }
}
