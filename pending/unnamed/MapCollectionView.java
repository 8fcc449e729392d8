/*
 * A set view over a MapHolder: kind 0 presents the map's entries, and any other kind presents its
 * keys. Size, membership and removal go straight to the holder's entry count, key index lookup,
 * value array and removeAt, so the view reflects and changes the map itself. Adding through the
 * view always throws UnsupportedOperationException. Removal calls run the holder's checkIsMutable
 * before any change. Iteration passes the kind on to an ElementIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends SizedSet {
    /**
     * 0 selects entry behaviour in every switch; any other value selects key behaviour.
     */
    public final byte kind;
    public final MapHolder map;

    public MapCollectionView(MapHolder holder, byte kind) {
        super();
        this.kind = kind;
        this.map = holder;
    }

    /**
     * Both views have one element per mapping, so each reports the entry count.
     */
    @Override
    public final int count() {
        switch (this.kind) {
            case 0:
                return this.map.entryCount;
            default:
                return this.map.entryCount;
        }
    }

    @Override
    public final boolean add(Object entry) {
        switch (this.kind) {
            case 0:
                ((Map.Entry) entry).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        byte kind = this.kind;
        // A null collection fails here with NullPointerException before the add is refused.
        collection.getClass();
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // An entry is contained only when its key is present and the stored value equals
                // its value. Example: for the map {a=1}, entry a=1 gives true, a=2 gives false,
                // and a non-entry gives false.
                boolean found = false;
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    int index = this.map.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = this.map.valuesArray;
                        found = Equality.areEqual(values[index], entry.getValue());
                    }
                }
                return found;
            default:
                // The key view answers membership through the map's own key lookup.
                return this.map.containsKey(element);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                return this.map.containsAllEntries(collection);
            default:
                // The key view uses the inherited per-element check.
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ElementIterator(this.map, (byte) 0);
            default:
                return new ElementIterator(this.map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                // Removal needs both the key and the value to match. A non-entry, a missing key or
                // a different value leaves the map unchanged and returns false.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    this.map.checkIsMutable();
                    int index = this.map.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = this.map.valuesArray;
                        if (Equality.areEqual(values[index], entry.getValue())) {
                            this.map.removeAt(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                this.map.checkIsMutable();
                // A negative index means the key is absent, so nothing is removed.
                final int i = this.map.indexOfKey(element);
                if (i < 0) {
                    return false;
                }
                this.map.removeAt(i);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        // A null collection fails here before the mutability check.
        elements.getClass();
        switch (this.kind) {
            case 0:
                this.map.checkIsMutable();
                return super.removeAll(elements);
            default:
                this.map.checkIsMutable();
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        switch (this.kind) {
            case 0:
                this.map.checkIsMutable();
                return super.retainAll(elements);
            default:
                this.map.checkIsMutable();
                return super.retainAll(elements);
        }
    }
}
