/*
 * Read-only set whose membership and size come from a PersistentMap, with root marking where
 * iteration starts. EMPTY uses the end marker for both root and size, over the empty map.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PersistentSetImpl extends AbstractSetBase implements Set, Collection, ReadOnlyMarker {
    public static final PersistentSetImpl EMPTY;
    public final Object root;
    public final Object size;
    public final PersistentMap map;

    static {
        TextKeys marker;
        EMPTY = new PersistentSetImpl(marker = TextKeys.END_MARKER, marker, PersistentMap.EMPTY);
    }

    public PersistentSetImpl(Object root, Object size, PersistentMap map) {
        this.root = root;
        this.size = size;
        this.map = map;
    }

    @Override
    public final int getSize() {
        // The count comes from the map; the size field holds an object and is not read here.
        return this.map.size;
    }

    @Override
    public final Iterator iterator() {
        // The iterator starts at root and looks entries up in this set's map.
        SwitchIterator iterator = new SwitchIterator((byte) 3);
        iterator.first = this.root;
        iterator.source = this.map;
        VarHandle.storeStoreFence();
        return iterator;
    }

    @Override
    public final boolean contains(Object value) {
        return this.map.containsKey(value);
    }
}
