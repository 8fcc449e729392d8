/*
 * Holds a rectangle's left, top, right and bottom edges as integers.
 */
package unnamed;

public final class VirtualBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
