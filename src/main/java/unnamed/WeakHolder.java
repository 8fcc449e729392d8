/*
 * Holds one WeakReference, so its referent can still be garbage collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder {
    public WeakReference ref;
}
