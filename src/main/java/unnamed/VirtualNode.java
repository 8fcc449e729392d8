package unnamed;

/**
 * One annotation as an accessibility node: its id, spoken text and bounds in the view.
 */
public final class VirtualNode {
    public String id;
    public String text;
    public VirtualBounds bounds;
}
