/*
 * Supplies a Snapshot on demand through its single get method.
 */
package unnamed;

public interface Provider {
    Snapshot get();
}
