package unnamed;

/**
 * The "page" object of manifest.json: the page size, the deepest zoom level, the size of level 0
 * in pixels, the deepest level that is tiled on disk and the measured retiling cost.
 */
public final class MapMetadata {
    public final int width;
    public final int height;
    public final int maxZoom;
    public final int pixelWidth;
    public final int pixelHeight;
    public final int tiledMaxZoom;
    public final int retileMsPerTile;

    public MapMetadata(int width, int height, int maxZoom, int pixelWidth, int pixelHeight, int tiledMaxZoom, int retileMsPerTile) {
        this.width = width;
        this.height = height;
        this.maxZoom = maxZoom;
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
        this.tiledMaxZoom = tiledMaxZoom;
        this.retileMsPerTile = retileMsPerTile;
    }

    // A set bit in mask keeps the page's value instead of the argument (32 tiledMaxZoom, 64 retileMsPerTile).
    public static MapMetadata copy(MapMetadata page, int tiledMaxZoom, int retileMsPerTile, int mask) {
        return new MapMetadata(page.width, page.height, page.maxZoom, page.pixelWidth, page.pixelHeight,
                (mask & 32) != 0 ? page.tiledMaxZoom : tiledMaxZoom, (mask & 64) != 0 ? page.retileMsPerTile : retileMsPerTile);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapMetadata)) {
            return false;
        }
        MapMetadata that = (MapMetadata) other;
        return this.width == that.width && this.height == that.height && this.maxZoom == that.maxZoom && this.pixelWidth == that.pixelWidth
                && this.pixelHeight == that.pixelHeight && this.tiledMaxZoom == that.tiledMaxZoom && this.retileMsPerTile == that.retileMsPerTile;
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new int[]{this.width, this.height, this.maxZoom, this.pixelWidth, this.pixelHeight, this.tiledMaxZoom, this.retileMsPerTile});
    }

    @Override
    public final String toString() {
        return "MapMetadata(width=" + this.width + ", height=" + this.height + ", maxZoom=" + this.maxZoom + ", pixelWidth=" + this.pixelWidth
                + ", pixelHeight=" + this.pixelHeight + ", tiledMaxZoom=" + this.tiledMaxZoom + ", retileMsPerTile=" + this.retileMsPerTile + ")";
    }
}
