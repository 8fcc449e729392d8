/*
 * A composable callback that calls ToggleComposables.render again with the stored enabled,
 * selected, content and action. The Integer argument is only null-checked, and the fixed changed
 * flags 3073 are passed through updateChangedFlags instead.
 */
package unnamed;

public final class ToggleContentLambda implements BinaryFunction {
    public boolean enabled;
    public boolean selected;
    public PredicateHolder content;
    public Callback2 action;

    @Override
    public final Object invoke(Object o, Object value) {
        final boolean enabled = this.enabled;
        final boolean selected = this.selected;
        final PredicateHolder content = this.content;
        final Callback2 action = this.action;
        Composer2 composer = (Composer2) o;
        ((Integer) value).getClass();
        ToggleComposables.render(enabled, selected, content, action, composer, ComposeRuntime.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
