/*
 * Composable slot callback that, on each call, unboxes but does not use the changed argument,
 * forwards every stored field to LayoutUtils2.basicTextField with the given composer, and returns
 * Unit.
 */
package unnamed;

public final class BasicTextFieldSlot implements BitmapRenderer {
    public CharSequence text;
    public BitmapRenderer onTextChange;
    public TextStyleRef style;
    public ColorScheme2 startHandle;
    public ColorScheme2 endHandle;
    public boolean enabled;
    public boolean readOnly;
    public KeyboardOptions keyboard;
    public Placement imeOptions;
    public VisualTransformation visualTransform;
    public ColorScheme2 cursorBrush;
    public int minLines;
    public int maxLines;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // minLines is ORed with 1 before ComposeKeyFactory.changedFlags while maxLines goes
        // through unchanged, and these two results fill the last two argument positions.
        LayoutUtils2.basicTextField(this.text, this.onTextChange, this.style, this.startHandle, this.endHandle, this.enabled, this.readOnly, this.keyboard, this.imeOptions, this.visualTransform, this.cursorBrush, (Composer2) composer, ComposeKeyFactory.changedFlags(this.minLines | 1), ComposeKeyFactory.changedFlags(this.maxLines));
        return Unit.INSTANCE;
    }
}
