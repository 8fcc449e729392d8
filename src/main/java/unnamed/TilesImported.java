package unnamed;

import java.util.List;

/** Import state: a library file was imported with these counts of maps. */
public final class TilesImported extends ImportCompleted {
    public final int imported;
    public final int skipped;
    public final int failed;

    public TilesImported(int imported, int skipped, int failed, List events) {
        super(events);
        this.imported = imported;
        this.skipped = skipped;
        this.failed = failed;
    }

    @Override
    public String toString() {
        return "TilesImported(imported=" + imported + ", skipped=" + skipped + ", failed=" + failed + ", events=" + events + ")";
    }
}
