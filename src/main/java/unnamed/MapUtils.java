package unnamed;

import kotlin.collections.MapsKt;

/** Per-file alias of kotlin map helpers. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The HashMap capacity that holds expectedSize entries without rehashing (MapsKt.mapCapacity). */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
