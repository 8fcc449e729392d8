/*
 * Stateless element that makes a fresh PlainNode on each create; equality is identity, the hash is
 * fixed, and update only casts the node to PlainNode, throwing ClassCastException for any other
 * node type.
 */
package unnamed;

final class PlainNodeElement extends NodeElement {
    public static final PlainNodeElement INSTANCE = new PlainNodeElement();

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final Node create() {
        return new PlainNode();
    }

    @Override
    public final void update(Node node) {
        PlainNode plainNode = (PlainNode) node;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }

    public PlainNodeElement() {}
}
