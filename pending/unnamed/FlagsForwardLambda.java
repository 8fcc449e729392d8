package unnamed;

public final class FlagsForwardLambda implements BitmapRenderer {
   public boolean visible;
   public boolean enabled;
   public ValueProvider action;
   public short flags;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      boolean visible = this.visible;
      boolean enabled = this.enabled;
      ValueProvider action = this.action;
      short flags = this.flags;
      Composer2 composer = (Composer2)composerArg;
      ((Integer)changedArg).intValue();
      ColorPickerComponents.OptionRow(visible, enabled, action, composer, ComposeKeyFactory.changedFlags(flags | 1));
      return Unit.INSTANCE;
   }
}
