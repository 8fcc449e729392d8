package unnamed;

import java.util.List;

/** What a map archive (.omt) saved about its map, read while staging a restore. */
public final class RestoreParams {
    public String id;
    /** The saved title, which names the restored map. */
    public String baseName;
    /** The saved original document name. */
    public String title;
    public long timestamp;
    public int pageIndex;
    /** The deepest zoom level that was saved; deeper levels are dropped. */
    public int zoom;
    public boolean favorite;
    public List menuSymbols;
    /** The saved north rotation in degrees. */
    public int maxZoom;
}
