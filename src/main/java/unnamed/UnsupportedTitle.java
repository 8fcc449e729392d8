/*
 * A result state carrying a title; it equals another only when the titles are equal.
 */
package unnamed;

public final class UnsupportedTitle implements ResultState {
   public String title;

   @Override
   public final String toString() {
      return "Unsupported(title=" + title + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UnsupportedTitle) {
            UnsupportedTitle that = (UnsupportedTitle) other;
            // title must be non-null here and in hashCode, or a NullPointerException is thrown.
            if (title.equals(that.title)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return title.hashCode();
   }
}
