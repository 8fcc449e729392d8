/*
 * Stores a set of long values in a 128-slot bit window plus a sorted overflow array. Values from
 * offset to offset+63 are bits of high, values from offset+64 to offset+127 are bits of low, and
 * add places values below offset in overflow, kept ascending so binary search works. Adding a
 * value above the window slides the window forward and spills the bits it passes into overflow.
 * Every operation returns this or a new instance and never writes into an existing overflow array,
 * so instances can share one. union and difference fall back to repeated add and remove when the
 * two windows differ.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SparseLongSet implements Iterable, CollectionMarker {
    /**
     * The shared empty instance; union and difference compare against it by reference, so other
     * empty sets take the general path.
     */
    public static final SparseLongSet EMPTY = new SparseLongSet(0L, 0L, 0L, null);
    public final long low;
    public final long high;
    /**
     * The lowest value the bit window covers; add only ever moves it upward.
     */
    public final long offset;
    /**
     * Values below offset in ascending order, or null when there are none.
     */
    public final long[] overflow;

    public SparseLongSet(long low, long high, long offset, long[] overflow) {
        this.low = low;
        this.high = high;
        this.offset = offset;
        this.overflow = overflow;
    }

    /**
     * Removes every element of other; if other is EMPTY it returns this, and if this is EMPTY it
     * returns EMPTY.
     */
    public final SparseLongSet difference(SparseLongSet other) {
        SparseLongSet empty = SparseLongSet.EMPTY;
        SparseLongSet result = this;
        if(other == empty) {
            return this;
        }
        if(this == empty) {
            return empty;
        }
        long otherOffset = other.offset;
        long start = other.offset;
        long[] otherOverflow = other.overflow;
        long otherHigh = other.high;
        long otherLow = other.low;
        // The same offset and the very same overflow array (or both null) mean only the windows
        // differ, so clearing other's bits is enough; overflow is compared by reference, not by
        // content.
        if(otherOffset == this.offset && otherOverflow == this.overflow) {
            return new SparseLongSet(this.low & (~otherLow), this.high & (~otherHigh), this.offset, this.overflow);
        }
        // Otherwise each element of other is removed one at a time; remove returns the same
        // instance for values it does not hold.
        if(otherOverflow != null) {
            for(long element : otherOverflow) {
                result = result.remove(element);
            }
        }
        if(otherHigh != 0L) {
            for(int bit = 0; bit < 64; ++bit) {
                if((1L << bit & otherHigh) != 0L) {
                    // Bit b of other's high stands for start + b, and bit b of its low stands for
                    // start + 64 + b.
                    result = result.remove(((long)bit) + start);
                }
            }
        }
        if(otherLow != 0L) {
            for(int bit = 0; bit < 64; ++bit) {
                if((1L << bit & otherLow) != 0L) {
                    result = result.remove((((long)bit) + start) + 64L);
                }
            }
        }
        return result;
    }

    /**
     * Finds the value the same way contains does and clears it; it returns this when the value is
     * absent, including any value at or above offset + 128.
     */
    public final SparseLongSet remove(long value) {
        long diff = value - this.offset;
        int sign = UiHelpers.compareLongs(diff, 0L);
        SparseLongSet result = this;
        // Example with offset 100: removing 105 clears bit 5 of high, removing 170 clears bit 6 of
        // low, and removing 90 searches overflow.
        if(sign >= 0 && UiHelpers.compareLongs(diff, 64L) < 0) {
            long mask = 1L << ((int)diff);
            if((this.high & mask) != 0L) {
                return new SparseLongSet(this.low, this.high & (~mask), this.offset, this.overflow);
            }
        }else if(UiHelpers.compareLongs(diff, 64L) >= 0 && UiHelpers.compareLongs(diff, 128L) < 0) {
            long mask = 1L << (((int)diff) - 64);
            if((this.low & mask) != 0L) {
                return new SparseLongSet(this.low & (~mask), this.high, this.offset, this.overflow);
            }
        }else if(UiHelpers.compareLongs(diff, 0L) < 0) {
            long[] values = this.overflow;
            if(values != null) {
                // Binary search relies on overflow being sorted; a negative index means the value
                // is absent.
                int idx = ComposeUtils3.binarySearchLong(values, value);
                if(idx >= 0) {
                    int length = values.length;
                    // A one-element array becomes null, so remove never leaves an empty array;
                    // otherwise the elements before and after idx are copied into an array one
                    // shorter.
                    long[] remaining = length - 1 == 0 ? null : new long[length - 1];
                    if(remaining != null) {
                        if(idx > 0) {
                            ArrayUtils.copyInto(values, remaining, 0, 0, idx);
                        }
                        if(idx < length - 1) {
                            ArrayUtils.copyInto(values, remaining, idx, idx + 1, length);
                        }
                    }
                    return new SparseLongSet(this.low, this.high, this.offset, remaining);
                }
            }
        }
        return result;
    }

    /**
     * Checks high for diff 0 to 63 and low for 64 to 127, returns false above the window, and only
     * for values below offset searches overflow.
     */
    public final boolean contains(long value) {
        long diff = value - this.offset;
        if(UiHelpers.compareLongs(diff, 0L) >= 0 && UiHelpers.compareLongs(diff, 64L) < 0) {
            return (1L << ((int)diff) & this.high) != 0L;
        }
        if(UiHelpers.compareLongs(diff, 64L) >= 0 && UiHelpers.compareLongs(diff, 128L) < 0) {
            return (1L << (((int)diff) - 64) & this.low) != 0L;
        }
        if(UiHelpers.compareLongs(diff, 0L) > 0) {
            return false;
        }
        long[] values = this.overflow;
        return values != null && ComposeUtils3.binarySearchLong(values, value) >= 0;
    }

    /**
     * Merges the elements of both sets; when either side is EMPTY, the other set is returned as it
     * is.
     */
    public final SparseLongSet union(SparseLongSet other) {
        SparseLongSet result = this;
        SparseLongSet empty = SparseLongSet.EMPTY;
        if(other == empty) {
            return this;
        }
        if(this == empty) {
            return other;
        }
        long otherOffset = other.offset;
        long start = other.offset;
        long[] otherOverflow = other.overflow;
        long otherHigh = other.high;
        long otherLow = other.low;
        long ownOffset = this.offset;
        long ownHigh = this.high;
        long ownLow = this.low;
        // With the same offset and a shared overflow array, the union is just the OR of both
        // windows.
        if(otherOffset == ownOffset && otherOverflow == this.overflow) {
            return new SparseLongSet(ownLow | otherLow, ownHigh | otherHigh, ownOffset, this.overflow);
        }
        // When this has no overflow, this set's window bits are added into other; otherwise
        // other's elements are added into this.
        if(this.overflow == null) {
            SparseLongSet merged = other;
            long[] ownOverflow = this.overflow;
            if(ownOverflow != null) {
                for(long element : ownOverflow) {
                    merged = merged.add(element);
                }
            }
            long base = this.offset;
            if(ownHigh != 0L) {
                for(int bit = 0; bit < 64; ++bit) {
                    if((1L << bit & ownHigh) != 0L) {
                        merged = merged.add(((long)bit) + base);
                    }
                }
            }
            if(ownLow != 0L) {
                for(int bit = 0; bit < 64; ++bit) {
                    if((1L << bit & ownLow) != 0L) {
                        merged = merged.add((((long)bit) + base) + 64L);
                    }
                }
            }
            return merged;
        }
        if(otherOverflow != null) {
            for(long element : otherOverflow) {
                result = result.add(element);
            }
        }
        if(otherHigh != 0L) {
            for(int bit = 0; bit < 64; ++bit) {
                if((1L << bit & otherHigh) != 0L) {
                    result = result.add(((long)bit) + start);
                }
            }
        }
        if(otherLow != 0L) {
            for(int bit = 0; bit < 64; ++bit) {
                if((1L << bit & otherLow) != 0L) {
                    result = result.add((((long)bit) + start) + 64L);
                }
            }
        }
        return result;
    }

    /**
     * Returns this when the value is already present. A value inside the window sets a bit
     * directly, a value below offset is inserted into overflow, and a value above the window first
     * slides the window and then retries.
     */
    public final SparseLongSet add(long value) {
        long offset = this.offset;
        long diff = value - offset;
        long high = this.high;
        if(UiHelpers.compareLongs(diff, 0L) >= 0 && UiHelpers.compareLongs(diff, 64L) < 0) {
            long mask = 1L << ((int)diff);
            if((high & mask) == 0L) {
                return new SparseLongSet(this.low, high | mask, this.offset, this.overflow);
            }
        } else {
            long low = this.low;
            if(UiHelpers.compareLongs(diff, 64L) >= 0 && UiHelpers.compareLongs(diff, 128L) < 0) {
                long mask = 1L << (((int)diff) - 64);
                if((low & mask) == 0L) {
                    return new SparseLongSet(low | mask, this.high, this.offset, this.overflow);
                }
            } else if(UiHelpers.compareLongs(diff, 128L) >= 0) {
                if(!this.contains(value)) {
                    // The target offset is value + 1 rounded down to a multiple of 64, so value
                    // 200 gives 192. If value + 1 overflows, the offset is clamped to
                    // 0x7FFFFFFFFFFFFF80, whose 128-value window ends exactly at Long.MAX_VALUE.
                    long max = (value + 1L) / 64L << 6;
                    if(UiHelpers.compareLongs(max, 0L) < 0) {
                        max = 0x7FFFFFFFFFFFFF80L;
                    }
                    long[] overflow = this.overflow;
                    StateCollector collector = null;
                    long newHigh;
                    // Shift the window forward, moving bits that fall out of it into the overflow list
                    while(true) {
                        // If stepping by 64 lands at or past the target, that offset is used
                        // instead and the current high half is kept as it is.
                        if(UiHelpers.compareLongs(offset, max) >= 0) {
                            max = offset;
                            newHigh = high;
                            break;
                        }
                        // Set bits of the outgoing high half are appended after a copy of the
                        // existing overflow; they are all at or above the old offset and the old
                        // overflow lies below it, so the combined list stays ascending.
                        if(high != 0L) {
                            if(collector == null) {
                                collector = new StateCollector((byte) 1);
                                LongArrayBuilder collected;
                                if(overflow != null) {
                                    long[] copy = Arrays.copyOf(overflow, overflow.length);
                                    collected = new LongArrayBuilder(copy.length);
                                    int insertAt = collected.size;
                                    if(insertAt < 0) {
                                        Logger.error("");
                                        return null;
                                    }
                                    if(copy.length == 0) {
                                        newHigh = 0L;
                                    } else {
                                        int required = copy.length + insertAt;
                                        long[] content = collected.content;
                                        newHigh = 0L;
                                        if(content.length < required) {
                                            content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                                            collected.content = content;
                                        }
                                        int size = collected.size;
                                        if(insertAt != size) {
                                            ArrayUtils.copyInto(content, content, copy.length + insertAt, insertAt, size);
                                        }
                                        ArrayUtils.copyInto(copy, content, insertAt, 0, copy.length);
                                        collected.size += copy.length;
                                    }
                                } else {
                                    newHigh = 0L;
                                    collected = new LongArrayBuilder();
                                }
                                collector.element = collected;
                                VarHandle.storeStoreFence();
                            } else {
                                newHigh = 0L;
                            }
                            for(int bit = 0; bit < 64; ++bit) {
                                if((high & (1L << bit)) != 0L) {
                                    ((LongArrayBuilder)collector.element).add(((long)bit) + offset);
                                }
                            }
                        } else {
                            newHigh = 0L;
                        }
                        // An empty low half leaves nothing more in the window, so the loop ends
                        // with both halves empty at the target offset; otherwise low becomes the
                        // next high, 64 further up.
                        if(low == 0L) {
                            break;
                        }
                        offset += 64L;
                        high = low;
                        low = 0L;
                    }
                    long[] values;
                    // A collector that gathered nothing leaves the old overflow array in place.
                    if(collector != null) {
                        LongArrayBuilder collected = (LongArrayBuilder)collector.element;
                        int size = collected.size;
                        if(size == 0) {
                            values = null;
                        } else {
                            values = new long[size];
                            long[] content = collected.content;
                            for(int index = 0; index < size; ++index) {
                                values[index] = content[index];
                            }
                        }
                        if(values == null) {
                            values = overflow;
                        }
                    } else {
                        values = overflow;
                    }
                    // add runs again on the shifted set to place value. For example, offset 0
                    // holding 3 and 74: adding 200 spills both into overflow, moves the offset to
                    // 192 and then sets bit 8 of high.
                    return new SparseLongSet(low, newHigh, max, values).add(value);
                }
            } else {
                // Values below offset go into overflow at their sorted position; a one-element
                // array is created when there is none, and a value already present leaves this
                // unchanged.
                long[] of = this.overflow;
                if(of == null) {
                    return new SparseLongSet(this.low, this.high, this.offset, new long[]{value});
                }
                int index = ComposeUtils3.binarySearchLong(of, value);
                if(index < 0) {
                    // binarySearch encodes a miss as -(insertion point) - 1, and this recovers the
                    // insertion point; for example, -3 gives 2.
                    int insertAt = -(index + 1);
                    long[] grown = new long[of.length + 1];
                    ArrayUtils.copyInto(of, grown, 0, 0, insertAt);
                    ArrayUtils.copyInto(of, grown, insertAt + 1, insertAt, of.length);
                    grown[insertAt] = value;
                    return new SparseLongSet(this.low, this.high, this.offset, grown);
                }
            }
        }
        return this;
    }

    /**
     * Builds a fresh iterator on each call from an ElementsProducer bound to this set.
     */
    @Override  // java.lang.Iterable
    public final Iterator iterator() {
        return StateFactory.newLazyHolder(
            (BinaryFunction)StateFactory.newEffectHolder(new ElementsProducer(this, null)).block
        );
    }

    @Override
    public final String toString() {
        // Produces the default Object string followed by the elements in iteration order,
        // comma-separated inside square brackets.
        String s = super.toString();
        ArrayList list = new ArrayList(IterableUtilsKt.sizeOrDefault(this, 10));
        Iterator iterator = this.iterator();
        while(iterator.hasNext()) {
            list.add(String.valueOf(((Number)iterator.next()).longValue()));
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int size = list.size();
        int count = 0;
        for(int index = 0; index < size; index++) {
            Object element = list.get(index);
            if(++count > 1) {
                builder.append(", ");
            }
            if(element == null || element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if(element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(element.toString());
            }
        }
        builder.append("");
        return s + " [" + builder.toString() + "]";
    }
}
