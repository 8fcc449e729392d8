/*
 * Empty Holder implementation that declares no fields or methods.
 */
package unnamed;

public final class NoOpHolder implements Holder {
}
