/*
 * Continuation that, on resume, stores the result, sets the sign bit of labelBits and calls
 * resolver.resolve again with itself as argument.
 */
package unnamed;

public final class ResumableLambda extends ContextNode
{
    public final Resolver resolver;
    public Object result;
    public int labelBits;

    public ResumableLambda(final Resolver resolver, final ContextNode contextNode)
    {
        super(contextNode);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(final Object result)
    {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.resolver.resolve(null, this);
    }
}
