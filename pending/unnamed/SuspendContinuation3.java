/*
 * Continuation that stores the resumed result, sets the sign bit of label, and re-enters
 * CoreUtils.runSuspending with two nulls and itself.
 */
package unnamed;

public final class SuspendContinuation3
extends BaseContinuation {
    public Object result;
    public int label;

    public SuspendContinuation3(CompletionContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CoreUtils.runSuspending(null, null, this);
    }
}
