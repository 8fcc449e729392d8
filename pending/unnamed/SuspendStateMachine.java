/*
 * Continuation for a suspending call: invokeSuspend stores the resumed value and calls
 * runSuspending again with itself.
 */
package unnamed;

public final class SuspendStateMachine extends BaseContinuation {
    public Object argument;
    public ScopeRef scope;
    public ContextRef context;
    public Object result;
    public int stateBits;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits and keeps the other bits.
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendHelpers.runSuspending(null, 0.0f, null, null, this);
    }
}
