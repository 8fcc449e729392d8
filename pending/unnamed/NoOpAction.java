/*
 * Shared stateless node element: instances equal only themselves, hash to a fixed value, and
 * update merely casts the node to NoOpNode.
 */
package unnamed;

final class NoOpAction extends NodeElement {
    public static final NoOpAction INSTANCE;

    @Override
    public final boolean equals(Object o) {
        return (o == this);
    }

    @Override
    public final int hashCode() {
        return -1929324230;
    }

    @Override
    public final void update(Node n) {
        NoOpNode noOpNode = (NoOpNode)n;
    }

    static {
        INSTANCE = new NoOpAction();
    }

    public NoOpAction() {
        super();
    }
}
