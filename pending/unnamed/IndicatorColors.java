package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class IndicatorColors {
    public float alpha;
    public GridKey layout;
    public Paint trackPaint;
    public Paint fillPaint;
    public Paint textPaint;
    public Path path;
    public GridSize style;
    public int count;

    /**
     * The track and fill paints share the first color and the text paint takes the second. An
     * ordinal above 2 goes to throwUnsupportedOperation and leaves every paint unchanged.
     */
    public void updateColors(AlignmentEnum alignment) {
        Pair2 colors;
        switch (alignment.ordinal()) {
            case 0 -> colors = new Pair2(-1289793890, -855638017);
            case 1 -> colors = new Pair2(-1282426625, -872415232);
            case 2 -> colors = new Pair2(-1275133952, -872415232);
            default -> {
                ColorTransfer.throwUnsupportedOperation();
                return;
            }
        }

        int trackColor = ((Number) colors.first).intValue();
        int fillColor = ((Number) colors.second).intValue();

        trackPaint.setColor(trackColor);
        fillPaint.setColor(trackColor);
        textPaint.setColor(fillColor);
    }
}
