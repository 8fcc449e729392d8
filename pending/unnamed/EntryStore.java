/*
 * Exposes a count, a size, an entries map and invalidate; the loader, restorer and saver hooks
 * default to null.
 */
package unnamed;

import java.util.Map;

public interface EntryStore {
    int getCount();

    int getSize();

    Map getEntries();

    void invalidate();

    default BinaryFunction getLoader() {
        return null;
    }

    default ActionLambda getRestorer() {
        return null;
    }

    default ActionLambda getSaver() {
        return null;
    }
}
