/*
 * Recomposition callback that reads its seven captured fields and hands them, with the composer,
 * to LayoutUtils2.renderSession, then returns Unit.
 */
package unnamed;

public final class SessionComposeLambda implements BitmapRenderer {
   public TextLayoutState textState;
   public ValueProvider callback;
   public Modifier2 config;
   public boolean enabled;
   public ViewportConfig viewport;
   public ColorScheme2 theme;
   public byte flags;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      TextLayoutState textState = this.textState;
      ValueProvider callback = this.callback;
      Modifier2 config = this.config;
      boolean enabled = this.enabled;
      ViewportConfig viewport = this.viewport;
      ColorScheme2 theme = this.theme;
      byte flags = this.flags;
      Composer2 composer = (Composer2)composerArg;
      ((Integer)changedArg).intValue();
      // The incoming changed mask is unboxed but ignored. A fixed mask from
      // ComposeKeyFactory.changedFlags is passed instead, and flags travels as its own argument.
      LayoutUtils2.renderSession(textState, callback, config, enabled, viewport, theme, composer, ComposeKeyFactory.changedFlags(196617), flags);
      return Unit.INSTANCE;
   }
}
