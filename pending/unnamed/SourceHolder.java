/*
 * Immutable ProgressValue that carries only one DecorationHandle source.
 */
package unnamed;

public final class SourceHolder implements ProgressValue
{
    public final DecorationHandle source;

    public SourceHolder(final DecorationHandle source)
    {
        this.source = source;
    }
}
