/*
 * Wraps a float dp value and treats NaN as unspecified: describe prints Dp.Unspecified for it, and
 * compareFloats ranks any NaN as equal to everything. equals and hashCode both use Float's
 * bit-level comparison and hashing, so they agree with each other.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class Dp implements Comparable {
   public float value;

   public static final boolean isEqualTo(float first, float second) {
      boolean equal;
      // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f.
      if (Float.compare(first, second) == 0) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   public static int compareFloats(float first, float second) {
      // A NaN on either side gives 0, so compareFloats(NaN, 5f) is 0 while compareFloats(1f, 2f)
      // is -1.
      if (Float.isNaN(first)) {
         return 0;
      } else {
         int result;
         if (Float.isNaN(second)) {
            result = 0;
         } else {
            result = Float.compare(first, second);
         }

         return result;
      }
   }

   public static String describe(float value) {
      String text = "Dp.Unspecified";
      if (Float.isNaN(value)) {
         return text;
      } else {
         // For example, 16f becomes "16.0.dp".
         StringBuilder builder = new StringBuilder(String.valueOf(value));
         String suffix = ".dp";
         text = builder.append(suffix).toString();
         return text;
      }
   }

   public static final Dp of(float value) {
      Dp dp = new Dp();
      dp.value = value;
      // The fence orders the write of value before the new Dp is published.
      VarHandle.storeStoreFence();
      return dp;
   }

   @Override
   public final int compareTo(Object other) {
      // An argument that is not a Dp fails with ClassCastException.
      return compareFloats(this.value, ((Dp)other).value);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof Dp && Float.compare(this.value, ((Dp)other).value) == 0;
   }

   @Override
   public final int hashCode() {
      float value = this.value;
      return Float.hashCode(value);
   }

   @Override
   public final String toString() {
      return describe(this.value);
   }
}
