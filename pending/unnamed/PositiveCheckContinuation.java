package unnamed;

/**
 * Suspend lambda that takes an int and returns whether it is positive. It never suspends.
 */
public final class PositiveCheckContinuation extends CodedTask implements BitmapRenderer {
   public int index;

   @Override
   public final Object invoke(Object value, Object completion) {
      int intValue = ((Number)value).intValue();
      // Each call builds a fresh continuation carrying the argument.
      return ((PositiveCheckContinuation)this.create((Continuation)completion, intValue)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      PositiveCheckContinuation continuation = new PositiveCheckContinuation(2, completion);
      continuation.index = ((Number)value).intValue();
      return continuation;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int index = this.index;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      OverlapUtils.throwOnFailure(result);
      // Zero and negative values give false.
      return index > 0 ? true : false;
   }

   public PositiveCheckContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }
}
