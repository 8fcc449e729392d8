package unnamed;

/**
 * This forwards the stored fields to ZoomHint; the second argument is ignored.
 */
public final class ParamsLambda implements BitmapRenderer {
   public int count;
   public String label;
   public boolean enabled;
   public boolean visible;
   public ActionLambda predicate;

   @Override
   public final Object invoke(Object first, Object second) {
      ComposeUtils2.ZoomHint(
         this.count, this.label, this.enabled, this.visible, this.predicate, (Composer2)first, ComposeKeyFactory.updateChangedFlags(1)
      );
      return Unit.INSTANCE;
   }
}
