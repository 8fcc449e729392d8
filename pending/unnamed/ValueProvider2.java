/*
 * A NodeDelegate that also exposes one value through getValue.
 */
package unnamed;

public interface ValueProvider2 extends NodeDelegate {
    Object getValue();
}
