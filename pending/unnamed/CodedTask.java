package unnamed;

public abstract class CodedTask extends Continuation2 implements ByteCoded {
   public final byte code;

   public CodedTask(int code2, Continuation continuation) {
      super(continuation);
      // Narrowed to a byte, so only the low 8 bits are kept. For example, 300 becomes 44.
      this.code = (byte)code2;
   }

   @Override
   public final int code() {
      return this.code;
   }

   @Override
   public final String toString() {
      if (this.completion == null) {
         ClassRef.INSTANCE.getClass();
         return LambdaRenderer.render(this);
      }
      return super.toString();
   }
}
