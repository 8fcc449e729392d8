/*
 * Traversal callback whose kind byte picks one of two visitors, each returning a TraversalResult
 * that steers a tree walk. Kind 0 visits DragState nodes when a session starts. Any other kind
 * stops the walk at the first active DropEvent and writes false into the shared Scratch, which
 * must be set before invoke.
 */
package unnamed;

public final class DragAndDropTraversal
implements SuspendAction {
    public Scratch ref;
    public final byte kind;

    public DragAndDropTraversal(byte by) {
        this.kind = by;
    }

    @Override
    public final Object invoke(Object object) {
        byte by = this.kind;
        Scratch scratch = this.ref;
        switch (by) {
            case 0: {
                DragState dragState = (DragState)object;
                TraversalResult result;
                // A disabled node is skipped together with its whole subtree, but the walk goes
                // on.
                if (!dragState.enabled) {
                    result = TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    // A leftover self target is only logged, then cleared below, so every enabled
                    // node enters the session with a null target.
                    if (dragState.selfTarget != null) {
                        Logger.error("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    dragState.selfTarget = null;
                    scratch.element = scratch.element;
                    result = TraversalResult.ContinueTraversal;
                }
                return result;
            }
            default: {
                TraversalResult result;
                // CancelTraversal ends the walk, so Scratch receives false only when an active
                // event is reached.
                if (((DropEvent)object).active) {
                    scratch.element = false;
                    result = TraversalResult.CancelTraversal;
                } else {
                    result = TraversalResult.ContinueTraversal;
                }
                return result;
            }
        }
    }
}
