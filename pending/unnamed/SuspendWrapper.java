/*
 * Continuation frame for FloatAction.perform: it stores the resumed result, sets label's top bit,
 * then re-enters perform with null and zero arguments and itself.
 */
package unnamed;

public final class SuspendWrapper extends ContextNode {

    public Object result;

    public final FloatAction owner;

    public int label;

    public SuspendWrapper(FloatAction owner, ContextNode continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.perform(null, 0.0f, null, this);
    }
}
