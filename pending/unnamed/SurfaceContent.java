/*
 * Composable content that picks a background color from the palette according to the enabled and
 * selected flags, then renders the wrapped content over it in a remembered surface scope.
 */
package unnamed;

public final class SurfaceContent implements TwoArgFunction {
    public TwoArgFunction content;
    public boolean enabled;
    public StateKey state;
    public boolean selected;
    public SurfacePalette palette;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            SurfaceScope scope = TypographyLocals.rememberScope(ScopeDefaults.initial, composer);
            SurfacePalette p = this.palette;
            boolean sel = this.selected;
            boolean en = this.enabled;
            // Being disabled takes precedence: when enabled is false, disabledState is used
            // whatever selected is. Otherwise selectedState or defaultState is used. The chosen
            // entry is collected under the state key, and its packed color value becomes the
            // background.
            long bgColor = ((PackedColor) Filters.collect(!en ? p.disabledState : sel ? p.selectedState : p.defaultState, this.state, composer).getValue()).value;
            int j = 0;
            ViewRoots.render(bgColor, scope, (TwoArgFunction) this.content, composer, j);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
