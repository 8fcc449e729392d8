/*
 * Keeps one StateDelegate in the slot state. The first call creates it around a new FocusStateNode
 * and registers that node with the transition scope's animations. Later calls reuse the same
 * delegate, replace its two mappers and push an update for the scope's current segment, key and
 * series.
 */
package unnamed;

public final class AnimationRegistry {
    public VectorConverter store;
    public MutableState slot;
    public TransitionScope scope;

    public final StateDelegate getOrCreateState(Placer keyMapper, Object key, Series series, Placer valueMapper) {
        StateDelegate stateDelegate;
        VectorConverter converter = this.store;
        TransitionScope scope = this.scope;
        MutableState holder = this.slot;
        StateDelegate existing = (StateDelegate) holder.getValue();
        // On the first call only, valueMapper runs twice on the scope's current state: once for
        // the initial value and once for the value that the converter turns into a vector, on
        // which reset() is then called.
        if (existing == null) {
            Object initial = valueMapper.invoke(scope.state.getCurrentState());
            Object target = valueMapper.invoke(scope.state.getCurrentState());
            Series initialVector = (Series) converter.toVector.invoke(target);
            initialVector.reset();
            FocusStateNode focusStateNode = new FocusStateNode(scope, initial, initialVector, converter);
            StateDelegate delegate = new StateDelegate();
            delegate.source = this;
            delegate.store = focusStateNode;
            delegate.keyMapper = keyMapper;
            delegate.valueMapper = valueMapper;
            holder.setValue(delegate);
            scope.animations.add(focusStateNode);
            stateDelegate = delegate;
        } else {
            stateDelegate = existing;
        }
        stateDelegate.valueMapper = valueMapper;
        stateDelegate.keyMapper = keyMapper;
        stateDelegate.dispatchUpdate(scope.getSegment(), key, series);
        return stateDelegate;
    }
}
