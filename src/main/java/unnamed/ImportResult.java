package unnamed;

/** Counts of one library import (MapImporter.importWithProgress). */
public final class ImportResult {
    public int imported;
    public int skipped;
    public int failed;
}
