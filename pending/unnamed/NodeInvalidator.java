/*
 * Queues at most one invalidateNodes command per instance onto the renderer's invalidation list,
 * because the invalidated flag, which invalidate never clears, turns later calls into no-ops.
 */
package unnamed;

public final class NodeInvalidator {
    public NodeGraph rootNode;
    public TileView renderer;
    public NodeSet leftTree;
    public boolean invalidated;
    public NodeSet rightTree;

    public final void invalidate() {
        if (!invalidated) {
            TileView tileView = renderer;
            ViewerCommand action = new ViewerCommand(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte)2);

            InvalidateList queue = tileView.invalidations;
            // A command already in the list that equals this one is not added a second time.
            if (!queue.contains(action)) {
                queue.add(action);
            }
            invalidated = true;
        }
    }
}
