/*
 * Maps object keys to primitive floats with open addressing: control holds one byte per slot,
 * slots and values hold entries at the same index, and mask serves as both slot count and index
 * mask. put and indexOf scan eight control bytes at once for a 7-bit tag from the key's hash, then
 * compare keys. When put has no growth budget left, it either rehashes in place or reallocates
 * through allocate and reinserts. equals, hashCode and toString walk the control words to visit
 * full slots only.
 */
package unnamed;

import androidx.collection.FloatSetKt;
import androidx.collection.ScatterMapKt;
import androidx.collection.internal.ContainerHelpersKt;
import androidx.collection.internal.RuntimeHelpersKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ObjectFloatMap {
    /**
     * Bytes below 128 hold a full slot's tag, 128 marks empty and 254 deleted. A 255 byte follows
     * the last slot, and after it comes a copy of the first group, so probes can read past the
     * end.
     */
    public long[] control = ScatterMapKt.EmptyGroup;
    public Object[] slots = ContainerHelpersKt.EMPTY_OBJECTS;
    public float[] values = FloatSetKt.getEmptyFloatArray();
    public int mask;
    public int size;
    /**
     * Count of empty slots that may still be filled before put must rehash or grow.
     */
    public int growthLeft;

    /**
     * A negative capacity makes the helper throw; otherwise unloadedCapacity scales the request
     * before allocate.
     */
    public ObjectFloatMap(int capacity) {
        if (capacity >= 0) {
            allocate(ScatterMapKt.unloadedCapacity(capacity));
        } else {
            RuntimeHelpersKt.throwIllegalArgumentException("Capacity must be a positive value.");
            throw null;
        }
    }

    /**
     * Returns the first empty or deleted slot along the probe sequence from hash; at least one
     * must exist, or the loop never ends.
     */
    public final int findFreeSlot(int hash) {
        int mask = this.mask;
        int probe = hash & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            // all ones when the group straddles two words, zero otherwise
            long highMask = -(long) shift >> 63;
            // A Java long shift by 64 acts as a shift by 0, so without the mask an aligned group
            // would OR in the whole next word.
            long group = (control[word] >>> shift) | ((control[word + 1] << (64 - shift)) & highMask);
            // Flags bytes whose top bit is set and lowest bit clear: the empty 128 and the deleted
            // 254, but neither 255 nor a full tag.
            long empty = group & ~(group << 7) & 0x8080808080808080L;
            if (empty != 0) {
                // The lowest flagged byte gives the offset, e.g. probe 13 with byte 2 flagged
                // gives (13 + 2) & mask.
                return (probe + (Long.numberOfTrailingZeros(empty) >> 3)) & mask;
            }
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /**
     * Returns key's slot or -1, hashing exactly as put does, with a null key hashing to 0.
     */
    public final int indexOf(Object key) {
        int next;
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int h1 = (hash << 16) ^ hash;
        // The low 7 bits are the stored tag; the bits above them pick the first slot.
        int h2 = (h1 ) & 0x7F;
        int mask = this.mask;
        int probe = (h1 >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word];

            long high = control[word + 1];
            long highPart = (high << (64 - shift)) & (-(long) shift >> 63);
            long group = (low >>> shift) | highPart;

            long pattern = (h2) * 0x101010101010101L;
            long match = group ^ pattern;
            // The XOR zeroes bytes equal to the tag and the subtract-and-mask test marks zero
            // bytes, possibly with false marks, so each candidate is confirmed by key equality.
            for (long candidates = match - 0x101010101010101L & (~match & 0x8080808080808080L); candidates != 0; candidates &= candidates - 1) {
                int index = ((Long.numberOfTrailingZeros(candidates) >> 3) + probe) & mask;
                if (Intrinsics.areEqual(this.slots[index], key)) return index;
            }

            // an empty slot in the group ends the probe sequence
            if ((group & ~(group << 6) & 0x8080808080808080L) != 0L) {
                // A deleted 254 byte has bit 1 set and fails that test, so keys placed beyond a
                // removal are still found.
                return -1;
            }
            next = probe + (step += 8);
            probe = next & mask;
        }
    }

    /**
     * Builds empty arrays for the new slot count without moving entries; size is kept, so
     * growthLeft already covers the entries a caller reinserts.
     */
    public final void allocate(int itemCount) {
        // Positive requests get at least 7 slots, and normalizeCapacity yields a count usable as a
        // mask.
        int capacity = itemCount > 0 ? Math.max(7, ScatterMapKt.normalizeCapacity(itemCount)) : 0;
        this.mask = capacity;
        long[] control;
        if (capacity == 0) {
            control = ScatterMapKt.EmptyGroup;
        } else {
            // Room for the slots, one 255 byte and an 8-byte group copy, rounded to whole words:
            // 15 slots give (30 & ~7) >> 3 = 3 longs.
            control = new long[(capacity + 15 & ~7) >> 3];
            Arrays.fill(control, 0, control.length, -9187201950435737472L);
        }
        this.control = control;
        int word = capacity >> 3;
        long shift = (capacity & 7) << 3;
        long sentinel = 255L << shift;
        // With 15 slots the 255 byte lands in the top byte of word 1.
        control[word] = control[word] & ~sentinel | sentinel;
        this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - this.size;
        this.slots = new Object[capacity];
        this.values = new float[capacity];
    }

    /**
     * Inserts or overwrites. Only a group holding an empty byte proves the key absent; then a free
     * slot is claimed, rehashing or growing first if needed.
     */
    public final void put(String key, float value) {
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int h1 = hash ^ hash << 16;
        int hashHigh = h1 >>> 7;
        int h2 = h1 & 0x7F;
        int mask = this.mask;
        int probe = hashHigh & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long group = control[word] >>> shift | control[word + 1] << 64 - shift & -(long) shift >> 63;
            long tag = h2;
            long match = group ^ tag * 0x101010101010101L;
            long candidates = match - 0x101010101010101L & ~match & 0x8080808080808080L;
            while (true) {
                int index;
                if (candidates != 0L) {
                    index = probe + (Long.numberOfTrailingZeros(candidates) >> 3) & mask;
                    if (!Intrinsics.areEqual(this.slots[index], key)) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // This group has no empty byte, so the key may lie further on and the next
                    // group is tried.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    // The search starts from the same slot, so this may be an earlier deleted slot
                    // rather than the empty one just seen.
                    int slot = findFreeSlot(hashHigh);
                    // no growth budget left and the slot is not a deleted one: make room first
                    if (this.growthLeft == 0 && (this.control[slot >> 3] >> ((slot & 7) << 3) & 0xFFL) != 254L) {
                        int capacity = this.mask;
                        // Rehashing in place happens only above 8 slots and while size is at most
                        // 25/32 of capacity: with 15 slots, size 11 (352 <= 375) rehashes in place
                        // and size 12 (384 > 375) grows.
                        if (capacity > 8 && Long.compareUnsigned((long) size << 5, capacity * 25L) <= 0) {
                            // rehash in place to drop deleted markers
                            long[] ctrl = this.control;
                            Object[] keys = this.slots;
                            float[] vals = this.values;
                            int words = capacity + 7 >> 3;
                            for (int w = 0; w < words; w++) {
                                long highBits = ctrl[w] & 0x8080808080808080L;
                                // Full tags become 254 and every byte with the top bit set becomes
                                // 128, so 254 now marks entries still to be placed.
                                ctrl[w] = ~highBits + (highBits >>> 7) & 0xfefefefefefefefeL;
                            }
                            int last = ArraysKt.getLastIndex(ctrl);
                            int beforeLast = last - 1;
                            // The step above also turned the 255 byte into 128, so it is restored
                            // here.
                            ctrl[beforeLast] = ctrl[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            ctrl[last] = ctrl[0];
                            int current = 0;
                            while (current != capacity) {
                                int curWord = current >> 3;
                                long curGroup = ctrl[curWord];
                                int curShift = (current & 7) << 3;
                                long curTag = curGroup >> curShift & 0xFFL;
                                if (curTag != 128L && curTag == 254L) {
                                    Object movedKey = keys[current];
                                    int movedHash = (movedKey != null ? movedKey.hashCode() : 0) * -862048943;
                                    int movedH1 = movedHash ^ movedHash << 16;
                                    int movedHigh = movedH1 >>> 7;
                                    // findFreeSlot counts 254 as free, so the target may hold
                                    // another entry still awaiting placement.
                                    int target = findFreeSlot(movedHigh);
                                    int start = movedHigh & capacity;
                                    // When the target falls in the same probe group as the current
                                    // slot, counted from the key's start, the entry stays and only
                                    // its tag is written.
                                    if ((target - start & capacity) / 8 == (current - start & capacity) / 8) {
                                        ctrl[curWord] = ctrl[curWord] & ~(255L << curShift) | (long) (movedH1 & 0x7F) << curShift;
                                        // The tail copy is rebuilt from word 0 after each control
                                        // change.
                                        ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                        current++;
                                        continue;
                                    }
                                    int targetWord = target >> 3;
                                    long targetGroup = ctrl[targetWord];
                                    int targetShift = (target & 7) << 3;
                                    if ((targetGroup >> targetShift & 0xFFL) == 128L) {
                                        ctrl[targetWord] = targetGroup & ~(255L << targetShift) | (long) (movedH1 & 0x7F) << targetShift;
                                        ctrl[curWord] = ctrl[curWord] & ~(255L << curShift) | 128L << curShift;
                                        keys[target] = keys[current];
                                        keys[current] = null;
                                        vals[target] = vals[current];
                                        vals[current] = 0.0F;
                                    } else {
                                        // The current byte keeps 254, so the entry swapped into it
                                        // still counts as unplaced.
                                        ctrl[targetWord] = targetGroup & ~(255L << targetShift) | (long) (movedH1 & 0x7F) << targetShift;
                                        Object swapKey = keys[target];
                                        keys[target] = keys[current];
                                        keys[current] = swapKey;
                                        float swapValue = vals[target];
                                        vals[target] = vals[current];
                                        vals[current] = swapValue;
                                        // process the swapped-in entry at this position again
                                        current--;
                                    }
                                    ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    current++;
                                    continue;
                                }
                                current++;
                            }
                            this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - size;
                        } else {
                            // grow and reinsert all entries
                            int newCapacity = ScatterMapKt.nextCapacity(this.mask);
                            long[] oldControl = this.control;
                            Object[] oldKeys = this.slots;
                            float[] oldValues = this.values;
                            int oldCapacity = this.mask;
                            // allocate installs the new arrays and mask, so findFreeSlot below
                            // searches the new table.
                            allocate(newCapacity);
                            long[] newControl = this.control;
                            Object[] newKeys = this.slots;
                            float[] newValues = this.values;
                            int newMask = this.mask;
                            for (int k = 0; k < oldCapacity; k++) {
                                if ((oldControl[k >> 3] >> ((k & 7) << 3) & 0xFFL) < 128L) {
                                    Object movedKey = oldKeys[k];
                                    int movedHash = (movedKey != null ? movedKey.hashCode() : 0) * -862048943;
                                    int movedH1 = movedHash ^ movedHash << 16;
                                    int target = findFreeSlot(movedH1 >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // The same word is stored at the tag's mirror, ((target - 7) &
                                    // mask) + 7: with mask 15, target 2 maps to byte 18 in the
                                    // tail copy and target 10 maps to itself. growthLeft is
                                    // untouched, since allocate already subtracted size.
                                    newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetWord] = newControl[targetWord] & ~(255L << targetShift)
                                            | (long) (movedH1 & 0x7F) << targetShift;
                                    newKeys[target] = movedKey;
                                    newValues[target] = oldValues[k];
                                }
                            }
                        }
                        slot = findFreeSlot(hashHigh);
                    }
                    size++;
                    int growth = this.growthLeft;
                    long[] table = this.control;
                    int slotWord = slot >> 3;
                    long slotGroup = table[slotWord];
                    int slotShift = (slot & 7) << 3;
                    // Only a slot that read 128 uses up growth budget.
                    this.growthLeft = growth - ((slotGroup >> slotShift & 0xFFL) != 128L ? 0 : 1);
                    int tableMask = this.mask;
                    // write the tag and its mirrored copy in the cloned tail group
                    table[(slot - 7 & tableMask) + (tableMask & 7) >> 3] = table[slotWord] = slotGroup & ~(255L << slotShift) | tag << slotShift;
                    // The complement marks a new entry and is undone below, so both paths write
                    // the same slot.
                    index = ~slot;
                }
                if (index < 0) {
                    index = ~index;
                }
                this.slots[index] = key;
                this.values[index] = value;
                return;
            }
        }
    }

    /**
     * Two maps are equal when sizes match and every key here maps in the other map to a value
     * equal under float !=, so NaN never matches and 0.0 matches -0.0.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ObjectFloatMap)) return false;
        ObjectFloatMap map = (ObjectFloatMap) o;
        if (map.size != this.size) return false;
        Object[] keys = this.slots;
        float[] values = this.values;
        long[] control = this.control;

        // Last word holding slots; the final word is the tail copy and is not visited.
        int index = control.length - 2;
        if (index < 0) return true;
        int i = 0;
        while (true) {
            long slot = control[i];
            // Skips words whose bytes are all empty or deleted.
            if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                // The last slot word reads only 7 bytes, since its eighth is the 255 byte: 15
                // slots give 8 slots in word 0 and 7 in word 1.
                int upper = 8 - (~(i - index) >>> 31);
                for (int lower = 0; lower < upper; lower++) {
                    if ((0xFFL & slot) < 128) {
                        int objIndex = (i << 3) + lower;
                        Object key = keys[objIndex];
                        float value = values[objIndex];
                        int key2Index = map.indexOf(key);
                        if (key2Index < 0 || value != map.values[key2Index]) return false;
                    }
                    slot = slot >> 8;
                }
                if (upper != 8) break;
            }
            if (i == index) break;
            i++;
        }
        return true;
    }

    /**
     * Sums key hash XOR Float.hashCode(value) over full slots, so slot order does not matter and
     * equal maps give equal sums; a null key adds 0 for its part.
     */
    @Override
    public final int hashCode() {
        Object[] keys = this.slots;
        float[] values = this.values;
        long[] control = this.control;
        int hashCode = 0;
        int index = control.length - 2;
        if (index < 0) return 0;
        int i = 0;
        while (true) {
            long slot = control[i];
            if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                int upper = 8 - (~(i - index) >>> 31);
                for (int lower = 0; lower < upper; lower++) {
                    if ((0xFFL & slot) < 128) {
                        int objIndex = (i << 3) + lower;
                        Object key = keys[objIndex];
                        float value = values[objIndex];
                        hashCode += (key != null ? key.hashCode() : 0) ^ Float.hashCode(value);
                    }
                    slot = slot >> 8;
                }
                if (upper != 8) break;
            }
            if (i == index) break;
            i++;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        // Prints {k=v, k=v} in slot order, walking the control words as equals does.
        if (this.size == 0) return "{}";
        StringBuilder s = new StringBuilder("{");
        Object[] keys = this.slots;
        float[] values = this.values;
        long[] control = this.control;
        int index = 0;
        int lastWord = control.length - 2;
        if (lastWord < 0) return s.append('}').toString();
        int i = 0;
        while (true) {
            long slot = control[i];
            if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                int upper = 8 - (~(i - lastWord) >>> 31);
                for (int lower = 0; lower < upper; lower++) {
                    if ((0xFFL & slot) < 128) {
                        int objIndex = (i << 3) + lower;
                        Object key = keys[objIndex];
                        float v = values[objIndex];
                        // A map stored as its own key prints (this) rather than recursing into
                        // toString.
                        if (key == this) key = "(this)";
                        s.append(key).append("=").append(v);
                        if (++index < this.size) s.append(", ");
                    }
                    slot = slot >> 8;
                }
                if (upper != 8) break;
            }
            if (i == lastWord) break;
            i++;
        }
        return s.append('}').toString();
    }
}
