/*
 * Visits tree nodes and tells the traversal whether to continue, skip a subtree or stop, with the
 * behaviour picked by the mode byte fixed at construction. Mode 0 checks drop targets at the start
 * of a drag session. Any other mode looks for a blocked node and records the outcome in the shared
 * target flag. That flag must be assigned before the traversal reaches an attached or blocked
 * node, because those branches read or write it.
 */
package unnamed;

public final class DragTraversalVisitor implements ActionLambda {
    public final byte mode;

    public DragTraversalVisitor(byte mode) {
        this.mode = mode;
    }

    public MutableFlag target;

    @Override
    public final Object onTraverse(Object obj) {
        MutableFlag mutableFlag = this.target;
        switch (this.mode) {
            case 0: {
                DropTargetNode node = (DropTargetNode) obj;
                TraversalAction action;
                // Detached drop targets are not inspected, and their descendants are skipped too.
                if (!node.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    // An attached target must begin a session with no self reference; if
                    // Checks.fail returns, the field is cleared anyway.
                    if (node.selfReference != null) {
                        Checks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    node.selfReference = null;
                    mutableFlag.value = mutableFlag.value;
                    action = TraversalAction.ContinueTraversal;
                }
                return action;
            }
            default: {
                TraversalAction action;
                // The first blocked node ends the whole traversal and leaves the flag false;
                // unblocked nodes leave the flag untouched.
                if (((CheckedNode) obj).blocked) {
                    mutableFlag.value = false;
                    action = TraversalAction.CancelTraversal;
                } else {
                    action = TraversalAction.ContinueTraversal;
                }
                return action;
            }
        }
    }
}
