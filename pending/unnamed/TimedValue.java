/*
 * Timeline entry that carries an arbitrary value alongside the time kept by TimelineValue.
 */
package unnamed;

public final class TimedValue extends TimelineValue {

    public Object value;

    public TimedValue(long time, Object value) {
        super(time);
        this.value = value;
    }

    @Override
    public final void copyFrom(TimelineValue src) {
        src.getClass();
        // Copies only the value and keeps this entry's time; a src of another subtype throws
        // ClassCastException.
        value = ((TimedValue) src).value;
    }

    @Override
    public final TimelineValue withTime(long time) {
        return new TimedValue(time, value);
    }

}
