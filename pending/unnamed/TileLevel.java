package unnamed;

/** One zoom level of a page: its size in pixels, its tile grid and its scale from page units. */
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
