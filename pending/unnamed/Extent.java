/*
 * An immutable span with a direction flag; merge keeps the later end, combines starts through
 * DragEvent.combine, and is reversed if either side is.
 */
package unnamed;

public final class Extent {
    public final long start;
    public final long end;
    public final boolean reversed;

    public Extent(long start, long end, boolean reversed) {
        this.start = start;
        this.end = end;
        this.reversed = reversed;
    }

    public Extent merge(Extent other) {
        long newStart = DragEvent.combine(start, other.start);
        long newEnd = Math.max(end, other.end);
        return new Extent(newStart, newEnd,
                reversed || other.reversed);
    }
}
