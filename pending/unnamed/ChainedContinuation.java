/*
 * Resumption record for owner.b1: invokeSuspend saves the resumed value in result, sets the sign
 * bit of resumeLabel and calls b1 again with this object.
 */
package unnamed;

public final class ChainedContinuation extends Continuation2
{
	public final ChainedResultSource owner;
	public ChainedStep state;
	public Object result;
	public int resumeLabel;

	public ChainedContinuation(ChainedResultSource source, Continuation2 continuation2)
	{
		super(continuation2);
		this.owner = source;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		this.resumeLabel |= Integer.MIN_VALUE;
		return this.owner.b1(null, this);
	}
}
