/*
 * Keeps the state of Preferences.process across suspension. invokeSuspend stores the resumed
 * result in argument, sets the sign bit of labelFlags and re-enters process with this frame.
 */
package unnamed;

/**
 * Continuation frame for {@link Preferences#process}.
 */
public final class SuspendingBoundContinuation extends ContextNode {
   public DisposeCallback job;
   public Preferences state;
   public Handler2 scopeHolder;
   public SessionStep step;
   public Object argument;
   public int labelFlags;
   public final Preferences owner;

   public SuspendingBoundContinuation(Preferences owner, ky completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.argument = result;
      // OR with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of labelFlags
      // unchanged.
      this.labelFlags |= Integer.MIN_VALUE;
      Preferences.process(this.owner, null, this);
      return sz.COROUTINE_SUSPENDED;
   }
}
