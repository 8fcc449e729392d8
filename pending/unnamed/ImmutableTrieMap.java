/*
 * Every lookup hashes the key (0 for null) and descends the trie from depth 0. insert and the Map
 * reads share root and size; the key, value and entry views and toString all reach the map through
 * an owner field. Equality follows the Map contract, comparing entries with any other Map
 * implementation.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * An immutable map backed by a hash trie. The mutating {@link Map} operations are not supported;
 * {@link #insert} returns a new map instead.
 */
public class ImmutableTrieMap implements Map, MapMarker {

    /**
     * Shared empty map, built on the empty trie node with a size of 0.
     */
    public static final ImmutableTrieMap EMPTY = new ImmutableTrieMap(HashTrieNode.EMPTY, 0);

    public final HashTrieNode root;
    public final int size;

    public ImmutableTrieMap(HashTrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public final ImmutableTrieMap insert(Object key, TrieEntry entry) {
        int hash = (key != null) ? key.hashCode() : 0;
        // The root decides whether the key is new; a null result means nothing changed, so the
        // same map is returned and no copy is made.
        UpdateResult result = this.root.update(hash, 0, key, entry);
        if (result == null) {
            return this;
        }
        // size grows only when the update reports a new key; replacing an existing key keeps the
        // count.
        return new ImmutableTrieMap((HashTrieNode) result.node, this.size + (result.added ? 1 : 0));
    }

    @Override
    public boolean containsKey(Object key) {
        int hash = (key != null) ? key.hashCode() : 0;
        return this.root.contains(hash, 0, key);
    }

    @Override
    public boolean containsValue(Object value) {
        // Walks every entry, so the cost grows with the size of the map.
        for (Object entry : entrySet()) {
            if (UiHelpers.objectsEqual(((Map.Entry) entry).getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get(Object key) {
        int hash = (key != null) ? key.hashCode() : 0;
        return this.root.lookup(hash, 0, key);
    }

    @Override
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set keySet() {
        // View kind 1 gives the keys and kind 0 gives the entries, both backed by this map.
        CollectionView view = new CollectionView((byte) 1);
        view.owner = this;
        // The fence makes the owner field visible before the view escapes this method.
        VarHandle.storeStoreFence();
        return view;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        Set entries = entrySet();
        EntryFormatter formatter = new EntryFormatter((byte) 1);
        formatter.owner = this;
        VarHandle.storeStoreFence();
        // Entries are joined as "{a, b}"; the formatter is given this map as its owner.
        return ListSorter.joinToString(entries, ", ", "{", "}", formatter, 24);
    }

    @Override
    public final Collection values() {
        MatcherResults values = new MatcherResults((byte) 1);
        values.owner = this;
        VarHandle.storeStoreFence();
        return values;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Set entrySet() {
        CollectionView view = new CollectionView((byte) 0);
        view.owner = this;
        VarHandle.storeStoreFence();
        return view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Map)) return false;
        
        Map<?, ?> otherMap = (Map<?, ?>) other;
        // Sizes are compared first, so maps of different sizes are rejected before any lookup.
        if (this.size != otherMap.size()) return false;
        
        for (Map.Entry<?, ?> entry : otherMap.entrySet()) {
            if (entry == null) return false;
            Object key = entry.getKey();
            Object val = entry.getValue();
            Object myVal = this.get(key);
            
            if (!UiHelpers.objectsEqual(val, myVal)) return false;
            // A null from get can mean either a missing key or a key mapped to null; containsKey
            // tells the two apart.
            if (myVal == null && !this.containsKey(key)) return false;
        }
        return true;
    }
}
