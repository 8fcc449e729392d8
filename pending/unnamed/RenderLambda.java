/*
 * A two-argument callback that holds every argument of ComposeLayoutDefaults.draw. Invoking it
 * with a composer and an Integer repeats that draw call with the stored fields, so every field
 * must be set before invoke.
 */
package unnamed;

public final class RenderLambda implements BinaryFunction {
    public ThemeState theme;
    public ModifierChain brush;
    public boolean enabled;
    public ShapeHolder shapeHolder;
    public BinaryFunction content;
    public ComposableFunction3 colors;
    public ComposeLayoutDefaults state;
    public float minSize;
    public float maxSize;
    public int flags;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposeLayoutDefaults state = this.state;
        final ThemeState theme = this.theme;
        final ModifierChain brush = this.brush;
        final boolean enabled = this.enabled;
        final ShapeHolder shapeHolder = this.shapeHolder;
        final BinaryFunction content = this.content;
        final ComposableFunction3 colors = this.colors;
        final float minSize = this.minSize;
        final float maxSize = this.maxSize;
        final int flags = this.flags;
        Composer2 composer = (Composer2) o;
        ((Integer) o2).getClass();
        // Bit 1 is set on the stored flags before ComposeRuntime.updateChangedFlags adjusts them.
        state.draw(theme, brush, enabled, shapeHolder, content, colors, minSize, maxSize, composer, ComposeRuntime.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
