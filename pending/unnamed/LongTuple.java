package unnamed;

/**
 * Twelve long values compared and hashed as a whole.
 */
public final class LongTuple {
   public long valueA;
   public long valueB;
   public long valueC;
   public long valueD;
   public long valueE;
   public long valueF;
   public long valueG;
   public long valueH;
   public long valueI;
   public long valueJ;
   public long valueK;
   public long valueL;

   @Override
   public final boolean equals(Object other) {
      // Only another LongTuple can be equal. Every one of the twelve fields must match via
      // LongMath.equalsLong.
      if (this != other) {
         if (other != null) {
            Class otherClazz = other.getClass();
            if (LongTuple.class == otherClazz) {
               // Fields are compared in the same order in which hashCode mixes them.
               if (!LongMath.equalsLong(this.valueC, ((LongTuple)other).valueC)
                  || !LongMath.equalsLong(this.valueB, ((LongTuple)other).valueB)
                  || !LongMath.equalsLong(this.valueA, ((LongTuple)other).valueA)
                  || !LongMath.equalsLong(this.valueF, ((LongTuple)other).valueF)
                  || !LongMath.equalsLong(this.valueE, ((LongTuple)other).valueE)
                  || !LongMath.equalsLong(this.valueD, ((LongTuple)other).valueD)
                  || !LongMath.equalsLong(this.valueI, ((LongTuple)other).valueI)
                  || !LongMath.equalsLong(this.valueH, ((LongTuple)other).valueH)
                  || !LongMath.equalsLong(this.valueG, ((LongTuple)other).valueG)
                  || !LongMath.equalsLong(this.valueL, ((LongTuple)other).valueL)
                  || !LongMath.equalsLong(this.valueK, ((LongTuple)other).valueK)
                  || !LongMath.equalsLong(this.valueJ, ((LongTuple)other).valueJ)) {
                  return false;
               }

               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash must only use fields that equals compares. A field added to one method without
      // the other would let equal tuples hash differently.
      int hash = Long.hashCode(this.valueC) * 31;
      int hash1 = HashUtils.combine(this.valueB, hash, 31);
      int hash2 = HashUtils.combine(this.valueA, hash1, 31);
      int hash3 = HashUtils.combine(this.valueF, hash2, 31);
      int hash4 = HashUtils.combine(this.valueE, hash3, 31);
      int hash5 = HashUtils.combine(this.valueD, hash4, 31);
      int hash6 = HashUtils.combine(this.valueI, hash5, 31);
      int hash7 = HashUtils.combine(this.valueH, hash6, 31);
      int hash8 = HashUtils.combine(this.valueG, hash7, 31);
      int hash9 = HashUtils.combine(this.valueL, hash8, 31);
      int hash10 = HashUtils.combine(this.valueK, hash9, 31);
      // The last field is added without a further combine step, so valueJ's hash goes in unscaled.
      return Long.hashCode(this.valueJ) + hash10;
   }
}
