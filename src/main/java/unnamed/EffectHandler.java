/*
 * Waits three seconds, then runs onDismiss. create makes a fresh copy of the block for each
 * launch. invokeSuspend sets label to 1 before it suspends, so when it resumes it skips the delay
 * and goes straight to the dismiss.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;
import kotlin.jvm.functions.Function0;

/** Kind 1 (SettingsComposables.drawCounter): a few seconds after a failure is shown, dismisses it. */
public final class EffectHandler extends SuspendBlock {
    public final Function0 onDismiss;
    public final byte kind;

    public EffectHandler(Function0 onDismiss, Continuation completion, byte kind) {
        super(completion);
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EffectHandler(this.onDismiss, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A delay resumed with a failure, such as a cancellation, throws here, so onDismiss is not
        // run.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            // When delay returns without suspending, the code falls through and dismisses at once.
            Object delayed = DelayKt.delay(3000L, this);
            if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return delayed;
            }
        }
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
