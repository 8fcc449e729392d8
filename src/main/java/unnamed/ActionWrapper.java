/*
 * Wraps a one-argument action as a coroutine body: invoking it hands the stored application to the
 * stored action and returns whatever the action returns. The scope and continuation are ignored.
 */
package unnamed;

import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 14: the coroutine body of ViewerPreferences.dispatchAction, which runs the preference
 * writer with the application.
 */
public final class ActionWrapper implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final byte kind;
    public Function1<Object, Object> action;
    public Application application;

    public ActionWrapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Both fields must be set before this runs; a null action throws a NullPointerException
        // here.
        return this.action.invoke(this.application);
    }
}
