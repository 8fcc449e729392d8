package unnamed;

/**
 * Continuation of {@link Owner#collect}; stores the resumed result and
 * re-enters the suspend function.
 */
public final class SuspendContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final Owner owner;
    public StateOwner collector;
    public FlowSource flow;

    public SuspendContinuation(Owner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells collect that it is resuming with the stored result, not starting a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
