package unnamed;

import java.util.Collection;

public final class IterableUtilsKt {
    private IterableUtilsKt() {
    }

    /** The size of a collection, else the default (kotlin collectionSizeOrDefault). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
