package unnamed;

/**
 * Geometry of the curved arrow annotation.
 */
public final class Theme {
    private Theme() {
    }

    /**
     * Fills cp with a cubic from (sx, sy) to (ex, ey): cp[0..1] start, cp[2..5] controls, cp[6..7]
     * end. The controls sit at a third and two thirds of the chord, moved sideways by a fifth of
     * its length; flipped bends the other way.
     */
    public static void computeCurve(float sx, float sy, float ex, float ey, float[] cp, boolean flipped) {
        float dx = ex - sx;
        float dy = ey - sy;
        float side = flipped ? -0.2F : 0.2F;
        // The chord turned by 90°, scaled to the bend.
        float nx = -dy * side;
        float ny = dx * side;
        cp[0] = sx;
        cp[1] = sy;
        cp[2] = sx + dx / 3.0F + nx;
        cp[3] = sy + dy / 3.0F + ny;
        cp[4] = sx + dx * 2.0F / 3.0F + nx;
        cp[5] = sy + dy * 2.0F / 3.0F + ny;
        cp[6] = ex;
        cp[7] = ey;
    }

    /**
     * The ends of the two arms of the head at the curve's end, size long and 30° off the curve's
     * last direction: x, y, x, y.
     */
    public static float[] arrowHead(float[] cp, float size) {
        float dx = cp[6] - cp[4];
        float dy = cp[7] - cp[5];
        float length = (float) Math.hypot(dx, dy);
        if (length == 0.0F) {
            dx = cp[6] - cp[0];
            dy = cp[7] - cp[1];
            length = (float) Math.hypot(dx, dy);
        }
        float[] head = new float[4];
        if (length == 0.0F) {
            head[0] = head[2] = cp[6];
            head[1] = head[3] = cp[7];
            return head;
        }
        double back = Math.atan2(-dy, -dx);
        double spread = Math.toRadians(30.0);
        head[0] = cp[6] + (float) Math.cos(back + spread) * size;
        head[1] = cp[7] + (float) Math.sin(back + spread) * size;
        head[2] = cp[6] + (float) Math.cos(back - spread) * size;
        head[3] = cp[7] + (float) Math.sin(back - spread) * size;
        return head;
    }
}
