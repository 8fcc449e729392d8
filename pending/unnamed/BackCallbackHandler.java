/*
 * Wraps one platform back callback so it can be switched on and off: the constructor builds the
 * callback once, choosing its class by SDK level, and setEnabled registers or unregisters that
 * same instance with the dispatcher at the stored priority.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.lang.invoke.VarHandle;

public final class BackCallbackHandler extends BackHandlerBase {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public boolean enabled;
    public final OnBackInvokedCallback callback;

    @Override
    public void setEnabled(boolean enabled) {
        boolean oldEnabled = this.enabled;
        // The dispatcher is called only on a change of state, so enabling twice registers once and
        // disabling an unregistered callback does nothing.
        if (enabled) {
            if (!oldEnabled) {
                dispatcher.registerOnBackInvokedCallback(priority, callback);
                this.enabled = true;
            }
        } else if (oldEnabled) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
            this.enabled = false;
        }
    }

    public BackCallbackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        OnBackInvokedCallback callback;
        // Exactly API level 33 gets BackCallbackV33; every other level gets AnimatedBackCallback.
        if (Build.VERSION.SDK_INT == 33) {
            BackCallbackV33 callbackV33 = new BackCallbackV33((byte) 1);
            callback = callbackV33;
            callbackV33.owner = this;
            VarHandle.storeStoreFence();
        } else {
            AnimatedBackCallback animatedCallback = new AnimatedBackCallback();
            callback = animatedCallback;
            animatedCallback.owner = this;
            VarHandle.storeStoreFence();
        }
        this.callback = callback;
    }
}
