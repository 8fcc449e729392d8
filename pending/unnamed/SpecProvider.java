/*
 * Single-method interface: implementations return a Spec from provide, which takes no arguments.
 */
package unnamed;

public interface SpecProvider {
    Spec provide();
}
