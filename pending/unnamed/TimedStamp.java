/*
 * A timeline value that carries a duration along with its time. copyFrom takes only the duration
 * from another TimedStamp, and withTime builds a new stamp that keeps the same duration.
 */
package unnamed;

public final class TimedStamp extends TimelineValue {
    public long duration;

    public TimedStamp(long time, long duration) {
        super(time);
        this.duration = duration;
    }

    @Override
    public void copyFrom(final TimelineValue other) {
        // Calling getClass makes a null argument throw before the cast.
        other.getClass();
        this.duration = ((TimedStamp) other).duration;
    }

    @Override
    public TimelineValue withTime(final long time) {
        return new TimedStamp(time, this.duration);
    }
}
