/*
 * Two shared Spec constants, plus a factory that returns a new StateHolder after a store-store
 * fence.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SafeHolder {
    public static final Spec FIRST_SPEC = new Spec((byte) 3);
    public static final Spec SECOND_SPEC = new Spec((byte) 4);

    public static StateHolder createState() {
        StateHolder ka = new StateHolder();
        VarHandle.storeStoreFence();
        return ka;
    }
}
