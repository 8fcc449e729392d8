/*
 * A SlotObserver that holds a HashSlotSet table and three status flags; clear scans the table's
 * metadata eight slots per word, visits InvalidateList entries among occupied slots, then clears
 * the table.
 */
package unnamed;

public final class ActionSlotState implements SlotObserver {

    public HashSlotSet table;

    public boolean dirty;

    public boolean locked;

    public boolean active;

    // Walks every occupied slot of the table, then empties it.
    public final void clear() {
        HashSlotSet slots = this.table;
        Object[] elements = slots.elements;
        long[] metadata = slots.metadata;
        // Metadata words are scanned from 0 through metadata.length - 2; with fewer than two words
        // the scan is skipped and only slots.clear runs.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long l = metadata[i];
                // Skips a whole word at once when the mask test finds no occupied slot among its
                // eight bytes.
                if ((~l << 7 & l & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 while i < length and 7 at i == length; the 7 case ends the scan
                    // through the break below.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // A low byte under 128 marks an occupied slot; each pass shifts the next
                        // slot's byte into place.
                        if ((255 & l) < 128) {
                            Object obj = elements[(i << 3) + i3];
                            if (obj instanceof InvalidateList) {
                                InvalidateList invalidateList = (InvalidateList) obj;
                                Object[] items = invalidateList.items;
                                int size = invalidateList.size;
                                for (int i5 = 0; i5 < size; i5++) {
                                    Object item = items[i5];
                                }
                            }
                        }
                        l >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                } else {
                    i++;
                }
            }
        }
        slots.clear();
    }
}
