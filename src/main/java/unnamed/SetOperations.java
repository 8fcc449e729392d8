/*
 * Set helpers that return a new LinkedHashSet in the source's iteration order, leaving the input
 * set unchanged.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperations {
    public static LinkedHashSet plus(Set set, Object obj) {
        set.getClass();
        // Capacity is sized for one extra element; if obj is already present, the result matches a
        // plain copy.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    // Copies the set without the first element equal to obj.
    public static LinkedHashSet minus(Set set, Object obj) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
        boolean z = false;
        // For {a, b, c} and obj b the result is {a, c} in that order; if obj is absent, the result
        // is a plain copy.
        for (Object obj2 : set) {
            boolean z2 = true;
            if (!z && Intrinsics.areEqual(obj2, obj)) {
                z = true;
                z2 = false;
            }
            if (z2) {
                linkedHashSet.add(obj2);
            }
        }
        return linkedHashSet;
    }
}
