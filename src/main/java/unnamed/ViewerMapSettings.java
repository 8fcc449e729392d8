package unnamed;

import java.util.List;

/**
 * Viewer settings read once when a map opens (global preferences, with per-map overrides in
 * viewer_state under "<key>_<map id>").
 */
public final class ViewerMapSettings {
    // Ids of the long-press menu symbols.
    public List menuSymbols;
    // Stylus mode: the pen draws, fingers pan.
    public boolean stylusMode;
    // Volume keys zoom.
    public boolean volumeZoom;
    // Placing a symbol opens its note.
    public boolean symbolNotes;
    public boolean keepScreenOn;
    // Long-press delay in milliseconds.
    public long longPressMs;
    public float textScale;
    public boolean gridEnabled;
    public boolean zoomButtons;
    public boolean manualRotation;
    public boolean compassSupported;
    public boolean northUp;
    public boolean darkMap;
    // Grid cells across the map.
    public int gridCells;
}
