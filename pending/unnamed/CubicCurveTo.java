/*
 * A path segment holding the two control points and the end point of a cubic curve. It gives value
 * equality, hashing and a CurveTo(...) text form over all six coordinates.
 */
package unnamed;

public final class CubicCurveTo extends PathSegment {
   public float x1;
   public float y1;
   public float x2;
   public float y2;
   public float x3;
   public float y3;

   @Override
   public final String toString() {
      float x1 = this.x1;
      float y1 = this.y1;
      float x2 = this.x2;
      float y2 = this.y2;
      float x3 = this.x3;
      float y3 = this.y3;
      return DataClassSupport.builder("CurveTo(x1=", x1, ", y1=", y1, ", x2=").append(x2).append(", y2=").append(y2).append(", x3=").append(x3)
            .append(", y3=").append(y3).append(")").toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CubicCurveTo)) {
         return false;
      }
      CubicCurveTo that = (CubicCurveTo) other;
      // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This matches the
      // Float.hashCode used in hashCode, so equal segments hash alike.
      if (Float.compare(x1, that.x1) != 0) {
         return false;
      }
      if (Float.compare(y1, that.y1) != 0) {
         return false;
      }
      if (Float.compare(x2, that.x2) != 0) {
         return false;
      }
      if (Float.compare(y2, that.y2) != 0) {
         return false;
      }
      if (Float.compare(x3, that.x3) != 0) {
         return false;
      }
      return Float.compare(y3, that.y3) == 0;
   }

   @Override
   public final int hashCode() {
      // The coordinates are public and mutable, so changing one while the segment sits in a
      // hash-based collection changes its hash.
      int hash = Float.hashCode(x1) * 31;
      hash = DataClassSupport.hashStep(y1, hash, 31);
      hash = DataClassSupport.hashStep(x2, hash, 31);
      hash = DataClassSupport.hashStep(y2, hash, 31);
      hash = DataClassSupport.hashStep(x3, hash, 31);
      return Float.hashCode(y3) + hash;
   }

   public CubicCurveTo(int kind) {
      super(kind);
   }
}
