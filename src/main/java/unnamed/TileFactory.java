package unnamed;

import kotlin.internal.ProgressionUtilKt;

public final class TileFactory {
    private TileFactory() {
    }

    // The last element of the progression start..end with the given step.
    public static int progressionLastElement(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }


    /** The same sizes as TileLevels.levelOf, which the viewer reads. */
    public static TileLevel levelOf(MapMetadata page, int level) {
        return TileLevels.levelOf(page, level);
    }

    /**
     * Page info of a PDF page of the given size in points: level 0 draws one pixel per point and
     * levels 0 to 2 are tiled.
     */
    public static MapMetadata infoOf(int widthPoints, int heightPoints) {
        int width = Math.max(1, widthPoints);
        int height = Math.max(1, heightPoints);
        return new MapMetadata(width, height, 2, width, height, 2, 0);
    }
}
