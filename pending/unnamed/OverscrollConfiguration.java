/*
 * A value object pairing a packed glow color with draw padding; it is compared, hashed and printed
 * over both fields.
 */
package unnamed;

public final class OverscrollConfiguration {
   public long glowColor;
   public Padding drawPadding;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         Class<?> otherClass = other != null ? other.getClass() : null;
         // The getClass check also rejects null.
         if (OverscrollConfiguration.class.equals(otherClass)) {
            OverscrollConfiguration config = (OverscrollConfiguration) other;
            long color = this.glowColor;
            long otherColor = config.glowColor;
            int marker = Color.marker;
            // drawPadding must be non-null here and in hashCode, or a NullPointerException is
            // thrown.
            if (PackedLong.areEqual(color, otherColor) && drawPadding.equals(config.drawPadding)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      long color = this.glowColor;
      int marker = Color.marker;
      // The hash is 31 times the color's Long.hashCode plus the padding's hash.
      int hash = Long.hashCode(color) * 31;
      return drawPadding.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "OverscrollConfiguration(glowColor=" + Color.format(glowColor) + ", drawPadding=" + drawPadding + ")";
   }
}
