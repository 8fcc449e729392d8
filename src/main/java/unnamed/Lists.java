/*
 * Forwards to Kotlin: the size when items is a Collection, otherwise fallback.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
