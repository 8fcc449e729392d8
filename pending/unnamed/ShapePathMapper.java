/*
 * Turns a drag point into the outline of a rectangle or ellipse spanning from the point packed in
 * center to that point, then passes the flat x, y list through mapper. The end point first snaps
 * onto a diagonal through center when its horizontal and vertical distances differ by no more than
 * radius.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ShapePathMapper implements tg0 {
    public yt1 center;
    public float radius;
    public pg0 mapper;
    public yb1 shapeState;

    @Override
    public final Object f(Object obj, Object obj1) {
        yt1 centerRef = this.center;
        float radius = this.radius;
        pg0 pathMapper = this.mapper;
        v82 state = this.shapeState;
        Float rawX = (Float)obj;
        float x = rawX;
        Float rawY = (Float)obj1;
        float y = rawY;
        // center.e packs two floats as raw bits, with x in the upper 32 bits and y in the lower
        // 32.
        float centerX = Float.intBitsToFloat(((int)(centerRef.e >> 0x20)));
        float centerY = Float.intBitsToFloat(((int)(centerRef.e & 0xFFFFFFFFL)));
        float dx = x - centerX;
        float dy = y - centerY;
        ol1 pair;
        if(Math.abs(Math.abs(dx) - Math.abs(dy)) > radius) {
            pair = new ol1(rawX, rawY);
        }
        else {
            // snap to the diagonal through the center
            float max = Math.max(Math.abs(dx), Math.abs(dy));
            // Both distances become the larger one and keep their signs, with zero counting as
            // positive; e.g. center (0,0), radius 5 and point (10,7) differ by 3 and snap to
            // (10,10).
            Float snappedX = (dx == 0.0f ? 1.0f : Math.signum(dx)) * max + centerX;
            Float snappedY = max * (dy != 0.0f ? Math.signum(dy) : 1.0f) + centerY;
            pair = new ol1(snappedX, snappedY);
        }

        float endX = ((Number)pair.e).floatValue();
        float endY = ((Number)pair.f).floatValue();
        ShapeType shapeType = (ShapeType)state.getValue();
        long packedCenter = centerRef.e;
        List points;
        if(shapeType == ShapeType.RECTANGLE) {
            float startX = Float.intBitsToFloat(((int)(packedCenter >> 0x20)));
            float startY = Float.intBitsToFloat(((int)(packedCenter & 0xFFFFFFFFL)));
            // The corners run start, (end x, start y), end, (start x, end y).
            points = ej.T(new Float[] {startX, startY, endX, startY, endX, endY, startX, endY});
        }
        else {
            float startX = Float.intBitsToFloat(((int)(packedCenter >> 0x20)));
            float startY = Float.intBitsToFloat(((int)(packedCenter & 0xFFFFFFFFL)));
            float midX = (startX + endX) / 2.0f;
            float midY = (startY + endY) / 2.0f;
            // Any shape other than RECTANGLE becomes this ellipse, which fills the box between
            // start and end.
            float radiusX = Math.abs(endX - startX) / 2.0f;
            float radiusY = Math.abs(endY - startY) / 2.0f;
            ArrayList ellipse = new ArrayList<>(96);
            // 48 points around the ellipse
            for(int i = 0; i < 48; i++) {
                // Each step is 7.5 degrees, and the first point is (midX + radiusX, midY).
                double angle = i * 6.283185307179586 / 48.0;
                ellipse.add(Float.valueOf((float)Math.cos(angle) * radiusX + midX));
                ellipse.add(Float.valueOf((float)Math.sin(angle) * radiusY + midY));
            }

            points = ellipse;
        }

        return (List)pathMapper.h(points);
    }
}
