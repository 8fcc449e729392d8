/*
 * Reading the value first pushes the scope's current event through dispatchUpdate, then returns
 * the store's stateFlow value. While the scope is active, the store gets update with the mapped
 * initial key and mapped key. Otherwise it gets commit with only the mapped key.
 */
package unnamed;

public final class StateDelegate implements ValueProvider {
    public ProgressViewModel store;
    public ActionLambda keyMapper;
    public ActionLambda valueMapper;
    public AnimationRegistry source;

    public final void dispatchUpdate(FieldState fieldstate, Object target, UpdateListener listener) {
        ProgressViewModel store = this.store;
        Object object = valueMapper.apply(fieldstate.key());
        if (source.scope.isActive()) {
            store.update(valueMapper.apply(fieldstate.initialKey()), object, (TransitionSpec) keyMapper.apply(fieldstate));
            return;
        }
        store.commit(object, (TransitionSpec) keyMapper.apply(fieldstate), target, listener);
    }

    @Override
    public final Object getValue() {
        // Null target and listener: these only reach store.commit, on the inactive path.
        dispatchUpdate(source.scope.getEvent(), null, null);
        return store.stateFlow.getValue();
    }
}
