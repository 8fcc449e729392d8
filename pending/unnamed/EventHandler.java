package unnamed;

/**
 * Receives each state event together with the source that raised it.
 */
public interface EventHandler extends EventObserver {
    void onEvent(SchedulerProvider source, StateEvent event);
}
