/*
 * Host node that binds an InsetsHolder to its view while attached and releases it on detach.
 * attachInsets looks up the holder for the host view, binds the view, and maps the holder through
 * insetsLookup to a HostState, calling onStateChanged only when that state differs. It keeps the
 * holder for detachInsets. detachInsets lowers the holder's refCount and, when it reaches zero,
 * clears the view's insets animation callbacks and removes the holder's attach-state listener.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class WindowInsetsHost extends HostBase {
    public SuspendAction insetsLookup;
    public InsetsHolder insetsListener;

    @Override
    public final void attachInsets() {
        View view = Geometry.getHostView(this);
        // reading the holder cache makes sure its class is initialized
        WeakHashMap holders = InsetsHolder.viewHolders;
        InsetsHolder holder = InsetsHelper.forView(view);
        holder.bindView(view);
        HostState newState = (HostState) insetsLookup.invoke(holder);
        // onStateChanged runs only on a real change, so re-attaching with an equal state causes no
        // update.
        if (!CoreUtils.isEqual(newState, this.hostState)) {
            this.hostState = newState;
            onStateChanged();
        }
        this.insetsListener = holder;
        super.attachInsets();
    }

    @Override
    public final void detachInsets() {
        View view = Geometry.getHostView(this);
        InsetsHolder holder = this.insetsListener;
        if (holder != null) {
            // Only the last release unhooks the view: a holder with refCount 2 drops to 1 and
            // keeps its callbacks.
            int remaining = holder.refCount - 1;
            holder.refCount = remaining;
            if (remaining == 0) {
                int i = AnimationFlags.flags;
                InsetsCompat.setAnimationListener(view, null);
                view.setWindowInsetsAnimationCallback(null);
                view.removeOnAttachStateChangeListener(holder.listener);
            }
        }
        super.detachInsets();
    }

    public WindowInsetsHost(HostState hostState) {
        super(hostState);
    }
}
