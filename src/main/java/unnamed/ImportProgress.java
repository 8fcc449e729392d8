/*
 * Progress snapshot with value equality over all four counters, so repeated reports with the same
 * numbers compare equal.
 */
package unnamed;

/** Import state while tiling: page step current of total, tilesProcessed of totalAll tiles. */
public final class ImportProgress {
    public int current;
    public int total;
    public int tilesProcessed;
    public int totalAll;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImportProgress)) {
            return false;
        }
        ImportProgress that = (ImportProgress) other;
        return current == that.current && total == that.total && tilesProcessed == that.tilesProcessed && totalAll == that.totalAll;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 across the fields in declaration order. For example, 1, 2, 3, 4 gives
        // ((1*31+2)*31+3)*31+4 = 31810. Large values wrap around int, which only changes the hash.
        return ((current * 31 + total) * 31 + tilesProcessed) * 31 + totalAll;
    }

    @Override
    public String toString() {
        return "ImportProgress(current=" + current + ", total=" + total + ", tilesProcessed=" + tilesProcessed + ", totalAll=" + totalAll + ")";
    }
}
