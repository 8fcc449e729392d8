/*
 * Static pass-throughs from Java to Kotlin's list helpers. Each method hands its arguments to the
 * matching CollectionsKt function, swapping them where the count comes first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListOps {
    private ListOps() {
    }

    public static Object firstOf(List list) {
        // Throws NoSuchElementException on an empty list; firstOrNull is the form that returns
        // null instead.
        return CollectionsKt.first(list);
    }

    public static Object lastOf(List list) {
        return CollectionsKt.last(list);
    }

    /** joinToString(separator); prefix, postfix and transform are null for their defaults. */
    public static String joinToText(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // A limit of -1 means no truncation, so the "..." marker never appears. A null prefix or
        // postfix becomes an empty string, and a null transform falls back to each item's string
        // form, so items [1, 2] with separator ", " give "1, 2".
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** take(n) */
    public static List take(int count, Iterable items) {
        // Kotlin takes the count second. A negative count throws IllegalArgumentException, and a
        // count past the size returns every item.
        return CollectionsKt.take(items, count);
    }

    /** drop(n) */
    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** first + second as a new list */
    public static ArrayList plusAll(Collection first, Iterable second) {
        // Copied into an ArrayList so the caller gets a list it can change.
        return new ArrayList(CollectionsKt.plus(first, second));
    }

    /** joinToString(separator); prefix, postfix and transform are null for their defaults. */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Same call as joinToText.
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
