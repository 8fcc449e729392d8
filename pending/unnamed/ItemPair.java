/*
 * Holds an Item with its Bounds in two final fields fixed at construction.
 */
package unnamed;

public final class ItemPair {
    public final Item first;
    public final Bounds second;

    public ItemPair(Item first, Bounds second) {
        this.first = first;
        this.second = second;
    }
}
