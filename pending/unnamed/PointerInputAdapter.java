/*
 * Handles pointer input. Each invoke packs the handler's fields into a gesture frame and a state
 * holder, then runs a pointer coroutine scoped to the event. It returns COROUTINE_SUSPENDED while
 * the scoped call is suspended, and Unit otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;

public final class PointerInputAdapter implements PointerInputEventHandler {
    public GestureScope context;
    public Holder block;
    public PanelRef sink;
    public Holder contentBlock;

    @Override
    public final Object invoke(PointerScope event, Continuation continuation) {
        GestureFrame gestureFrame = new GestureFrame(this.context, block, sink, null);
        Holder holder = contentBlock;
        StateHolder stateHolder = new StateHolder((byte) 6);
        stateHolder.value = holder;
        VarHandle.storeStoreFence();
        GestureConfig config = GestureDefaults.config;
        Object obj = DeferredFactory.runScoped(new PointerCoroutine(event, gestureFrame, stateHolder, new GatedDensity(event), null, (byte) 6), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any result that is not the suspension marker is replaced by Unit, so callers never see
        // the coroutine's own value.
        if (obj != coroutineSingletons) {
            obj = unit;
        }
        if (obj == coroutineSingletons) {
            return obj;
        }
        return unit;
    }
}
