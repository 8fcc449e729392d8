/*
 * An abstract mutable set whose size() forwards to the subclass's count(), so subclasses implement
 * count() instead.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, KMutableSet {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
