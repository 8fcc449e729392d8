/*
 * Renders a stored modifier in composition when called with a composer.
 */
package unnamed;

public final class LayoutContentAction implements BitmapRenderer {
    public Modifier2 content;
    public byte flags;

    @Override
    public final Object invoke(Object composer2, Object changedValue) {
        Modifier2 modifier = this.content;
        byte flagByte = this.flags;
        Composer2 composer = (Composer2) composer2;
        changedValue = ((Integer) changedValue).intValue();
        // The stored flags byte, with bit 0 always set, becomes the group key passed to render.
        Painter2.render(modifier, composer, ComposeKeys.groupKey(flagByte | 1));
        return UnitValue.INSTANCE;
    }
}
