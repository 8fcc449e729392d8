/*
 * Mutable record of a navigation gesture sample holding touch coordinates, progress, swipe edge
 * and frame time, compared, hashed and printed field by field.
 */
package unnamed;

public final class NavigationEvent {
   public float touchX;
   public float touchY;
   public float progress;
   public int swipeEdge;
   public long frameTimeMillis;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (NavigationEvent.class != other.getClass()) {
         return false;
      } else {
         NavigationEvent event = (NavigationEvent) other;
         // Fields are checked in declaration order, and the first mismatch returns false.
         if (this.touchX != event.touchX) {
            return false;
         } else if (this.touchY != event.touchY) {
            return false;
         } else if (this.progress != event.progress) {
            return false;
         } else if (this.swipeEdge != event.swipeEdge) {
            return false;
         } else {
            return this.frameTimeMillis == event.frameTimeMillis;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds touchX, touchY, progress and swipeEdge in that order, passing 31 to each HashUtils
      // step. The hash of frameTimeMillis is then added without a final multiply.
      return Long.hashCode(this.frameTimeMillis)
         + HashUtils.hashInt(this.swipeEdge, HashUtils.hashFloat(this.progress, HashUtils.hashFloat(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
   }

   @Override
   public final String toString() {
      return "NavigationEvent(touchX="
         + this.touchX
         + ", touchY="
         + this.touchY
         + ", progress="
         + this.progress
         + ", swipeEdge="
         + this.swipeEdge
         + ", frameTimeMillis="
         + this.frameTimeMillis
         + ")";
   }
}
