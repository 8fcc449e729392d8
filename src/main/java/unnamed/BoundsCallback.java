package unnamed;

/** Receives tiling progress: level step current of total, done of all tiles. */
public interface BoundsCallback {
    void onBoundsChanged(int current, int total, int done, int all);
}
