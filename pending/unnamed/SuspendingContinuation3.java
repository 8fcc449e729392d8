/*
 * Suspension frame for ResourceUtil.collectInto, holding the resume result, a label and the locals
 * the suspended call keeps.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContextNode {
    public Object result;
    public int label;
    public ResultBox resultBox;
    public FlowOperatorImpl operator;

    public SuspendingContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits, then passes this frame to collectInto
        // with the other two arguments null.
        this.label |= Integer.MIN_VALUE;
        return ResourceUtil.collectInto(null, null, this);
    }
}
