/*
 * Keeps AutoCloseable resources, keyed or unkeyed, and closes them together. The shared
 * CloseableBag carries the closed flag, a lock object and both collections, and each method here
 * touches the collections only while holding that lock. After close, a newly added resource is
 * closed at once instead of stored.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class CloseableRegistry {
    public final CloseableBag state;

    public void onClosed() {}

    /**
     * Adding under a key that already holds a resource closes the old one, after the lock is
     * released.
     */
    public final void addCloseable(String key, AutoCloseable closeable) {
        CloseableBag state = this.state;
        if (state == null) {
            return;
        }
        if (state.closed) {
            CloseableBag.closeQuietly(closeable);
            return;
        }
        AutoCloseable previous;
        synchronized (state.lock) {
            previous = (AutoCloseable) state.keyed.put(key, closeable);
        }
        CloseableBag.closeQuietly(previous);
    }

    public final void close() {
        CloseableBag state = this.state;
        if (state != null && !state.closed) {
            // The flag is set before the lock is taken, so a second close call skips the closing
            // loop.
            state.closed = true;
            synchronized (state.lock) {
                Iterator it = state.keyed.values().iterator();
                while (it.hasNext()) {
                    CloseableBag.closeQuietly((AutoCloseable) it.next());
                }
                for (Object closeable : state.unkeyed) {
                    CloseableBag.closeQuietly((AutoCloseable) closeable);
                }
                // Only the unkeyed set is emptied; keyed entries stay in the map and getCloseable
                // still returns them after close.
                state.unkeyed.clear();
            }
        }
        // Runs on every call, even when the registry was already closed.
        onClosed();
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableBag state = this.state;
        if (state == null) {
            return null;
        }
        AutoCloseable closeable;
        synchronized (state.lock) {
            closeable = (AutoCloseable) state.keyed.get(key);
        }
        return closeable;
    }

    public CloseableRegistry() {
        CloseableBag state = new CloseableBag();
        state.lock = new SymbolCatalog((byte) 8);
        state.keyed = new LinkedHashMap<>();
        state.unkeyed = new LinkedHashSet<>();
        // The bag is fully built before it is stored in the final field.
        VarHandle.storeStoreFence();
        this.state = state;
    }
}
