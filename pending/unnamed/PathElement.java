/*
 * Modifier element that wraps a PathSource in a PathModifierNode and gives the node a Dispatcher
 * that points back at it as its listener. Two elements are equal only when they hold the very same
 * path object.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class PathElement extends ModifierNodeElement {
    public PathSource path;

    @Override
    public LayoutNode createNode() {
        PathSource path = this.path;
        PathModifierNode node = new PathModifierNode();
        node.source = path;
        Dispatcher dispatcher = new Dispatcher((byte) 13);
        dispatcher.target = node;
        VarHandle.storeStoreFence();
        node.listener = dispatcher;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public void updateNode(LayoutNode node) {
        PathModifierNode node2 = (PathModifierNode) node;
        PathSource path = this.path;
        node2.source = path;
        // The new path is given the node's listener only while the node is attached; a detached
        // node just stores the path.
        if (node2.isAttached) {
            path.addListener(node2.listener);
        }
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PathElement) && this.path == ((PathElement) other).path;
    }

    public PathElement() {}
}
