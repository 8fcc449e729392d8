package unnamed;

/**
 * Columns and rows of the grid overlay.
 */
public final class CellCount {
    public final int columns;
    public final int rows;

    public CellCount(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }
}
