/*
 * Mutable holder of two ColorValue references, first and second.
 */
package unnamed;

public final class ColorPair {
    public ColorValue first;
    public ColorValue second;
}
