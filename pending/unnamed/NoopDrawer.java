/*
 * A shared drawer whose draw ignores the target, measurer, bounds and measurable, and only ends
 * the recorder.
 */
package unnamed;

public final class NoopDrawer extends BaseDrawer {
   public static final NoopDrawer INSTANCE = new NoopDrawer(0, 0, 3);

   @Override
   public final void draw(DrawTarget target, Recorder recorder, Measurer measureState, Bounds constraints, Measurable measurable) {
      recorder.end();
   }

   public NoopDrawer(int first, int second, int third) {
      super(first, second, third);
   }
}
