/*
 * A mutable holder pairing a LayoutHandle with a ValueToken; both fields start null.
 */
package unnamed;

public final class LayoutPair {
    public LayoutHandle first;
    public ValueToken second;
}
