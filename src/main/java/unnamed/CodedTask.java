/*
 * Base for coroutine lambdas that report a fixed arity. While they have no completion, they render
 * as a lambda string.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class CodedTask extends ContinuationImpl implements FunctionBase {
   public final byte code;

   public CodedTask(int code2, Continuation continuation) {
      super(continuation);
      // The code is narrowed to a byte, so values outside -128 to 127 wrap; for example, 300
      // becomes 44.
      this.code = (byte)code2;
   }

   @Override
   public final int getArity() {
      return this.code;
   }

   @Override
   public final String toString() {
      if (getCompletion() == null) {
         return Reflection.renderLambdaToString(this);
      }
      return super.toString();
   }
}
