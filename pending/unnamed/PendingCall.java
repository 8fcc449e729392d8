/*
 * Tracks one call keyed by key and id: valueState and active are observable states, ref holds the
 * ids list passed through UiHelpers.copyList, and resolve hands ref to the owner's resolver.
 */
package unnamed;

public final class PendingCall {
    public final CallOwner owner;
    public final Object key;
    public final long id;
    public final ValueProvider closer;
    public final ObservableState valueState;
    public Series ref;
    public final ObservableState active;
    public long deadline;
    public long lastAccess;
    public PendingCall(Object dependant, CallOwner tracker, Series ids, long time, Object key, long id, ValueProvider closer) {
        this.owner = tracker;
        this.key = key;
        this.id = id;
        this.closer = closer;
        this.valueState = LayoutUtils.mutableStateOf(dependant);
        this.ref = UiHelpers.copyList(ids);
        this.deadline = time;
        this.lastAccess = Long.MIN_VALUE;
        this.active = LayoutUtils.mutableStateOf(Boolean.TRUE);
    }

    public final void close() {
        // active is cleared before closer runs, so closer and anything it triggers already observe
        // false.
        this.active.setValue(Boolean.FALSE);
        this.closer.invoke();
    }

    public final Object resolve() {
        return this.owner.resolver.invoke(this.ref);
    }
}
