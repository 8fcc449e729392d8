package unnamed;

import java.util.Set;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListSorter {
    private ListSorter() {
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List takeLast(List items, int count) {
        return CollectionsKt.takeLast(items, count);
    }

    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    // Note the argument order: the count comes first.
    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    // Note the argument order: the count comes first.
    public static List dropLast(int count, List items) {
        return CollectionsKt.dropLast(items, count);
    }

    // A new list: the items followed by element.
    public static List plus(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    public static List plusAll(Collection items, Iterable elements) {
        return CollectionsKt.plus(items, elements);
    }

    // The list without the first occurrence of element.
    public static List minus(Iterable items, Object element) {
        return CollectionsKt.minus(items, element);
    }
}
