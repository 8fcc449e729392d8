package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapOps {
    private MapOps() {
    }

    /** getValue: the value of key, NoSuchElementException when missing. */
    public static Object require(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
