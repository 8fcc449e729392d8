/*
 * Suspend lambda taking a number and resolving to whether it is greater than zero; its body never
 * suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PositiveCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int index;

   @Override
   public final Object invoke(Object value, Object completion) {
      int intValue = ((Number)value).intValue();
      // Each invocation builds a fresh continuation through create, with the argument's int value
      // as index, and runs its body right away with Unit as the result.
      return ((PositiveCheckContinuation)this.create(intValue, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PositiveCheckContinuation continuation = new PositiveCheckContinuation(2, completion);
      continuation.index = ((Number)value).intValue();
      return continuation;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int index = this.index;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before index is tested. Otherwise index 3 gives true, and 0 or
      // -1 gives false.
      ResultKt.throwOnFailure(result);
      return index > 0 ? true : false;
   }

   public PositiveCheckContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }
}
