/*
 * Suspend-state object for a FutureListenerImpl call. It saves the resumed result, sets the sign
 * bit of label so the resumed call sees it is being continued, and re-enters resumeWithOffsets
 * with itself.
 */
package unnamed;

public final class ResultContinuation
extends BaseContinuation {
    public long savedValue;
    public Object result;
    public int label;
    public final FutureListenerImpl owner;

    public ResultContinuation(FutureListenerImpl futureListenerImpl, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = futureListenerImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWithOffsets(0L, 0L, this);
    }
}
