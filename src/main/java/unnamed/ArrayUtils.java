package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Per-file alias of kotlin array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The non-null elements as a list (listOfNotNull). */
    public static List listOfNotNull(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
