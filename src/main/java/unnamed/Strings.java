/*
 * Null-tolerant equality: two nulls are equal, and otherwise equals decides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {}

    public static boolean objectsEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
