package unnamed;

import java.util.List;

/**
 * Screen distances from a point to annotation shapes, for hit testing.
 */
public final class Distance {
    private Distance() {
    }

    /**
     * Distance to the stroke's line; a closed, filled stroke also counts 0 inside its outline.
     * tolerance is not needed for the measure.
     */
    public static float distanceToSegment(StrokeSegment segment, Camera camera, float x, float y, float tolerance) {
        List points = segment.points;
        float distance = distanceToStroke(points, camera, x, y);
        if (segment.closed && points.size() >= 6) {
            int count = points.size() / 2;
            // Closing edge from the last point back to the first.
            float ax = camera.projectX(((Number) points.get((count - 1) * 2)).floatValue(), ((Number) points.get((count - 1) * 2 + 1)).floatValue());
            float ay = camera.projectY(((Number) points.get((count - 1) * 2)).floatValue(), ((Number) points.get((count - 1) * 2 + 1)).floatValue());
            float bx = camera.projectX(((Number) points.get(0)).floatValue(), ((Number) points.get(1)).floatValue());
            float by = camera.projectY(((Number) points.get(0)).floatValue(), ((Number) points.get(1)).floatValue());
            distance = Math.min(distance, toLine(x, y, ax, ay, bx, by));
            if (segment.filled && inside(points, camera, x, y)) {
                distance = 0.0F;
            }
        }
        return distance;
    }

    /**
     * Distance to the polyline through points (map fractions x, y, …), in view pixels.
     */
    public static float distanceToStroke(List points, Camera camera, float x, float y) {
        int count = points.size() / 2;
        if (count == 0) {
            return Float.MAX_VALUE;
        }
        float px = camera.projectX(((Number) points.get(0)).floatValue(), ((Number) points.get(1)).floatValue());
        float py = camera.projectY(((Number) points.get(0)).floatValue(), ((Number) points.get(1)).floatValue());
        float distance = (float) Math.hypot(x - px, y - py);
        for (int i = 1; i < count; i++) {
            float fx = ((Number) points.get(i * 2)).floatValue();
            float fy = ((Number) points.get(i * 2 + 1)).floatValue();
            float qx = camera.projectX(fx, fy);
            float qy = camera.projectY(fx, fy);
            distance = Math.min(distance, toLine(x, y, px, py, qx, qy));
            px = qx;
            py = qy;
        }
        return distance;
    }

    private static float toLine(float x, float y, float ax, float ay, float bx, float by) {
        float dx = bx - ax;
        float dy = by - ay;
        float lengthSquared = dx * dx + dy * dy;
        float t = lengthSquared == 0.0F ? 0.0F : Math.max(0.0F, Math.min(1.0F, ((x - ax) * dx + (y - ay) * dy) / lengthSquared));
        return (float) Math.hypot(ax + t * dx - x, ay + t * dy - y);
    }

    private static boolean inside(List points, Camera camera, float x, float y) {
        int count = points.size() / 2;
        boolean inside = false;
        for (int i = 0, j = count - 1; i < count; j = i++) {
            float xi = camera.projectX(((Number) points.get(i * 2)).floatValue(), ((Number) points.get(i * 2 + 1)).floatValue());
            float yi = camera.projectY(((Number) points.get(i * 2)).floatValue(), ((Number) points.get(i * 2 + 1)).floatValue());
            float xj = camera.projectX(((Number) points.get(j * 2)).floatValue(), ((Number) points.get(j * 2 + 1)).floatValue());
            float yj = camera.projectY(((Number) points.get(j * 2)).floatValue(), ((Number) points.get(j * 2 + 1)).floatValue());
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
