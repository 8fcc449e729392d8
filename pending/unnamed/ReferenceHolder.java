/*
 * Holds an AtomicReference together with a WorkHandle.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public AtomicReference reference;
    public WorkHandle callback;
}
