/*
 * A suspend-call frame that stores the resumed outcome and re-enters SuspendOwner.execute with
 * null arguments and itself as the continuation.
 */
package unnamed;

public final class OwnerContinuation extends ContextNode {
    public Object result;
    public int label;
    public final SuspendOwner owner3;

    public OwnerContinuation(SuspendOwner enabled, ContextNode t) {
        super(t);
        this.owner3 = enabled;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit of label marks the frame as resumed before execute reads it.
        this.label |= Integer.MIN_VALUE;
        return this.owner3.execute(null, null, this);
    }
}
