/*
 * Modifier element that carries two lambdas into a PairNode. create copies both into a new node
 * and update copies them into an existing one. equals and hashCode let the element be compared
 * with the element it replaces.
 */
package unnamed;

final class ElementPair extends NodeElement {
    public final ActionLambda left;
    public final ActionLambda right;

    public ElementPair(ActionLambda left, ActionLambda right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ElementPair)) {
            result = false;
        } else {
            ElementPair otherElem = (ElementPair) other;
            ActionLambda leftOther = otherElem.left;
            // Lambdas are compared by reference, so two elements built from separately created but
            // identical lambdas are not equal.
            if (this.left != leftOther) {
                result = false;
            } else {
                ActionLambda rightOther = otherElem.right;
                result = this.right == rightOther;
            }
        }
        return result;
    }

    @Override
    public final ModifierNodeBase create() {
        PairNode pairNode = new PairNode();
        pairNode.left = this.left;
        pairNode.right = this.right;
        return pairNode;
    }

    @Override
    public final void update(ModifierNodeBase node) {
        PairNode pairNode = (PairNode) node;
        pairNode.left = this.left;
        pairNode.right = this.right;
    }

    /**
     * A null lambda hashes to 0. Reference-equal lambdas always share a hash, which keeps this
     * consistent with equals; the result is leftHash * 31 + rightHash.
     */
    @Override
    public final int hashCode() {
        ActionLambda leftFn = this.left;
        int leftHash;
        if (leftFn != null) {
            leftHash = leftFn.hashCode();
        } else {
            leftHash = 0;
        }
        int result = leftHash * 31;
        ActionLambda rightFn = this.right;
        int rightHash;
        if (rightFn != null) {
            rightHash = rightFn.hashCode();
        } else {
            rightHash = 0;
        }
        return result + rightHash;
    }
}
