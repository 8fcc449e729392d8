/*
 * Holds one pending position for a Preferences host and uses -1 to mean idle. tryBegin records the
 * host's position only while idle, and take passes that position to resume and returns to idle.
 */
package unnamed;

public final class PendingUpdate extends AbstractRequest {
    public long pending;
    public CancellableContinuation waiter;

    @Override
    public final boolean tryBegin(Host host) {
        Preferences preferences = (Preferences) host;
        if (this.pending >= 0) {
            return false;
        }
        long position = preferences.position;
        // Also lowers the host's minimum to this position when the position is smaller.
        if (position < preferences.minimum) {
            preferences.minimum = position;
        }
        this.pending = position;
        return true;
    }

    @Override
    public final Continuation[] take(Host host) {
        Preferences preferences = (Preferences) host;
        long j = this.pending;
        this.pending = -1L;
        this.waiter = null;
        return preferences.resume(j);
    }
}
