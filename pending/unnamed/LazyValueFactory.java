/*
 * Each invoke asks the owner for a value chosen by kind. Kind 0 passes getOrCreate a DataBuilder
 * that holds input, and kind 1 passes it a fresh factory of kind 2. Any other kind reads the
 * owner's provider and maps a valid LayoutScope through input into a Rect.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function0;
import java.lang.invoke.VarHandle;

/**
 * kind picks what get builds; kind 1 registers a kind-2 factory with the same owner and input as
 * its creator.
 */
public final class LazyValueFactory implements Function0 {
    /**
     * Both owner and input are read on every invoke and must be set first; a null owner throws
     * NullPointerException at its first field read.
     */
    public DocumentHost owner;
    public ViewAction input;
    public final byte kind;

    public LazyValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                DocumentHost handle = this.owner;
                ViewAction policy = this.input;
                DataKey key = handle.dataKey;
                DataBuilder mutation = new DataBuilder((byte) 3);
                mutation.action = policy;
                // Publishes the builder's action field before getOrCreate receives it.
                VarHandle.storeStoreFence();
                return (DataResult) handle.getOrCreate("dataBuilder", key, mutation);
            case 1:
                DocumentHost handle2 = this.owner;
                ViewAction policy2 = this.input;
                DataKey key2 = handle2.positionerKey;
                LazyValueFactory mutation2 = new LazyValueFactory((byte) 2);
                mutation2.owner = handle2;
                mutation2.input = policy2;
                VarHandle.storeStoreFence();
                return (Rect) handle2.getOrCreate("positioner", key2, mutation2);
            // Every kind other than 0 or 1 lands here, including 2.
            default:
                DocumentHost handle3 = this.owner;
                ViewAction policy3 = this.input;
                Function0 provider = handle3.provider;
                Object value = provider.invoke();
                // An invalid scope counts as absent and yields Rect2.EMPTY.
                LayoutScope context = (LayoutScope) (!((LayoutScope) value).isValid() ? null : value);
                // The converted value is shifted by the scope's rect at 0L.
                return context == null ? Rect.EMPTY : policy3.convertTo(context).offset(context.rectFor(0L));
        }
    }
}
