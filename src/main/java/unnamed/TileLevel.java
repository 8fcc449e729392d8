package unnamed;

/**
 * One level of the tile pyramid: its size in pixels, its tile columns and rows, and its scale
 * against the page size.
 */
public final class TileLevel {
    public final int width;
    public final int height;
    public final int cols;
    public final int rows;
    public final float scale;

    public TileLevel(int width, int height, int cols, int rows, float scale) {
        this.width = width;
        this.height = height;
        this.cols = cols;
        this.rows = rows;
        this.scale = scale;
    }
}
