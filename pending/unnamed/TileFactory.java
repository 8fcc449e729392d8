package unnamed;

public final class TileFactory {
    private TileFactory() {
    }

    /** Level n is level 0 (page.pixelWidth x page.pixelHeight) doubled n times, cut in 512 px tiles. */
    public static TileLevel levelOf(MapMetadata page, int level) {
        int width = page.pixelWidth << level;
        int height = page.pixelHeight << level;
        return new TileLevel(width, height, (width + 511) / 512, (height + 511) / 512, width / (float) page.width);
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
