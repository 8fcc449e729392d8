/*
 * A two-argument callback that forwards its eight stored fields and the given composer to
 * Geometry.render, then returns Unit.
 */
package unnamed;

public final class ParameterizedInvoker
   implements Function2 {
   public Modifier slotContext;
   public VerticalArrangement content;
   public boolean layoutState;
   public Function3 padding;
   public ScrollState measureCache;
   public Function2 measureState;
   public int cursorPos;
   public byte bits;

   @Override
   public final Object invoke(Object composer, Object changed) {
      Modifier slotContext = this.slotContext;
      VerticalArrangement content = this.content;
      boolean layoutState = this.layoutState;
      Function3 padding = this.padding;
      ScrollState measureCache = this.measureCache;
      Function2 measureState = this.measureState;
      int cursorPos = this.cursorPos;
      byte bits = this.bits;
      // cursorPos goes in with bit 0 set, through Modifiers.changedFlags, and bits is passed
      // unchanged as the last argument.
      Geometry.render(slotContext, content, layoutState, padding, measureCache, measureState, (Composer) composer, Modifiers.changedFlags(cursorPos | 1), bits);
      return Unit.INSTANCE;
   }
}
