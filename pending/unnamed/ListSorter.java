package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListSorter {
    private ListSorter() {
    }

    // A new list: the items followed by element.
    public static List P0(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    // The first count items.
    public static List chunked(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }
}
