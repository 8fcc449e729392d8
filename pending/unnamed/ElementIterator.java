/*
 * Walks a SlotMap slot by slot. By kind it yields a fresh entry reference (0), the key (1), or the
 * value (any other kind). Each next first calls checkModification, then returns the slot at index,
 * stores that slot as lastIndex and moves index forward before calling advance. The constructor
 * also calls advance once before the first next.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class ElementIterator extends MapIteratorBase implements Iterator, MappedMarker {
    public final byte kind;

    public ElementIterator(SlotMap map, byte kind) {
        super(0);
        map.getClass();
        this.kind = kind;
        this.map = map;
        // -1 means no element has been returned yet.
        this.lastIndex = -1;
        // The map's modCount at creation, kept for checkModification.
        this.expectedModCount = map.modCount;
        advance();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                checkModification();
                int index = this.index;
                SlotMap map = (SlotMap) this.map;
                if (index < map.length) {
                    this.index = index + 1;
                    this.lastIndex = index;
                    MapEntryRef entry = new MapEntryRef();
                    entry.map = map;
                    entry.index = index;
                    // Each entry gets its own modCount snapshot, taken at the moment it is
                    // created.
                    entry.expectedModCount = map.modCount;
                    VarHandle.storeStoreFence();
                    advance();
                    return entry;
                }
                // Once index reaches the map length, jh.q is called; null is returned only if that
                // call comes back.
                jh.q();
                return null;
            }
            case 1: {
                checkModification();
                int index = this.index;
                SlotMap map = (SlotMap) this.map;
                if (index < map.length) {
                    this.index = index + 1;
                    this.lastIndex = index;
                    Object key = map.keys[index];
                    advance();
                    return key;
                }
                jh.q();
                return null;
            }
            default: {
                checkModification();
                int index = this.index;
                SlotMap map = (SlotMap) this.map;
                if (index >= map.length) {
                    jh.q();
                    return null;
                }
                this.index = index + 1;
                this.lastIndex = index;
                Object value = map.values[this.lastIndex];
                advance();
                return value;
            }
        }
    }
}
