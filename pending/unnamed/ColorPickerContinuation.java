/*
 * Ends a shared GatedDensity gate from a coroutine body, with a byte state fixed at construction
 * choosing between abort and close. A caller invokes the object with a CoroutineScope and a
 * Continuation. invoke builds a fresh copy through create, bound to that continuation, and runs
 * the copy's invokeSuspend with Unit. invokeSuspend first rethrows any failure carried in its
 * incoming result, then calls abort or close on the gate and returns Unit without suspending. Each
 * copy holds the same gate reference, so every state acts on one gate object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
/**
 * One class backs several coroutine bodies, and `state` picks which one runs. Every copy made by
 * `create` keeps the same state. States 0, 3 and 6 abort the gate; every other state closes it.
 */
public final class ColorPickerContinuation extends SuspendBlock implements Function2 {
    /**
     * Cases 0 through 6 are matched by name, and any other value takes the default branch in each
     * switch.
     */
    public final byte state;
    /**
     * The reference is handed unchanged to every copy that create builds.
     */
    public final GatedDensity gatedDensity;

    /**
     * The state is stored as given with no range check, so out-of-range bytes fall through to each
     * switch's default.
     */
    public ColorPickerContinuation( GatedDensity gate, Continuation completion, byte state) {
        // Arity 2, because `invoke` receives the receiver scope and the completion.
        super((int) ((byte) 2), (Continuation) completion);
        this.state = state;
        this.gatedDensity = gate;
    }

    @Override
    public final Object invoke(Object $this$create, Object $completion) {
        // Every case below, and the default, does the same thing, so the result of invoke does not
        // depend on the state.
        byte by = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) $this$create;
        Continuation continuation = (Continuation) $completion;
        switch (by) {
            case 0: {
                ((ColorPickerContinuation) this.create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((ColorPickerContinuation) this.create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((ColorPickerContinuation) this.create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((ColorPickerContinuation) this.create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ((ColorPickerContinuation) this.create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ((ColorPickerContinuation) this.create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ((ColorPickerContinuation) this.create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(unit);
                return unit;
            }
        }
        ((ColorPickerContinuation) this.create((Continuation) continuation, (Object) coroutineScope)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create( Continuation completion, Object $this$create) {
        // The state is read from this instance so the new copy runs the same body, using the
        // completion passed in.
        byte by = this.state;
        GatedDensity gatedDensity = this.gatedDensity;
        switch (by) {
            case 0: {
                return new ColorPickerContinuation(gatedDensity, completion, (byte) 0);
            }
            case 1: {
                return new ColorPickerContinuation(gatedDensity, completion, (byte) 1);
            }
            case 2: {
                return new ColorPickerContinuation(gatedDensity, completion, (byte) 2);
            }
            case 3: {
                return new ColorPickerContinuation(gatedDensity, completion, (byte) 3);
            }
            case 4: {
                return new ColorPickerContinuation(gatedDensity, completion, (byte) 4);
            }
            case 5: {
                return new ColorPickerContinuation(gatedDensity, completion, (byte) 5);
            }
            case 6: {
                return new ColorPickerContinuation(gatedDensity, completion, (byte) 6);
            }
        }
        // A state outside 0 to 6, for example 9, yields a copy with state 7, which still takes the
        // closing default in invokeSuspend.
        return new ColorPickerContinuation(gatedDensity, completion, (byte) 7);
    }

    @Override
    public final Object invokeSuspend( Object $result) {
        byte by = this.state;
        Unit unit = Unit.INSTANCE;
        GatedDensity gatedDensity = this.gatedDensity;
        switch (by) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown here, so the gate is neither aborted nor closed when
                // the resumed value is a failure.
                ResultUtil.throwOnFailure($result);
                // State 0 is resolved by abort and then returns at once, never reaching a
                // suspension point.
                gatedDensity.abort();
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtil.throwOnFailure($result);
                // States 1, 2, 4 and 5 each run this same close-then-return path.
                gatedDensity.close();
                return unit;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtil.throwOnFailure($result);
                gatedDensity.close();
                return unit;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtil.throwOnFailure($result);
                gatedDensity.abort();
                return unit;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtil.throwOnFailure($result);
                gatedDensity.close();
                return unit;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtil.throwOnFailure($result);
                gatedDensity.close();
                return unit;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtil.throwOnFailure($result);
                gatedDensity.abort();
                return unit;
            }
        }
        // State 7 and any unlisted value end here, rethrowing a failure first and otherwise
        // closing the gate.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure($result);
        gatedDensity.close();
        return unit;
    }
}
