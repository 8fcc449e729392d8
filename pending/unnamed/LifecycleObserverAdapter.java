/*
 * Reacts to lifecycle events in one of two ways chosen by kind. Kind 0 treats owner as a
 * LifecycleHost and pushes each event's target state to it and its observers. Any other kind
 * treats owner as a StartTracker and flips its started flag.
 */
package unnamed;

import java.util.Iterator;

public final class LifecycleObserverAdapter implements EventHandler {
    public Object owner;
    public final byte kind;

    public LifecycleObserverAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(SchedulerProvider schedulerProvider, LifecycleEvent event) {
        byte kind = this.kind;
        Object obj = this.owner;

        switch (kind) {
            case 0:
                LifecycleHost host = (LifecycleHost) obj;
                host.currentState = event.getTargetState();
                if (host.owner != null) {
                    // Observers are iterated through the list ListSorter.copyToList returns from
                    // host.observers, and only while host.owner is set.
                    Iterator it = ListSorter.copyToList(host.observers).iterator();
                    while (it.hasNext()) {
                        StateObserver observer = (StateObserver) it.next();
                        // Throws NullPointerException if the list holds a null observer.
                        observer.getClass();
                        observer.state = event.getTargetState();
                        observer.refresh();
                    }
                }
                break;
            default:
                StartTracker tracker = (StartTracker) obj;
                // Only ON_START and ON_STOP change the flag, and every other event leaves it
                // unchanged.
                if (event == LifecycleEvent.ON_START) {
                    tracker.started = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    tracker.started = false;
                }
                break;
        }
    }
}
