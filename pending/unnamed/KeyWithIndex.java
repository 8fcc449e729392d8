/*
 * Pairs a ComposeSetter key with an int index so that two instances compare equal and hash alike
 * when both fields match.
 */
package unnamed;

public final class KeyWithIndex extends ComposeSetter {
   public ComposeSetter key;
   public int index;

   @Override
   public final boolean equals(Object o) {
      if (o instanceof KeyWithIndex) {
         KeyWithIndex other = (KeyWithIndex)o;
         if (other.key.equals(this.key) && other.index == this.index) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Example: index 2 with key hash 5 gives 2*31+5 = 67; key must be non-null.
      return this.index * 31 + this.key.hashCode();
   }
}
