/*
 * Keeps listener in listeners in step with lifecycle events: ON_START adds it, ON_STOP removes it,
 * and while registered is true any event adds it back.
 */
package unnamed;

public final class LifecycleRegistrationObserver implements LifecycleObserver {
    public boolean registered;
    public ListenerSet listeners;
    public Listener listener;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        boolean registered = this.registered;
        ListenerSet listeners = this.listeners;
        Listener listener = this.listener;
        // On ON_STOP this add is undone just below, so the listener always ends removed.
        if (registered && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (event == Event.ON_START) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        if (event == Event.ON_STOP) {
            listeners.remove(listener);
        }
    }
}
