/*
 * A final IndexBase subclass that only passes a listener and index upward.
 */
package unnamed;

public final class IndexedWrapper extends IndexBase {
    public IndexedWrapper(LifecycleListener listener, int index) {
        super(listener, index);
    }
}
