/*
 * Forwards lifecycle events to a handler, holding minimum at the lower of the old and target
 * states during the call.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class RangeTracker {
    public EventHandler handler;
    public Lifecycle.State minimum;

    public final void track(LifecycleOwner timer, Lifecycle.Event event) {
        Lifecycle.State nextRange = event.getTargetState();
        // Example: from STARTED, ON_RESUME keeps STARTED while the handler runs, then sets
        // RESUMED; a null minimum makes compareTo throw NullPointerException.
        this.minimum = nextRange.compareTo(this.minimum) < 0 ? nextRange : this.minimum;
        this.handler.onEvent(timer, event);
        this.minimum = nextRange;
    }
}
