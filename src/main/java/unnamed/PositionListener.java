package unnamed;

/**
 * Progress of preparing a zoom level: (level, column or row reached, tiles done, tiles total).
 */
public interface PositionListener {
    void onChanged(int level, int position, int done, int total);
}
