package unnamed;

import java.util.List;

/**
 * One stroke of a draw annotation: its points as a flat x, y, x, y list, its colour index (0 to
 * 3), and whether it is closed and filled.
 */
public final class StrokeSegment {
    public final List points;
    public final int color;
    public final boolean closed;
    public final boolean filled;

    public StrokeSegment(List points, int color, boolean closed, boolean filled) {
        points.getClass();
        this.points = points;
        this.color = color;
        this.closed = closed;
        this.filled = filled;
    }

    /**
     * Each set bit of mask keeps the current value: 1 points, 2 color, 4 closed, 8 filled (closed
     * and filled are always kept).
     */
    public static StrokeSegment copy(StrokeSegment segment, List points, int color, int mask) {
        return new StrokeSegment((mask & 1) != 0 ? segment.points : points, (mask & 2) != 0 ? segment.color : color, segment.closed, segment.filled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeSegment)) {
            return false;
        }
        StrokeSegment s = (StrokeSegment) other;
        return points.equals(s.points) && color == s.color && closed == s.closed && filled == s.filled;
    }

    @Override
    public int hashCode() {
        return ((points.hashCode() * 31 + color) * 31 + Boolean.hashCode(closed)) * 31 + Boolean.hashCode(filled);
    }

    @Override
    public String toString() {
        return "StrokeSegment(points=" + points + ", color=" + color + ", closed=" + closed + ", filled=" + filled + ")";
    }
}
