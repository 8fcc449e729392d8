package unnamed;

import java.util.List;

public final class ColorTable {
    private ColorTable() {
    }

    /**
     * A closed, filled draw annotation (a zone) made from its first stroke: the stroke's points and
     * colour become the annotation's own, and the remaining strokes stay extra strokes.
     */
    public static Annotation zoneOf(String id, List strokes, String text, long placedAt, float scale) {
        StrokeSegment outline = (StrokeSegment) strokes.get(0);
        List more = strokes.subList(1, strokes.size());
        return new Annotation(id, "draw", 0.0f, 0.0f, text, placedAt, scale, outline.points, outline.color, false, 0L, "", more, 0L, false, true, true);
    }
}
