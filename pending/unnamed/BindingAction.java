/*
 * Render operation that takes the object in slot 0 of the selection state and adds it, cast to
 * ComposeAction, to the remember tracker's side effects. INSTANCE is the shared instance.
 */
package unnamed;

public final class BindingAction extends RenderOp {
    public static final BindingAction INSTANCE = new BindingAction(0, 1, 1);

    public BindingAction(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.RenderOp
    public final void apply(SelectionState selectionState, NodeApplier applier, SlotWriter slotWriter, RememberTracker rememberTracker, OperationContext context) {
        rememberTracker.sideEffects.add((ComposeAction) selectionState.getObjectAt(0));
    }
}
