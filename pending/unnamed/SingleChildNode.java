/*
 * A delegating node that keeps one NodeDelegate in its public child field.
 */
package unnamed;

public final class SingleChildNode extends DelegatingNode2 {
    public NodeDelegate child;
}
