package unnamed;

/**
 * Sizes of the stored tile levels. Level L is 2^L times the level-0 size, cut into 512-pixel
 * tiles.
 */
public final class TileLevels {
    private TileLevels() {
    }

    public static TileLevel levelOf(MapMetadata info, int level) {
        int width = info.pixelWidth << level;
        int height = info.pixelHeight << level;
        int cols = Math.max(1, (int) Math.ceil(width / 512.0));
        int rows = Math.max(1, (int) Math.ceil(height / 512.0));
        float scale = info.width > 0 ? (float) width / info.width : 1.0F;
        return new TileLevel(width, height, cols, rows, scale);
    }
}
