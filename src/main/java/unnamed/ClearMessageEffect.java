/*
 * Runs as a coroutine state machine. The first entry returns at once when no message is shown;
 * otherwise it waits 3000 ms and then sets the message state to null. create builds a fresh copy
 * for each launch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/** Clears the map message a few seconds after it is shown (restarted for each new message). */
public final class ClearMessageEffect extends SuspendBlock {
    public final MutableState message;

    public ClearMessageEffect(MutableState message, Continuation completion) {
        super(completion);
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearMessageEffect(this.message, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Label 0 is the first entry. Label 1 is the resume after the delay, which only rethrows a
        // failure before clearing.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            if (this.message.getValue() == null) {
                return Unit.INSTANCE;
            }
            this.label = 1;
            Object delayed = DelayKt.delay(3000L, this);
            // If delay suspends, the marker goes back to the caller, and the method is entered
            // again with label 1 once the time is up.
            if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return delayed;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        this.message.setValue(null);
        return Unit.INSTANCE;
    }
}
