/*
 * Holds twelve long values that are equal and hash alike only when all twelve match, so tuples can
 * serve as keys in hash-based collections. The fields are public and mutable: changing one changes
 * hashCode, so a tuple must not be altered while it is stored as a key.
 */
package unnamed;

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
      // Only another LongTuple can be equal. Every one of the twelve fields must be the same long.
      if (this != other) {
         if (other != null) {
            Class otherClazz = other.getClass();
            // Requires the exact class, so an object of any other type never compares equal, even
            // with the same values.
            if (LongTuple.class == otherClazz) {
               if (!(this.valueC == ((LongTuple)other).valueC)
                  || !(this.valueB == ((LongTuple)other).valueB)
                  || !(this.valueA == ((LongTuple)other).valueA)
                  || !(this.valueF == ((LongTuple)other).valueF)
                  || !(this.valueE == ((LongTuple)other).valueE)
                  || !(this.valueD == ((LongTuple)other).valueD)
                  || !(this.valueI == ((LongTuple)other).valueI)
                  || !(this.valueH == ((LongTuple)other).valueH)
                  || !(this.valueG == ((LongTuple)other).valueG)
                  || !(this.valueL == ((LongTuple)other).valueL)
                  || !(this.valueK == ((LongTuple)other).valueK)
                  || !(this.valueJ == ((LongTuple)other).valueJ)) {
                  return false;
               }

               return true;
            }
         }

         return false;
      } else {
         // The same reference is equal without reading any field.
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the same order equals compares them, from valueC to valueJ, whose hash
      // is simply added last. For valueC = 5 the seed is Long.hashCode(5) * 31 = 155.
      int hash = Long.hashCode(this.valueC) * 31;
      int hash1 = HashUtils.hashLong(this.valueB, hash, 31);
      int hash2 = HashUtils.hashLong(this.valueA, hash1, 31);
      int hash3 = HashUtils.hashLong(this.valueF, hash2, 31);
      int hash4 = HashUtils.hashLong(this.valueE, hash3, 31);
      int hash5 = HashUtils.hashLong(this.valueD, hash4, 31);
      int hash6 = HashUtils.hashLong(this.valueI, hash5, 31);
      int hash7 = HashUtils.hashLong(this.valueH, hash6, 31);
      int hash8 = HashUtils.hashLong(this.valueG, hash7, 31);
      int hash9 = HashUtils.hashLong(this.valueL, hash8, 31);
      int hash10 = HashUtils.hashLong(this.valueK, hash9, 31);
      return Long.hashCode(this.valueJ) + hash10;
   }
}
