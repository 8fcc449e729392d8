package unnamed;

import java.util.List;

/**
 * One stroke of a draw annotation: its points (map fractions x, y, x, y, …), colour index and
 * whether it is closed and filled.
 */
public final class StrokeSegment {
    public final List points;
    public final int colorIndex;
    public final boolean closed;
    public final boolean filled;

    public StrokeSegment(List points, int colorIndex, boolean closed, boolean filled) {
        this.points = points;
        this.colorIndex = colorIndex;
        this.closed = closed;
        this.filled = filled;
    }

    /**
     * Each set bit of mask keeps the current value: 1 points, 2 colorIndex (closed and filled are
     * always kept).
     */
    public static StrokeSegment copy(StrokeSegment segment, List points, int colorIndex, int mask) {
        return new StrokeSegment((mask & 1) != 0 ? segment.points : points, (mask & 2) != 0 ? segment.colorIndex : colorIndex, segment.closed, segment.filled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeSegment)) {
            return false;
        }
        StrokeSegment that = (StrokeSegment) other;
        return points.equals(that.points) && colorIndex == that.colorIndex && closed == that.closed && filled == that.filled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(filled) + HashUtils.mixBoolean(HashUtils.mixInt(colorIndex, points.hashCode() * 31, 31), 31, closed);
    }

    @Override
    public final String toString() {
        return "StrokeSegment(points=" + points + ", colorIndex=" + colorIndex + ", closed=" + closed + ", filled=" + filled + ")";
    }
}
