/*
 * Works with a scatter map whose entries hold either one value or a MutableObjectList of values.
 * removeFirstValue pops one value from the entry under the null key, keeping a single leftover
 * value outside any list. flattenValues gathers every stored value into one list, with list
 * entries spread out. equals, hashCode and toString defer to the wrapped map.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.collection.ObjectList;
import androidx.collection.ObjectListKt;
import androidx.compose.runtime.ComposerKt;

public final class MultiValueMapWrapper {
    public MutableScatterMap map;

    public static final Object removeFirstValue(final MutableScatterMap backingMap) {
        Object value;
        MutableObjectList list;
        value = backingMap.get(null);
        // No entry under the null key yields null.
        if (value == null) {
            return null;
        }
        if (value instanceof MutableObjectList) {
            list = (MutableObjectList) value;
            if (!list.isEmpty()) {
                // Takes the list's last element; e.g. [a, b, c] returns c and leaves [a, b], while
                // [a, b] returns b and stores a alone in place of the list.
                final Object firstValue = list.get(list.getSize() - 1);
                list.removeAt(list.getSize() - 1);
                if (list.isEmpty()) {
                    backingMap.remove(null);
                }
                // a single remaining value is stored without its list
                if (list.getSize() == 1) {
                    backingMap.set(null, list.first());
                }
                return firstValue;
            }
            // A stored empty list is a Compose runtime error: the call throws.
            ComposerKt.composeImmediateRuntimeError("List is empty.");
            return null;
        }
        // A single stored value is removed and returned.
        backingMap.remove(null);
        return value;
    }

    public static final ObjectList flattenValues(MutableScatterMap backingMap) {
        // An empty map gives emptyObjectList() instead of a new list.
        if (backingMap.isEmpty()) {
            final ObjectList cache = ObjectListKt.emptyObjectList();
            return cache;
        }
        final MutableObjectList list = new MutableObjectList();
        final Object[] array = backingMap.values;
        final long[] array1 = backingMap.metadata;
        final int n = array1.length - 2;
        int n3;
        // walk the occupied slots, eight per metadata word
        if (n >= 0) {
            int i = 0;
            while (true) {
                long n2 = array1[i];
                if ((~n2 << 7 & n2 & -9187201950435737472L) != -9187201950435737472L) {
                    // The last metadata word yields 7 slots and the others 8; the walk ends after
                    // the short word.
                    n3 = 8 - (~(i - n) >>> 31);
                    for (int j = 0; j < n3; ++j) {
                        // A byte below 128 marks an occupied slot, whose value sits at i * 8 + j.
                        if ((0xFFL & n2) < 128L) {
                            Object o = array[(i << 3) + j];
                            // Values follow slot order, and a list's elements are added in their
                            // own order.
                            if (o instanceof MutableObjectList) {
                                list.addAll((MutableObjectList) o);
                            }
                            else {
                                list.add(o);
                            }
                        }
                        n2 >>= 8;
                    }
                    if (n3 != 8) {
                        break;
                    }
                }
                if (i == n) {
                    break;
                }
                ++i;
            }
        }
        return list;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof MultiValueMapWrapper && this.map.equals(((MultiValueMapWrapper) o).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
