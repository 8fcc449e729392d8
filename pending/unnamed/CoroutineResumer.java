/*
 * Resumes a suspended StateFlows.collect: invokeSuspend stores the delivered result, sets the sign
 * bit of label to mark a resumed call, and re-enters collect with this continuation.
 */
package unnamed;

public final class CoroutineResumer extends BaseContinuation {
    public FlowHolder flow;
    public SuspendAction continuation;
    public Object result;
    public int label;

    public CoroutineResumer(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StateFlows.collect(null, 0L, null, this);
    }
}
