/*
 * Resuming stores the step result in value, sets the top bit of label, then re-enters
 * Suspending.run with this continuation so the suspended work goes on.
 */
package unnamed;

public final class RestartableContinuation extends ContextNode {
    public StateOwner owner2;
    public StepResult step;
    public Object value;
    public int label;

    @Override
    public final Object resumeStep(Object res) {
        value = res;
        label |= Integer.MIN_VALUE;
        return Suspending.run(null, null, this);
    }


    public RestartableContinuation(ResumeTarget endTrace) {
        super(endTrace);
    }
}
