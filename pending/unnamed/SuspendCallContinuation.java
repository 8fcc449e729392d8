/*
 * When resumed, stores the incoming result, sets the top bit of label, and hands itself to
 * delayer.delay as the continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends ContextNode {
    public Object result;
    public int label;
    public final Delayer delayer;

    public SuspendCallContinuation(Delayer delayer, ContextNode continuation) {
        super(continuation);
        this.delayer = delayer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.delayer.delay(0L, 0L, this);
    }
}
