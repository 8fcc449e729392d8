/*
 * Creates nodes with no delegate and, on update, undelegates whatever delegate a node holds and
 * clears it. All instances are equal and hash to 0, so any two count as the same element.
 */
package unnamed;

final class ZeroSizeNodeFactory extends ModifierNodeElement {
    public ZeroSizeNodeFactory() {
    }

    @Override
    public LayoutNode createNode() {
        ZeroSizeNode node = new ZeroSizeNode();
        node.delegate = null;
        return node;
    }

    @Override
    public void updateNode(LayoutNode node) {
        ZeroSizeNode fp = (ZeroSizeNode) node;
        NodeDelegate prevNode = fp.delegate;
        if (prevNode != null) {
            fp.undelegate(prevNode);
        }
        fp.delegate = null;
        fp.delegate = null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof ZeroSizeNodeFactory;
    }
}
