package unnamed;

public final class RangeTracker {
    public LifecycleObserver handler;
    public LifecycleState minimum;

    public final void track(SchedulerProvider timer, LifecycleEvent event) {
        LifecycleState nextRange = event.getTargetState();
        // While the handler runs, minimum is the lower of the old value and the target; afterwards
        // it is the target.
        this.minimum = nextRange.compareTo(this.minimum) < 0 ? nextRange : this.minimum;
        this.handler.onEvent(timer, event);
        this.minimum = nextRange;
    }
}
