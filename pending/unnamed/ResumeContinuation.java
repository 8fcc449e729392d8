/*
 * Continuation for a suspending call on owner: invokeSuspend stores the result, sets the sign bit
 * of flags, and re-enters owner.resumeWith, passing itself.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    public final ResumeOwner owner;
    public int flags;
    public long tick;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resumeWith(0L, this);
    }

    public ResumeContinuation(ResumeOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }
}
