/*
 * One action class whose kind picks the behavior. Kind 0 resets a boolean state holder to false.
 * Any other kind reports whether a visibility transition has fully exited.
 */
package unnamed;

public final class SwitchableAction extends ByteBacked implements ValueProvider {
    public final byte kind;
    public final Object target;

    public SwitchableAction(Object target, byte kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((MutableStateHolder) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                VisibilityTransition visibility = (VisibilityTransition) target;
                // True only when both the transition's current state and its target state are
                // PostExit. The result is returned boxed as a Boolean.
                return visibility.transition.getCurrentState() == VisibilityPhase.PostExit
                        && visibility.targetState.getValue() == VisibilityPhase.PostExit;
        }
    }
}
