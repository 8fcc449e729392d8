/*
 * A bounds callback that writes the item index and the third and fourth bounds into an
 * AnnotationStateHolder's state flow. The loop retries compareAndSet until no concurrent update
 * got in between, and the copy keeps the state's other fields.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
public final class StateUpdater implements BoundsCallback {
    public AnnotationStateHolder owner;
    public int index;

    @Override
    public final void onBoundsChanged(final int n, final int n2, final int n3, final int n4) {
        final AnnotationStateHolder owner2 = this.owner;
        final int itemIndex = this.index;
        final MutableStateFlow pageFlow = owner2.stateFlow;
        Object value;
        do {
            value = pageFlow.getValue();
        } while (!pageFlow.compareAndSet(value, AnnotationState.copy((AnnotationState) value, null, null, new SettingsItem(itemIndex, n3, n4), null, null, null, false, false, 503)));
    }
}
