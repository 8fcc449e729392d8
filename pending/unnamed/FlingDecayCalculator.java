/*
 * Computes a packed long from anchor bounds, a size, a layout direction and a content size.
 */
package unnamed;

public interface FlingDecayCalculator {
    long calculateDecay(AnchorBounds anchorBounds, long size, LayoutDir layoutDirection, long contentSize);
}
