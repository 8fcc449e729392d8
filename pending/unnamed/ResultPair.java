/*
 * Holds a TileItem and a DisposeCallback together in two final fields.
 */
package unnamed;

public final class ResultPair {
    public final TileItem first;
    public final DisposeCallback second;

    public ResultPair(TileItem tile, DisposeCallback disposable) {
        this.first = tile;
        this.second = disposable;
    }
}
