package unnamed;

/**
 * Holds the arguments of one ColorPickerPanel call so that the panel can be composed again with
 * the same values.
 */
public final class ComposableLambdaImpl implements BitmapRenderer {

    public String label;
    public boolean enabled;
    public Modifier2 modifier;
    public BitmapRenderer leadingIcon;
    public BitmapRenderer trailingIcon;
    public ValueProvider onClick;
    public String supportingText;
    public Integer iconRes;
    public ColorScheme2 colors;
    public ActionLambda onValueChange;
    public Integer maxLines;
    public boolean checked;
    public ColorScheme2 state;
    public ColorScheme2 shape;
    public ColorScheme2 border;
    public int paddingStart;
    public int flags;
    public short width;
    public short height;

    /**
     * o is the composer. o2 must be a non-null Integer, and its value is otherwise unused.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        String label = this.label;
        boolean enabled = this.enabled;
        Modifier2 modifier = this.modifier;
        BitmapRenderer leadingIcon = this.leadingIcon;
        BitmapRenderer trailingIcon = this.trailingIcon;
        ValueProvider onClick = this.onClick;
        String supportingText = this.supportingText;
        Integer iconRes = this.iconRes;
        ColorScheme2 colors = this.colors;
        ActionLambda onValueChange = this.onValueChange;
        Integer maxLines = this.maxLines;
        boolean checked = this.checked;
        ColorScheme2 state = this.state;
        ColorScheme2 shape = this.shape;
        ColorScheme2 border = this.border;
        int paddingStart = this.paddingStart;
        int flags = this.flags;
        short width = this.width;
        short height = this.height;

        ((Integer) o2).getClass();
        // flags is passed with bit 0 set. width goes through the same updateFlags call, and height
        // is passed unchanged.
        ColorPickerComponents.ColorPickerPanel(label, enabled, modifier, leadingIcon, trailingIcon, onClick,
                supportingText, iconRes, colors, onValueChange, maxLines, checked, state, shape, border,
                paddingStart, (Composer2) o,
                NumberUtils.updateFlags(flags | 1),
                NumberUtils.updateFlags(width),
                height);

        return Unit.INSTANCE;
    }
}
