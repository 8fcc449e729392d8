/*
 * Adapts two HashSetStore objects to java.util.Set. The read methods contains, containsAll, size,
 * isEmpty, equals, hashCode and toString all read `backing`. The mutating methods add, addAll,
 * remove, removeAll, retainAll and clear all change `mutableBacking`. Bulk mutations report a
 * change by comparing the store's size before and after the loop, not by collecting each call's
 * result. Iteration is handed to a SetIterator fed by a SetIterationCoroutine built over this
 * wrapper.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySetWrapper implements Set, MutableCollectionMarker, MutableSetMarker {
    /**
     * Store that every read-only query consults; no method of this class assigns or mutates it.
     */
    public HashSetStore backing;
    /**
     * Store that every mutating method changes.
     */
    public HashSetStore mutableBacking;

    @Override
    public final Object[] toArray() {
        return ArrayConversions.toObjectArray(this);
    }

    @Override
    public final boolean add(Object element) {
        return this.mutableBacking.add(element);
    }

    @Override
    public final boolean addAll(Collection elements) {
        HashSetStore mutable = this.mutableBacking;
        // The result is true only if the size differs afterwards, so a collection of elements
        // already present yields false; e.g. from {a}, adding [a, b] goes from size 1 to 2 and
        // yields true.
        int sizeBefore = mutable.size;
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            mutable.addElement(iterator.next());
        }
        return sizeBefore != mutable.size;
    }

    @Override
    public final void clear() {
        this.mutableBacking.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.backing.contains(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable iterable = (Iterable) elements;
        Iterator iterator = iterable.iterator();

        boolean result;
        // Stops at the first element missing from backing and yields false; an empty collection
        // never enters the check and yields true.
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (this.backing.contains(element)) {
                    continue;
                }

                result = false;
                break;
            }

            result = true;
            break;
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Only another ArraySetWrapper can match, and it is compared by backing store alone;
            // any other Set holding the same elements is unequal.
            if (other != null && ArraySetWrapper.class == other.getClass()) {
                ArraySetWrapper otherSet = (ArraySetWrapper) other;
                return this.backing.equals(otherSet.backing);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Taken from backing, the same store equals compares, so equal wrappers give equal hash
        // codes.
        return this.backing.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // The iterator starts with lastIndex -1 and draws its elements from a sequence iterator
        // over a SetIterationCoroutine that is given both this wrapper and the iterator itself.
        SetIterator iteratorCached = new SetIterator((byte) 2);
        iteratorCached.owner = this;
        iteratorCached.lastIndex = -1;
        iteratorCached.source = SequenceBuilders.iteratorOf(new SetIterationCoroutine(this, iteratorCached, null));
        // Orders the preceding field writes before any later store, so the iterator's fields are
        // written before it is handed out.
        VarHandle.storeStoreFence();
        return iteratorCached;
    }

    @Override
    public final boolean remove(Object element) {
        return this.mutableBacking.remove(element);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        HashSetStore mutable = this.mutableBacking;
        // As in addAll, the result compares sizes, so removing only absent elements yields false.
        int sizeBefore = mutable.size;
        for (Object element : (Iterable) elements) {
            mutable.removeElement(element);
        }
        return sizeBefore != mutable.size;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        HashSetStore mutable = this.mutableBacking;
        Object[] stored = mutable.elements;
        int sizeBefore = mutable.size;
        long[] metadata = mutable.metadata;
        // lastGroup is the index of the last metadata word to visit; with three words it is 1, and
        // nothing is visited when the array holds fewer than two.
        int lastGroup = metadata.length - 2;
        // walk the occupied slots, eight per metadata word
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // A word for which this mask test comes out equal to the mask is skipped without
                // visiting its slots.
                if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                    // Every word before lastGroup yields 8 slots and the word at lastGroup yields
                    // 7: for group 0 and lastGroup 1, ~(-1) >>> 31 is 0, while at group 1, ~0 >>>
                    // 31 is 1.
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        // The low byte of the shifted word describes the current slot; a value
                        // below 128 marks an occupied one, whose element sits at group * 8 + slot.
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            // Elements not found in the given collection are removed; the loop
                            // keeps reading its local copy of the word, so removals do not change
                            // which slots this pass visits.
                            if (!IterableUtils.contains((Iterable) elements, stored[index])) {
                                mutable.removeElementAt(index);
                            }
                        }
                        slots >>= 8;
                    }
                    // A word with fewer than 8 slots is the last one, so the walk ends there.
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sizeBefore != mutable.size;
    }

    @Override
    public final int size() {
        return this.backing.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ArrayConversions.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        return this.backing.toString();
    }

}
