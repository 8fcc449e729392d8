package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Paints and state of the grid drawn over the map (MapView.onDraw draws it). sizeKey holds the
 * map size and cell count the cellCount was worked out for.
 */
public final class GridOverlay {
    public float density;
    public Triple sizeKey;
    public Paint linePaint;
    public Paint textPaint;
    public Paint haloPaint;
    public Path path;
    public CellCount cellCount;
    public int cells;

    /**
     * The line and label paints share the first color and the labels' halo takes the second. An
     * ordinal above 2 goes to Errors.noWhenBranchMatched and leaves every paint unchanged.
     */
    public void applyAppearance(Appearance alignment) {
        Pair colors;
        switch (alignment.ordinal()) {
            case 0 -> colors = new Pair(-1289793890, -855638017);
            case 1 -> colors = new Pair(-1282426625, -872415232);
            case 2 -> colors = new Pair(-1275133952, -872415232);
            default -> {
                Errors.noWhenBranchMatched();
                return;
            }
        }

        int trackColor = ((Number) colors.getFirst()).intValue();
        int fillColor = ((Number) colors.getSecond()).intValue();

        linePaint.setColor(trackColor);
        textPaint.setColor(trackColor);
        haloPaint.setColor(fillColor);
    }
}
