package unnamed;

public final class SymbolDialogContent implements BitmapRenderer {
    public boolean flag;
    public ValueProvider onDismiss;
    public ColorScheme2 theme;
    public Modifier2 shape;
    public boolean enabled;
    public ViewportConfig colors;
    public TypographyStyle typography;
    public InsetValues insets;
    public OptionList options;
    public short size;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        ((Integer) changedArg).getClass();
        // Flags always come from the fixed value 385, never from the caller's changed argument.
        int changedFlags = ComposeKeyFactory.changedFlags(385);
        ScreenRenderer.symbolDialog(this.flag, this.onDismiss, this.theme, this.shape, this.enabled, this.colors, this.typography, this.insets, this.options, composer, changedFlags, this.size);
        return Unit.INSTANCE;
    }
}
