/*
 * Shifts another TimedSpec later in time by a fixed offset: durations grow by offset, and lookup
 * times are moved back by it before being passed to base.
 */
package unnamed;

public final class OffsetWrapper implements TimedSpec {

    public TimedSpec base;

    public long offset;

    @Override
    public final boolean isValid() {
        return base.isValid();
    }

    @Override
    public final long offsetDuration(Series left, Series right, Series fallback) {
        return base.offsetDuration(left, right, fallback) + offset;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof OffsetWrapper)) {
            return false;
        }
        OffsetWrapper other = (OffsetWrapper) o;
        if (!(other.offset == offset)) {
            return false;
        } else {
            boolean sameBase = UiHelpers.objectsEqual(
                other.base,
                base
            );
            return sameBase;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal wrappers hash alike.
        return (31 * base.hashCode() + Long.hashCode(offset));
    }

    @Override
    public final Series resolveAfter(long time, Series left, Series right, Series fallback) {
        // With offset 100, time 250 resolves as base time 150, while time 50 falls before the
        // shift and returns fallback.
        long offset = this.offset;
        if (time < offset) {
            return fallback;
        } else {
            return base.resolveAfter(time - offset, left, right, fallback);
        }
    }

    @Override
    public final Series resolveBefore(long time, Series left, Series right, Series fallback) {
        long offset = this.offset;
        // Times before the shift resolve to left here, unlike resolveAfter, which gives fallback.
        if (time < offset) {
            return left;
        } else {
            return base.resolveBefore(time - offset, left, right, fallback);
        }
    }

}
