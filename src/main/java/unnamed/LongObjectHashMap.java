/*
 * Maps primitive long keys to object values with open addressing, using parallel keys and values
 * arrays plus a control array that packs one byte per slot, eight to a long. Every lookup
 * scrambles the key's hash and splits it into h1, which picks the start slot, and h2, the seven
 * bits stored in the slot's control byte, then probes eight slots at a time. get, containsKey,
 * remove and put share that probe. When growthLeft reaches zero, put either rehashes in place to
 * drop deleted slots or grows through allocate. equals, hashCode and toString walk the control
 * words to visit full slots.
 */
package unnamed;

import androidx.collection.LongSetKt;
import androidx.collection.ScatterMapKt;
import androidx.collection.internal.ContainerHelpersKt;
import androidx.collection.internal.RuntimeHelpersKt;
import kotlin.collections.ArraysKt;

import java.util.Arrays;

/**
 * 专门为 Long 设计的映射表。
 * <p>
 * 主要方法：
 * 查表 {@link LongObjectHashMap#get(long)}；插入 {@link LongObjectHashMap#put(long, Object)}；清除表 {@link LongObjectHashMap#clear()}；删除 {@link LongObjectHashMap#remove(long)}。
 */
public final class LongObjectHashMap {

    /**
     * Control bytes used here: 0x80 marks an empty slot, 0xFE a deleted one, 0xFF the sentinel at
     * index capacity, and 0 to 127 a full slot holding its key's h2. Bytes after the sentinel
     * repeat the first slots' bytes, so an eight-byte read near the end sees them without
     * wrapping.
     */
    public long[] control = ScatterMapKt.EmptyGroup;

    public long[] keys = LongSetKt.getEmptyLongArray();

    public Object[] values = ContainerHelpersKt.EMPTY_OBJECTS;

    /**
     * Serves as the index mask in every probe (index & capacity); zero means allocate made no
     * slots.
     */
    public int capacity;

    public int size;

    /**
     * Counts empty slots that may still be filled before put must rehash or grow; reusing a
     * deleted slot does not use it up.
     */
    public int growthLeft;

    public LongObjectHashMap(int initialCapacity) {
        // Only negative values are rejected; zero passes.
        if (initialCapacity < 0) {
            RuntimeHelpersKt.throwIllegalArgumentException("Capacity must be a positive value.");
        }
        allocate(ScatterMapKt.unloadedCapacity(initialCapacity));
    }

    public final void clear() {
        size = 0;

        // The shared empty control array is not touched; a real table has every byte reset to
        // empty, and the sentinel is written back because the fill overwrote it.
        if (control != ScatterMapKt.EmptyGroup) {
            Arrays.fill(control, 0x8080808080808080L);
            // 在 capacity 处重新写入哨兵字节
            int sentinelGroup = capacity >> 3;
            // Example: capacity 15 gives group 1 and mask 0xFF << 56, the top byte of control[1].
            long sentinelMask = 255L << ((capacity & 7) << 3);
            control[sentinelGroup] = control[sentinelGroup] & ~sentinelMask | sentinelMask;
        }

        // Keys stay in place; with every control byte empty they are never read, while nulling the
        // values releases their references.
        Arrays.fill(values, 0, capacity, null);

        // With size now 0 this restores the full load budget.
        growthLeft = ScatterMapKt.loadedCapacity(capacity) - size;
    }

