/*
 * A continuation for ia1.e: s(result) saves the value, sets the sign bit of label, and calls ia1.e
 * again with null or zero for every other argument and this object last.
 */
package unnamed;

public final class SuspendingContinuation extends ly {
    public ia1 owner;
    public zt1 result;
    public wt1 scope;
    public FlingController parent;
    public zt1 nextState;
    public Object value;
    public int label;

    public SuspendingContinuation(ky completion) {
        super(completion);
    }

    @Override
    public final Object s(Object result) {
        this.value = result;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        return ia1.e(null, null, null, null, null, 0L, this);
    }
}
