/*
 * Each call runs the branch picked by $id over the shared listener and state fields. Kinds 0 and 1
 * run as composable bodies that remember a ValueForwarder wrapping those two fields and hand it to
 * oi.w. Kinds 2 and 3 store a new point list into state and may forward it to the listener.
 */
package unnamed;

// Kinds 0 to 3 of ContentLambda4 (the points editor's buttons and point-list updates, called
// only from ComposeUtils3.PointsEditor, which waits in ComposeUtils3.rest.java).

public final class ContentLambda4 implements Function2 {
    public final Object invoke(Object p1, Object p2) {
        switch ($id) {
            case 0: {
                Composer composer = (Composer) p1;
                int res = (Integer) p2;
                // When O returns false, the branch calls R and builds nothing. The second argument
                // is false when the two low bits of res equal 2, for example when res is 2.
                if (composer.O(res & 1, (res & 3) != 2)) {
                    Placer localListener = listener;
                    Holder localState = state;
                    // Both f checks run because | does not short-circuit. A kind-1 forwarder is
                    // rebuilt when either check reports true or when L returns iw.a; otherwise the
                    // remembered one is reused.
                    boolean dirty = composer.f(localListener) | composer.f(localState);
                    Object remembered = composer.L();
                    if (dirty || remembered == iw.a) {
                        ValueForwarder forwarder = new ValueForwarder((byte) 1);
                        forwarder.sink = localListener;
                        forwarder.state = localState;
                        remembered = forwarder;
                        VarHandle.storeStoreFence();
                        composer.h0(forwarder);
                    }
                    oi.w((Function0) remembered, null, !m92.F0((String) localState.getValue()), null, null, null, ComponentsBuilder.h, composer, 805306368, 506);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int res = (Integer) p2;
                if (composer.O(res & 1, (res & 3) != 2)) {
                    Placer localListener = listener;
                    Holder localState = state;
                    Composer current = composer;
                    // Only the listener is checked here, so a changed state alone reuses the
                    // remembered kind-2 forwarder with its earlier state.
                    boolean dirty = current.f(localListener);
                    Object remembered = current.L();
                    if (dirty || remembered == iw.a) {
                        ValueForwarder forwarder = new ValueForwarder((byte) 2);
                        forwarder.sink = localListener;
                        forwarder.state = localState;
                        remembered = forwarder;
                        VarHandle.storeStoreFence();
                        current.h0(forwarder);
                    }
                    oi.w((Function0) remembered, null, !m92.F0((String) localState.getValue()), null, null, null, ComposeUtils.w, current, 805306368, 506);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List it = (List) p1;
                boolean results = (Boolean) p2;
                // getClass throws NullPointerException on a null list before state is touched.
                // State is always set, but the listener sees the list only when the flag is true.
                it.getClass();
                state.setValue(it);
                if (results) {
                    listener.h(it);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List it = (List) p1;
                boolean skipped = (Boolean) p2;
                it.getClass();
                state.setValue(it);
                if (skipped) {
                    listener.h(it);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
