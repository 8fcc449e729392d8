package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import kotlin.Triple;

/**
 * Paints and state of the grid drawn over the map (MapView.onDraw draws it). sizeKey holds the
 * map size and cell count the cellCount was worked out for.
 */
public final class GridOverlay {
    public float density;
    public Paint linePaint;
    public Paint textPaint;
    public Paint haloPaint;
    public Path path;
    public CellCount cellCount;
    public Triple sizeKey;
    public int cells;

    /**
     * Dark lines and labels with a light halo on the light scheme; light ones on dark, red ones on
     * red.
     */
    public final void applyAppearance(Appearance appearance) {
        int line;
        int text;
        int halo;
        switch (appearance) {
            case DARK:
                line = 0xB3FFFFFF;
                text = 0xFFFFFFFF;
                halo = 0xCC000000;
                break;
            case RED:
                line = 0xB3FF0000;
                text = 0xFFFF3B3B;
                halo = 0xCC000000;
                break;
            default:
                line = 0x99000000;
                text = 0xFF000000;
                halo = 0xCCFFFFFF;
                break;
        }
        linePaint.setColor(line);
        textPaint.setColor(text);
        haloPaint.setColor(halo);
    }
}
