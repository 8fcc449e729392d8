/*
 * Compose content lambda whose kind picks what it draws: 0 calls ToolbarButtons.button and any
 * other value calls StateFactory.AlertDialogLayout. Both branches cast the first argument to
 * Composer, throw on a null second argument and return Unit. The fields must hold the types that
 * the chosen branch casts them to.
 */
package unnamed;

public final class ToolbarLambda implements BinaryFunction {
    public final byte kind;
    public long startTime;
    public long endTime;
    public GroupScope state;
    public Object icon;
    public Object label;
    public Object colors;

    public ToolbarLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.a;
        // Only 0 is matched, so every other byte falls to default.
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ToolbarButtons.button((ComposeAction) this.state, (Modifier) this.icon, (ShapeSpec) this.label, this.startTime, this.endTime, (ColorSpec) this.colors, composer, ParamUtils.changedFlags(12586033));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StateFactory.AlertDialogLayout((ColorScheme2) this.state, (ColorScheme2) this.icon, (ColorScheme2) this.label, (Shape) this.colors, this.startTime, this.endTime, composer2, ParamUtils.changedFlags(1));
                return unit;
        }
    }
}
