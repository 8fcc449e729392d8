/*
 * Holds one sheet page as a value: a map flag and two lists, with equality and hashing over all
 * three.
 */
package unnamed;

import java.util.List;

public final class SheetPage {
    public final boolean hasMap;
    public final List slots;
    public final List cards;

    public SheetPage(boolean hasMap, List slots, List cards) {
        this.hasMap = hasMap;
        this.slots = slots;
        this.cards = cards;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal. Otherwise the other object must be a SheetPage with equal
        // hasMap, slots and cards, checked in that order. A null slots or cards on this side
        // throws.
        if (this != other) {
            if (other instanceof SheetPage) {
                SheetPage page = (SheetPage) other;
                if (this.hasMap != page.hasMap) {
                    return false;
                } else if (!(this.slots).equals(page.slots)) {
                    return false;
                } else {
                    return this.cards.equals(page.cards);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For hasMap true (hash 1231), slots hash s and cards hash c, the result is
        // 31*(31*1231+s)+c, with int overflow wrapping around.
        int result = Boolean.hashCode(this.hasMap);
        result = 31 * result + this.slots.hashCode();
        result = 31 * result + this.cards.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SheetPage(hasMap=" + this.hasMap + ", slots=" + this.slots + ", cards=" + this.cards + ")";
    }
}
