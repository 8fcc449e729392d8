/*
 * Java-facing aliases that forward mapCapacity and mapOf unchanged to Kotlin's MapsKt.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import java.util.Map;

public final class MapBuilders {
    private MapBuilders() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map mapOf(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
