/*
 * Resumes a suspended collect call on its owner by storing the resumed value, flagging label and
 * calling collect again with this same continuation.
 */
package unnamed;

public final class FlowContinuation
extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowOwner owner;

    public FlowContinuation(FlowOwner flowOwner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the sign bit of label; the lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with this continuation and returns whatever collect
        // returns.
        return this.owner.collect(null, this);
    }
}