    public final boolean containsKey(long key) {
        // Scrambles the key hash: h1 (the upper 25 bits) picks where probing starts and h2 (the
        // low 7 bits) is compared with control bytes, so slots whose byte differs are rejected
        // without reading keys.
        int hash = Long.hashCode(key);
        hash *= -862048943;
        hash ^= hash << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7F;

        int index = h1 & capacity;
        int probeOffset = 0;
        while (true) {
            // 读取从 index 开始的 8 个控制字节
            int wordIndex = index >> 3;
            int wordShift = (index & 7) << 3;
            // Assembles the eight control bytes starting at index from two adjacent longs; e.g.
            // index 3 takes bytes 3–7 from control[wordIndex] and bytes 0–2 from the next long.
            // When wordShift is 0 the final mask clears the second term, because Java reduces a
            // long shift of 64 to 0 and would otherwise OR in the whole next word.
            long wordUnsafe = control[wordIndex] >>> wordShift | control[wordIndex + 1] << 64 - wordShift & -(long) wordShift >> 63;
            long c = wordUnsafe ^ (h2 * 0x0101010101010101L);
            // XOR with h2 repeated in every byte turns each matching byte into zero, and the
            // subtract-and-mask step sets the top bit of each zero byte. It can also flag a byte
            // that did not match, which the key comparison below filters out.
            long bitMask = (c - 0x0101010101010101L) & ~c & 0x8080808080808080L;

            while (bitMask != 0) {
                // The trailing-zero count divided by 8 is the byte position of the lowest flagged
                // slot; bitMask & (bitMask - 1) then clears it to reach the next candidate.
                int indexInBlock = Long.numberOfTrailingZeros(bitMask) >> 3;
                int resultIndex = (index + indexInBlock) & capacity;
                if (keys[resultIndex] == key) {
                    return true;
                }

                bitMask &= (bitMask - 1);
            }

            // Keeps bytes with the top bit set and bit 1 clear, which among the values used is
            // only the empty byte 0x80. Inserts fill the first free slot on the probe path, so an
            // empty slot here means the key is not further along and the search ends.
            if ((wordUnsafe & ~(wordUnsafe << 6) & 0x8080808080808080L) != 0) return false;

            // Triangular probing: the jump grows by 8 each round, so the start moves on by 8, then
            // 16, then 24 slots, wrapped by the capacity mask.
            probeOffset += 8;
            index += probeOffset;
            index = index & capacity;
        }
    }

    /**
     * 从 h1 对应的位置开始探测，返回第一个空或已删除的 slot。
     */
    public final int findInsertSlot(int h1) {
        int index = h1 & this.capacity;
        int probeOffset = 0;
        // The loop ends only when such a byte is found, so callers rely on the table holding at
        // least one empty or deleted slot.
        while (true) {
            int wordIndex = index >> 3;
            int wordShift = (index & 7) << 3;
            long wordUnsafe = control[wordIndex] >>> wordShift | control[wordIndex + 1] << 64 - wordShift & -(long) wordShift >> 63;
            // Keeps bytes with the top bit set and bit 0 clear, which matches empty (0x80) and
            // deleted (0xFE) but neither the sentinel 0xFF nor any full byte.
            long c = wordUnsafe & ~wordUnsafe << 7;
            long bitMask = c & 0x8080808080808080L;
            if (bitMask != 0) {
                index = (index + (Long.numberOfTrailingZeros(bitMask) >> 3)) & this.capacity;
                return index;
            }
            probeOffset += 8;
            index += probeOffset;
            index = index & this.capacity;
        }
    }

    /**
     * Uses the same probe as containsKey, so a null result means either no entry or an entry whose
     * value is null; containsKey tells the two apart.
     */
    public final Object get(long key) {
        int hash = Long.hashCode(key);
        hash *= -862048943;
        hash ^= hash << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7F;

        int index = h1 & capacity;
        int probeOffset = 0;
        while (true) {
            // 读取从 index 开始的 8 个控制字节
            int wordIndex = index >> 3;
            int wordShift = (index & 7) << 3;
            long wordUnsafe = control[wordIndex] >>> wordShift | control[wordIndex + 1] << 64 - wordShift & -(long) wordShift >> 63;
            long c = wordUnsafe ^ (h2 * 0x0101010101010101L);
            long bitMask = (c - 0x0101010101010101L) & ~c & 0x8080808080808080L;

            while (bitMask != 0) {
                int indexInBlock = Long.numberOfTrailingZeros(bitMask) >> 3;
                int resultIndex = (index + indexInBlock) & capacity;
                if (keys[resultIndex] == key) {
                    return values[resultIndex];
                }

                bitMask &= (bitMask - 1);
            }

            if ((wordUnsafe & ~(wordUnsafe << 6) & 0x8080808080808080L) != 0) return null;

            probeOffset += 8;
            index += probeOffset;
            index = index & capacity;
        }
    }

