/*
 * Time provider whose now() asks the wrapped source for the position matching its paused flag.
 */
package unnamed;

public final class ToggleDurationSource implements TimeProvider {
   public TimeSource2 source;
   public boolean paused;

   @Override
   public final long now() {
      return this.source.positionFor(this.paused);
   }
}
