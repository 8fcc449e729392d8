/*
 * Walks a flat key, value, key, value array and returns each pair as a MutableEntry tied to the
 * owning MapBuilder.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PairIterator extends ArrayIteratorBase {
    public MapBuilder owner;

    @Override
    public Object next() {
        int index = this.index;
        // index moves by 2 per call, e.g. index 0 yields items[0] and items[1], and the next call
        // starts at 2.
        this.index = index + 2;
        MapBuilder owner = this.owner;
        Object[] items = this.items;
        MutableEntry pair = new MutableEntry(items[index], items[index + 1]);
        pair.builder = owner;
        pair.entryValue = items[index + 1];
        VarHandle.storeStoreFence();
        return pair;
    }
}