    public final void allocate(int capacity) {
        // Any positive request becomes at least 7 after normalizeCapacity; zero or a negative
        // value gives capacity 0 and the shared empty control array.
        this.capacity = capacity > 0 ? Math.max(7, ScatterMapKt.normalizeCapacity(capacity)) : 0;

        // Needs capacity bytes plus one sentinel and seven mirrored bytes, rounded up to whole
        // longs: capacity 7 gives 16 bytes (2 longs), capacity 15 gives 24 bytes (3 longs).
        this.control = this.capacity == 0 ? ScatterMapKt.EmptyGroup : new long[(this.capacity + 15 & ~7) >> 3];
        if (this.capacity != 0) {
            Arrays.fill(this.control, 0, this.control.length, 0x8080808080808080L);
        }

        // 在 capacity 处写入哨兵字节
        int sentinelGroup = this.capacity >> 3;
        long sentinelMask = 255L << ((this.capacity & 7) << 3);
        this.control[sentinelGroup] = this.control[sentinelGroup] & ~sentinelMask | sentinelMask;
        // Uses the current size, so when put grows the table, the entries about to be reinserted
        // are already counted against the new budget.
        this.growthLeft = ScatterMapKt.loadedCapacity(this.capacity) - this.size;
        // Fresh key and value arrays drop all contents, so put keeps the previous arrays before
        // calling this to grow.
        this.keys = new long[this.capacity];
        this.values = new Object[this.capacity];
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this) return true;

        if (!(that instanceof LongObjectHashMap)) return false;
        LongObjectHashMap map = (LongObjectHashMap) that;
        // Sizes are compared first, so the loop only has to check that each entry here appears in
        // map with an equal value.
        if (map.size != this.size) return false;

        long[] keys = this.keys;
        Object[] values = this.values;

        long[] control = this.control;
        // Scans words 0 through length-2, which hold the real slots; the last word carries only
        // mirrored bytes.
        int slotCount = control.length - 2;

