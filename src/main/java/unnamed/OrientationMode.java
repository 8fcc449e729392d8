package unnamed;

/**
 * Map orientation in the viewer: as the page is drawn, north up (needs a georeferenced map), or
 * following the device compass.
 */
public enum OrientationMode {
    PAGE,
    NORTH_UP,
    COMPASS
}
