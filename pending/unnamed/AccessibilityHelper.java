/*
 * Wraps a platform accessibility delegate, here always the shared DEFAULT_DELEGATE, and forwards
 * node-provider and node-info calls to it, converting results to and from the local wrapper types.
 * The constructor also builds a DelegateAdapter whose owner points back at this helper. That gives
 * other code a path from the adapter into this object.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

import java.lang.invoke.VarHandle;

public abstract class AccessibilityHelper {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final DelegateAdapter helper;
    public final View.AccessibilityDelegate delegate;

    public AccessibilityHelper() {
        View.AccessibilityDelegate accessibilityDelegate = DEFAULT_DELEGATE;
        this.delegate = accessibilityDelegate;
        DelegateAdapter adapter = new DelegateAdapter();
        adapter.owner = this;
        // The fence orders the write of owner before the adapter is published in the final field,
        // so anyone reading helper sees owner already set.
        VarHandle.storeStoreFence();
        this.helper = adapter;
    }

    public ProviderHolder getAccessibilityNodeProvider(View view) {
        AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(view);
        // When the delegate has no provider, null is returned instead of an empty holder.
        if (provider != null) {
            ProviderHolder providerHolder = new ProviderHolder((byte) 1);
            providerHolder.provider = provider;
            VarHandle.storeStoreFence();
            return providerHolder;
        }
        return null;
    }

    public void onInitializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // Only the wrapped platform node info is handed over, so whatever the delegate sets on it
        // is visible through nodeInfo.
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
    }
}
