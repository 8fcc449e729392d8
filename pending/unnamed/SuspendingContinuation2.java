/*
 * Keeps the state of SuspendingTask.run across suspension. invokeSuspend stores the result, sets
 * the top bit of labelFlags and returns whatever run returns when re-entered with this frame.
 */
package unnamed;

/**
 * Continuation frame for {@link SuspendingTask#run}.
 */
public final class SuspendingContinuation2 extends ContextNode {
   public Object spilled;
   public Object argument1;
   public int labelFlags;
   public final SuspendingTask owner;

   public SuspendingContinuation2(SuspendingTask owner, ky completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.argument1 = result;
      this.labelFlags |= Integer.MIN_VALUE;
      return this.owner.run(null,  this);
   }
}
