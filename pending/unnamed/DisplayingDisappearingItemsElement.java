/*
 * Carries an Animator into a DisplayingDisappearingItemsNode. create hands the current animator to
 * a fresh node. update swaps the animator on an existing node when the two differ and the node's
 * owner is attached; otherwise the node keeps its old animator. Equality and hashing depend only
 * on the animator.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends ModifierNodeElement {
    public Animator animator;

    public DisplayingDisappearingItemsElement() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsElement)) {
            return false;
        }
        if (!UiHelpers.objectsEqual(this.animator, ((DisplayingDisappearingItemsElement) obj).animator)) {
            return false;
        }
        return true;
    }

    @Override
    public final ElementNode create() {
        Animator animator = this.animator;
        DisplayingDisappearingItemsNode displayingDisappearingItemsNode = new DisplayingDisappearingItemsNode();
        displayingDisappearingItemsNode.animator = animator;
        return displayingDisappearingItemsNode;
    }

    @Override
    public final void update(ElementNode node) {
        DisplayingDisappearingItemsNode w = (DisplayingDisappearingItemsNode) node;
        Animator animator = this.animator;
        // Swap in the new animator only once the node is attached
        if (!UiHelpers.objectsEqual(w.animator, animator) && w.owner.attached) {
            // The outgoing animator is cancelled, detached from its target and given index -1, so
            // it drives nothing once it is replaced.
            Animator oldAnimator = w.animator;
            oldAnimator.cancel();
            oldAnimator.target = null;
            oldAnimator.index = -1;
            // The new animator gets its back-reference to this node before the node adopts it.
            animator.node = w;
            w.animator = animator;
        }
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
