/*
 * Resumption record for owner.d: invokeSuspend saves the resumed value in result, sets the sign
 * bit of resumeLabel and calls d again with this object.
 */
package unnamed;

public final class ResultContinuation2 extends Continuation2
{
	public final DeferredResultSource owner;
	public PendingResult parentState;
	public Object result;
	public int resumeLabel;

	public ResultContinuation2(DeferredResultSource source, Continuation2 continuation2)
	{
		super(continuation2);
		this.owner = source;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		this.resumeLabel |= Integer.MIN_VALUE;
		return this.owner.d(this);
	}
}
