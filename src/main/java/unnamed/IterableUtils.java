package unnamed;

import kotlin.collections.CollectionsKt;

/** Per-file alias of kotlin collection helpers. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, else the given default (a capacity guess for other iterables). */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
