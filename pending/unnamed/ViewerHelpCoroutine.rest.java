/*
 * A two-argument suspend lambda that starts two effect tasks in the caller's coroutine scope.
 * invoke builds a fresh copy through create, which stores the scope as subject, and then runs that
 * copy's body once. The body launches a PairedStateTask on the owner and input, and an
 * OwnerOutputTask on the same owner and the output.
 */
package unnamed;

// Kind 0 of ViewerHelpCoroutine (launching the two effect tasks), which nothing constructs; it waits here.

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ViewerHelpCoroutine extends CodedTask implements Function2 {
    public ViewerHelpCoroutine(EffectOwner owner, EffectInput input, EffectOutput output, Continuation completion) {
        // The arity of 2 passed up matches the scope and continuation that invoke takes.
        super(2, completion);
        this.kind = 0;
        this.primary = owner;
        this.secondary = input;
        this.tertiary = output;
    }

    public final Object invoke(Object scope, Object completion) {
        switch (kind) {
            case 0:
                ((ViewerHelpCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                ViewerHelpCoroutine task = new ViewerHelpCoroutine((EffectOwner) primary, (EffectInput) secondary, (EffectOutput) tertiary, completion);
                task.subject = value;
                return task;
        }
    }

    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, before the scope is read.
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.subject;
                CoroutineStart start = CoroutineStart.DEFAULT;
                EffectOwner owner;
                // launch returns at once, so both tasks run as children of the scope and the body
                // finishes without waiting for either of them.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, new PairedStateTask(owner = (EffectOwner) primary, (EffectInput) secondary, null, (byte) 0));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, new OwnerOutputTask(owner, (EffectOutput) tertiary, null, (byte) 13));
                return unit;
            }
        }
    }
}
