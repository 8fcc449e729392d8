/*
 * Continuation frame for CoroutineUtil.runSuspending: it records the result, sets label's top bit,
 * and calls runSuspending again with itself.
 */
package unnamed;

public final class SuspendingTask extends ContextNode {
    public Object result;

    public TaskOwner owner;

    public TaskSource source;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtil.runSuspending(null, 0L, this);
    }

    public SuspendingTask(ky continuation) {
        super(continuation);
    }
}
