package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.HashMap;
import java.util.List;

/**
 * Geometry and paints of the radial symbol menu. Item 0 is centred at the top, the others follow
 * clockwise, each in a slice of sweepAngle degrees.
 */
public final class RadialMenu {
    public float density;
    public SymbolRenderer labelRenderer;
    public List<String> items;
    public float innerRadius;
    public float ringRadius;
    public float ringWidth;
    public float labelOuterRadius;
    public float iconRadius;
    public float outerRadius;
    public float hitRadius;
    public float ringEdge;
    public RectF arcBounds;
    public RectF textBounds;
    public Path textPath;
    public HashMap labelCache;
    public Paint textPaint;
    public Paint textHaloPaint;
    public Paint sectorPaint;
    public Paint dividerPaint;
    public Paint centerPaint;
    public Paint cardTextPaint;
    public Paint cardPaint;
    public RadialGradient normalShader;
    public RadialGradient highlightShader;
    public Shader dividerShader;
    public float sweepAngle;

    /**
     * The band from the inner to the outer radius in the given colour, fading out towards the
     * outer edge.
     */
    public final RadialGradient createShader(int color) {
        float outer = Math.max(outerRadius, innerRadius + 1.0F);
        float start = innerRadius / outer;
        return new RadialGradient(0.0F, 0.0F, outer, new int[]{color, color, color & 0xffffff},
                new float[]{0.0F, start, 1.0F}, Shader.TileMode.CLAMP);
    }

    /**
     * The item whose slice holds (x, y) for a menu centred at (cx, cy), or null inside the inner
     * circle and beyond the hit radius.
     */
    public final String symbolAt(float cx, float cy, float x, float y) {
        float dx = x - cx;
        float dy = y - cy;
        double distance = Math.hypot(dx, dy);
        if (items.isEmpty() || distance < innerRadius || distance > hitRadius) {
            return null;
        }
        // Degrees clockwise from the top, shifted by half a slice so slice 0 starts at 0.
        double angle = Math.toDegrees(Math.atan2(dy, dx)) + 90.0 + sweepAngle / 2.0;
        angle = ((angle % 360.0) + 360.0) % 360.0;
        int index = (int) (angle / sweepAngle);
        return items.get(Math.min(index, items.size() - 1));
    }
}