        if (slotCount >= 0) {
            int index = 0;
            while (true) {
                long slot = control[index];
                // Skips a word when all eight bytes are empty or deleted, detected as every top
                // bit set with bit 0 clear.
                if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Gives 8 for ordinary words and 7 for the last scanned word, so the sentinel
                    // byte is not read: at index == slotCount, ~0 >>> 31 is 1.
                    int bitCount = 8 - (~(index - slotCount) >>> 31);
                    for (int i = 0; i < bitCount; i++) {
                        if ((slot & 0xFFL) < 128L) {
                            int j = (index << 3) + i;

                            long key = keys[j];
                            Object value = values[j];
                            // A null value must match a key that exists in map with a null value,
                            // since get alone also returns null for a missing key.
                            if (value == null) {
                                if (!(map.get(key) == null) || !map.containsKey(key))
                                    return false;
                            } else {
                                if (!value.equals(map.get(key)))
                                    return false;
                            }
                        }
                        slot = slot >> 8;
                    }

                    // Only the last word gets bitCount 7, so this ends the scan there.
                    if (bitCount != 8) {
                        return true;
                    }
                }

                if (index == slotCount) {
                    return true;
                }

                index++;
            }
        }
        return true;
    }

    /**
     * Finds the key with the same probe as get and returns the removed value, or null when the key
     * is absent.
     */
    public final Object remove(long key) {
        int hash = Long.hashCode(key);
        hash *= -862048943;
        hash ^= hash << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7F;

        int index = h1 & capacity;
        int probeOffset = 0;
        while (true) {
            // 读取从 index 开始的 8 个控制字节
            int wordIndex = index >> 3;
            int wordShift = (index & 7) << 3;
            long wordUnsafe = control[wordIndex] >>> wordShift | control[wordIndex + 1] << 64 - wordShift & -(long) wordShift >> 63;
            long c = wordUnsafe ^ (h2 * 0x0101010101010101L);
            long bitMask = (c - 0x0101010101010101L) & ~c & 0x8080808080808080L;

            while (bitMask != 0) {
                int indexInBlock = Long.numberOfTrailingZeros(bitMask) >> 3;
                int resultIndex = (index + indexInBlock) & capacity;
                if (keys[resultIndex] == key) {
                    size -= 1;
                    // 标记为已删除，并同步写入镜像控制字节
                    int slotGroup = resultIndex >> 3;
                    int slotShift = (resultIndex & 7) << 3;
                    // The slot becomes deleted (0xFE) rather than empty, so later probes keep
                    // walking past it to entries stored beyond. The same long is also stored at
                    // the mirror position: for capacity 15 and slot 2 that is control[2] =
                    // control[0], while for slot 10 both targets are control[1].
                    control[(resultIndex - 7 & capacity) + (capacity & 7) >> 3] = control[slotGroup] =
                            control[slotGroup] & ~(255L << slotShift) | 254L << slotShift;
                    // The key stays in keys, and the deleted byte keeps it from matching.
                    // growthLeft is not given back, so deleted slots count as used until a rehash.
                    Object oldValue = values[resultIndex];
                    values[resultIndex] = null;
                    return oldValue;
                }

                bitMask &= (bitMask-1);
            }

            if ((wordUnsafe & ~(wordUnsafe << 6) & 0x8080808080808080L) != 0) return null;

            probeOffset += 8;
            index += probeOffset;
            index = index & capacity;
        }
    }

    public final void put(long key, Object value) {
        int hash = Long.hashCode(key);
        hash *= -862048943;
        hash ^= hash << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7F;

        int index = h1 & capacity;
        int probeOffset = 0;
        while (true) {
            // 读取从 index 开始的 8 个控制字节
            int wordIndex = index >> 3;
            int wordShift = (index & 7) << 3;
            long wordUnsafe = control[wordIndex] >>> wordShift | control[wordIndex + 1] << 64 - wordShift & -(long) wordShift >> 63;
            long c = wordUnsafe ^ (h2 * 0x0101010101010101L);
            long bitMask = (c - 0x0101010101010101L) & ~c & 0x8080808080808080L;

            while (bitMask != 0) {
                int indexInBlock = Long.numberOfTrailingZeros(bitMask) >> 3;
                int resultIndex = (index + indexInBlock) & capacity;
                // For an existing key only the value changes; size and control bytes stay as they
                // are.
                if (keys[resultIndex] == key) {
                    keys[resultIndex] = key;
                    values[resultIndex] = value;
                    return;
                }

                bitMask &= (bitMask-1);
            }

            // An empty byte shows the key is absent, so it is inserted at the first empty or
            // deleted slot on its probe path.
            if ((wordUnsafe & ~(wordUnsafe << 6) & 0x8080808080808080L) != 0) {
                int insertIndex = findInsertSlot(h1);
                if (growthLeft == 0) {
                    long byte1 = ((control[insertIndex >> 3] >> ((insertIndex & 7) << 3)) & 0xFFL);
                    // With no budget left, a deleted slot can still be reused without rebuilding;
                    // only an empty target forces a rehash or growth.
                    if (byte1 != 254L) {
                        // Rehashes in place when capacity exceeds 8 and size·32 ≤ capacity·25,
                        // about 78% live entries. Example: capacity 127 with 90 entries (2880 ≤
                        // 3175) rehashes, while 100 entries (3200 > 3175) grows the table.
                        if (capacity > 8 && Long.compareUnsigned((long) size << 5, capacity * 25L) <= 0) {
                            /*
                             * 原地清除所有已删除的 entry，
                             * 并把其余 entry 重新放到合适的位置
                             */
                            long[] ctrl = control;
                            int cap = capacity;
                            long[] keys1 = keys;
                            Object[] values1 = values;

                            int groupCount = (cap + 7) >> 3;
                            for (int k = 0; k < groupCount; k++) {
                                long maskedEntry = (ctrl[k] & 0x8080808080808080L);
                                /* 空或已删除 -> 空，已占用 -> 已删除 */
                                ctrl[k] = ((~maskedEntry) + (maskedEntry >>> 7)) & 0xFEFEFEFEFEFEFEFEL;
                            }
                            // Restores the sentinel as the top byte of the second-to-last word and
                            // refreshes the mirrored word from word 0 after the bulk conversion.
                            int lastIndex = ArraysKt.getLastIndex(ctrl);
                            ctrl[lastIndex - 1] = ctrl[lastIndex - 1] & 0x00FFFFFFFFFFFFFFL | 0xFF00000000000000L;

                            ctrl[lastIndex] = ctrl[0];

                            // Each former entry, now marked 0xFE, is kept where it is, moved to an
                            // empty target, or swapped with another unplaced entry.
                            for (int at = 0; at != cap; at++) {
                                long ctrlEntry = ctrl[at >> 3];
                                long ctrlEntryShift = ((ctrlEntry >> ((at & 7) << 3)) & 0xFFL);
                                if (ctrlEntryShift != 128L) {
                                    if (ctrlEntryShift == 254L) {
                                        int hashV3 = Long.hashCode(keys1[at]);
                                        hashV3 = hashV3 * -862048943;
                                        hashV3 = hashV3 ^ (hashV3 << 16);
                                        int ih1 = hashV3 >>> 7;
                                        int ih2 = hashV3 & 0x7F;
                                        int target = findInsertSlot(ih1);

                                        // Stays in place when its new target lies in the same
                                        // 8-slot probe group, counted from h1, as its current
                                        // slot, since a lookup reaches it in that group either
                                        // way.
                                        if ((((target - (ih1 & cap)) & cap) / 8) == ((at - (ih1 & cap) & cap) / 8)) {
                                            ctrl[at >> 3] = (((ctrl[at >> 3] & ~(0xFFL << ((at & 7) << 3))) | (((long) (ih2 & 0x7f)) << ((at & 7) << 3))));
                                            ctrl[ctrl.length - 1] = (ctrl[0] & 0x00FFFFFFFFFFFFFFL | 0x8000000000000000L);
                                        } else {
                                            long ctrlEntryShiftV2 = ((ctrl[target >> 3] >> ((target & 7) << 3)) & 0xFFL);
                                            if (ctrlEntryShiftV2 == 128L) {
                                                ctrl[target >> 3] = (((ctrl[target >> 3] & ~(0xFFL << ((target & 7) << 3))) | (((long) (ih2 & 0x7f)) << ((target & 7) << 3))));
                                                // The target was empty, so the entry moves there and
                                                // its old slot becomes empty.
                                                ctrl[at >> 3] = (((ctrl[at >> 3] & ~(0xFFL << ((at & 7) << 3))) | (128L << ((at & 7) << 3))));

                                                long key1v3 = keys1[at];
                                                keys1[target] = key1v3;
                                                keys1[at] = 0;

                                                Object value1v3 = values1[at];
                                                values1[target] = value1v3;
                                                values1[at] = null;
                                            } else {
                                                ctrl[target >> 3] = (((ctrl[target >> 3] & ~(0xFFL << ((target & 7) << 3))) | (((long) (ih2 & 0x7f)) << ((target & 7) << 3))));

                                                long key1v3 = keys1[target];
                                                keys1[target] = keys1[at];
                                                keys1[at] = key1v3;

                                                Object value1v3 = values1[target];
                                                values1[target] = values1[at];
                                                values1[at] = value1v3;

                                                // The target held another unplaced entry; after the
                                                // swap, at is decremented so the entry just brought
                                                // into this slot is handled next.
                                                at -= 1;
                                            }
                                            ctrl[ctrl.length - 1] = (ctrl[0] & 0x00FFFFFFFFFFFFFFL | 0x8000000000000000L);
                                        }
                                    }
                                }
                            }
                            // No deleted slots remain, so the budget is recomputed from the load
                            // limit.
                            growthLeft = ScatterMapKt.loadedCapacity(capacity) - size;
                        } else {
                            // Otherwise grow: keep the old arrays, let allocate replace them, then
                            // reinsert every full slot (byte below 0x80) by its h1 into the new
                            // table.
                            int newCapacity = ScatterMapKt.nextCapacity(capacity);
                            long[] oldControl = control;
                            long[] oldKeys = keys;
                            Object[] oldValues = values;
                            int oldCapacity = capacity;
                            allocate(newCapacity);

                            long[] ctrl = control;
                            long[] k = keys;
                            Object[] v = values;
                            int cap = capacity;

                            for (int from = 0; from < oldCapacity; from++) {
                                long ctrlEntry = oldControl[(from >> 3)];
                                long ctrlEntryShift = ((ctrlEntry >> ((from & 7) << 3)) & 0xFFL);
                                if (ctrlEntryShift < 0x80L) {
                                    long key1v3 = oldKeys[from];
                                    int hashV3 = Long.hashCode(key1v3);
                                    hashV3 = hashV3 * -862048943;
                                    hashV3 = hashV3 ^ (hashV3 << 16);
                                    int h1v3 = hashV3 >>> 7;
                                    int index1 = findInsertSlot(h1v3);
                                    int group1 = index1 >> 3;
                                    int shift1 = (index1 & 7) << 3;
                                    // 同步写入镜像控制字节
                                    ctrl[(index1 - 7 & cap) + (cap & 7) >> 3] = ctrl[group1] =
                                            ctrl[group1] & ~(0xFFL << shift1) | ((long) (hashV3 & 0x7f)) << shift1;

                                    k[index1] = (key1v3);
                                    Object value1v3 = oldValues[from];
                                    v[index1] = (value1v3);

                                }
                            }
                        }

                        // The rebuild moved entries, so the insertion slot is searched again.
                        insertIndex = findInsertSlot(h1);
                    }
                }
                this.size++;
                // Only filling an empty slot uses up budget; reusing a deleted one leaves
                // growthLeft unchanged.
                growthLeft -= ((control[insertIndex >> 3] >> ((insertIndex & 7) << 3)) & 0xFFL) ==
                        128L ? 1 : 0;
                int insertGroup = insertIndex >> 3;
                int insertShift = (insertIndex & 7) << 3;
                // Stores h2 in the slot's byte with the same mirror update as remove.
                control[(insertIndex - 7 & capacity) + (capacity & 7) >> 3] = control[insertGroup] =
                        control[insertGroup] & ~(0xFFL << insertShift) | (long) h2 << insertShift;
                this.keys[insertIndex] = key;
                this.values[insertIndex] = value;
                return;
            }

            probeOffset += 8;
            index += probeOffset;
            index = index & capacity;
        }
    }

    @Override
    public final int hashCode() {
        int h = 0;

        long[] keys = this.keys;
        Object[] values = this.values;

        long[] control = this.control;
        int slotCount = control.length - 2;

        if (slotCount >= 0) {
            int index = 0;
            while (true) {
                long slot = control[index];
                if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                    int bitCount = 8 - (~(index - slotCount) >>> 31);
                    for (int i = 0; i < bitCount; i++) {
                        if ((slot & 0xFFL) < 128L) {
                            int j = (index << 3) + i;

                            long key = keys[j];
                            Object value = values[j];
                            // Sums key hash XOR value hash over the entries, so the result does
                            // not depend on slot order and equal maps agree.
                            h += Long.hashCode(key) ^ (value != null ? value.hashCode() : 0);
                        }
                        slot = slot >> 8;
                    }

                    if (bitCount != 8) {
                        return h;
                    }
                }

                if (index == slotCount) {
                    break;
                }

                index++;
            }
        }
        return h;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder s = new StringBuilder("{");

        long[] keys = this.keys;
        Object[] values = this.values;

        int n = 0;
        long[] control = this.control;
        int slotCount = control.length - 2;

        if (slotCount >= 0) {
            int index = 0;
            while (true) {
                long slot = control[index];
                if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                    int bitCount = 8 - (~(index - slotCount) >>> 31);
                    for (int i = 0; i < bitCount; i++) {
                        if ((slot & 0xFFL) < 128L) {
                            int j = (index << 3) + i;
                            long key = keys[j];
                            Object value = values[j];
                            // A value that is this map prints as "(this)" rather than recursing
                            // into its own toString.
                            Object o = value ==  this ? "(this)" : value;
                            s.append(key).append("=").append(o);
                            // Adds a separator after each entry except the size-th one.
                            if (++n < this.size) s.append(", ");
                        }
                        slot = slot >> 8;
                    }

                    if (bitCount != 8) {
                        break;
                    }
                }

                if (index == slotCount) {
                    break;
                }

                index++;
            }
        }

        return s.append('}').toString();
    }
}
