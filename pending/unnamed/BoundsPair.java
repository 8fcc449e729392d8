/*
 * Mutable holder pairing two InvalidateList references, first and second, with no behavior.
 */
package unnamed;

public final class BoundsPair {
    public InvalidateList first;
    public InvalidateList second;
}
