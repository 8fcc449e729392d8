package unnamed;

public final class NodeHolder implements AutoCloseable, CoroutineScope {
    public CoroutineContext node;

    @Override
    public final void close() {
        // Only the element stored under DisposeKey is disposed. When the context has none, close
        // does nothing.
        DisposeCallback DisposeCallback = (DisposeCallback) node.wrap(TextKeys.DisposeKey);
        if (DisposeCallback != null) {
            DisposeCallback.dispose(null);
        }
    }

    @Override
    public final CoroutineContext getNode() {
        return node;
    }
}
