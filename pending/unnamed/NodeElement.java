/*
 * Element that holds one ActionLambda delegate and creates or updates AnimationBounds nodes that
 * target it. equals compares delegates by identity, so two elements match only when they share the
 * same delegate instance.
 */
package unnamed;

class NodeElement extends ModifierNodeElement {
    public ActionLambda delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeElement)) {
            return false;
        }
        return ((NodeElement) other).delegate == this.delegate;
    }

    @Override
    public final LayoutNode create() {
        ActionLambda delegate = this.delegate;
        AnimationBounds node = new AnimationBounds();
        node.target = delegate;
        return node;
    }

    @Override
    public final void update(LayoutNode node) {
        AnimationBounds animNode = (AnimationBounds) node;
        ActionLambda delegate = this.delegate;
        // Only a different delegate reference is written and triggers invalidate, so an update
        // with the same delegate does nothing.
        if (delegate != animNode.target) {
            animNode.target = delegate;
            animNode.invalidate();
        }
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    public NodeElement() {}
}
