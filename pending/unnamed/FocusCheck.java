/*
 * Placer that answers a focus search with a three-way result. It returns TRUE once focus has moved
 * off focusTarget or a search from pivot succeeds. It returns null while the BoundsScope argument
 * reports more content, and FALSE otherwise.
 */
package unnamed;

public final class FocusCheck implements Placer {
    public FocusTarget focusTarget;
    public FocusTarget owner;
    public byte direction;
    public FocusBounds hint;
    public Object pivot;
    public final byte mode;

    public FocusCheck(byte b) {
        this.mode = b;
    }

    @Override // unnamed.Placer
    public final Object invoke(Object obj) {
        Boolean boolValueOf;
        // Mode 0 treats pivot as a FocusTarget and searches through focusSearchAround. Any other
        // mode treats pivot as a Rect2 and calls focusSearchInDirection. Both use direction and
        // hint.
        switch (this.mode) {
            case 0:
                // The owner's active focus target is compared by reference, so any other object,
                // or null, counts as focus having moved.
                if (this.focusTarget != ((FocusOwnerImpl) NodeUtils.requireOwner(this.owner).getFocusOwner()).getActiveFocusTarget()) {
                    boolValueOf = Boolean.TRUE;
                } else if (ComposeUtils3.focusSearchAround(this.owner, (FocusTarget) this.pivot, this.direction, this.hint)) {
                    boolValueOf = Boolean.TRUE;
                } else {
                    // no result yet: keep searching while more content can be brought in
                    boolValueOf = ((BoundsScope) obj).hasMoreContent() ? null : Boolean.FALSE;
                }
                break;
            default:
                if (this.focusTarget != ((FocusOwnerImpl) NodeUtils.requireOwner(this.owner).getFocusOwner()).getActiveFocusTarget()) {
                    boolValueOf = Boolean.TRUE;
                } else if (ComposeSupport.focusSearchInDirection(this.direction, this.hint, this.owner, (Rect2) this.pivot)) {
                    boolValueOf = Boolean.TRUE;
                } else {
                    boolValueOf = ((BoundsScope) obj).hasMoreContent() ? null : Boolean.FALSE;
                }
                break;
        }
        return boolValueOf;
    }
}
