/*
 * A two-argument callback that replays one stored set of arguments into a render call chosen by
 * mode. Mode 0 goes to Geometry.renderStyled with outline colors, outline metrics and padding. Any
 * other mode goes to Placement.place with card colors, metrics, border and content.
 */
package unnamed;

public final class DispatchInvoker
   implements Function2 {
   public Modifier modifier;
   public VerticalArrangement arrangement;
   public boolean enabled;
   public ScrollState scrollState;
   public int changed;
   public short defaults;
   public Object colors;
   public Object metrics;
   public Object decoration;
   public ContentBlock content;
   public final byte mode;

   public DispatchInvoker(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (mode) {
         case 0: {
            // The Object fields are cast on each call, so they must hold the types of the chosen
            // branch or a ClassCastException is thrown.
            OutlineColors colors = (OutlineColors) this.colors;
            OutlineMetrics metrics = (OutlineMetrics) this.metrics;
            Padding decoration = (Padding) this.decoration;
            ContentBlock content = this.content;
            // changed is passed with bit 0 set, and defaults is passed unchanged.
            Geometry.renderStyled(modifier, arrangement, enabled, scrollState, colors, metrics, decoration, content, (Composer) composer, Modifiers.changedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
         }
         default: {
            CardColors colors = (CardColors) this.colors;
            CardMetrics metrics = (CardMetrics) this.metrics;
            CardBorder decoration = (CardBorder) this.decoration;
            CardContent content = (CardContent) this.content;
            Placement.place(modifier, arrangement, enabled, scrollState, colors, metrics, decoration, content, (Composer) composer, Modifiers.changedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
