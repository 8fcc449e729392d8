package unnamed;

public final class FlowContinuation
extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowOwner owner;

    public FlowContinuation(FlowOwner flowOwner, BaseContinuation baseContinuation) {
        this.owner = flowOwner;
        super(baseContinuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with this continuation and always reports suspension, whatever collect
        // returns.
        this.owner.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
