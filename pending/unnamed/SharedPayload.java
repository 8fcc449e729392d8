/*
 * Mutable holder pairing a PayloadSource with an untyped value; both start null.
 */
package unnamed;

public final class SharedPayload {
    public PayloadSource source;
    public Object value;

    public SharedPayload() {
    }
}
