/*
 * A callable predicate: invoke casts its argument to FlagSet and returns whether it has the byte
 * held in flag, which callers assign after construction because only id is set there.
 */
package unnamed;

public final class FlagPredicate implements ActionLambda {
   public final byte id;
   public byte flag;

   public FlagPredicate(byte id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.id;
      byte flag = this.flag;
      boolean result;
      // A value that is not a FlagSet fails here with ClassCastException.
      FlagSet flags = (FlagSet)value;
      switch (kind) {
         case 0:
            result = flags.hasFlag(flag);
            break;
         case 1:
            result = flags.hasFlag(flag);
            break;
         case 2:
            result = flags.hasFlag(flag);
            break;
         default:
            result = flags.hasFlag(flag);
      }

      return result;
   }
}
