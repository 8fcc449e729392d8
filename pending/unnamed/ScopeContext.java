package unnamed;

/**
 * combine, wrap and chain all work with another context or an ArrangementKey.
 */
public interface ScopeContext {
    ScopeContext combine(ScopeContext other);

    ContextElement wrap(ArrangementKey key);

    Object apply(BitmapRenderer operation, Object initial);

    ScopeContext chain(ArrangementKey key);
}
