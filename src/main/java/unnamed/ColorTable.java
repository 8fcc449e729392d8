package unnamed;

import java.util.List;

public final class ColorTable {
    private ColorTable() {
    }

    // The four annotation colours (colour index 0..3), as MapScreenKt.ARGB_PALETTE.
    public static final int[] PALETTE = {-1754827, -14776091, -13722050, -7461718};


    /**
     * A closed, filled draw annotation (a zone) made from its first stroke: the stroke's points and
     * colour become the annotation's own, and the remaining strokes stay extra strokes.
     */
    public static Annotation zoneOf(String id, List strokes, String text, long placedAt, float scale) {
        StrokeSegment outline = (StrokeSegment) strokes.get(0);
        List more = strokes.subList(1, strokes.size());
        return new Annotation(id, "draw", 0.0f, 0.0f, text, placedAt, scale, outline.points, outline.colorIndex, false, 0L, "", more, 0L, false, true, true);
    }
}
