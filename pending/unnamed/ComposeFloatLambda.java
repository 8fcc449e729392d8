/*
 * Captures the arguments of one CloseUtil.draw call so it can be replayed. invoke forwards the
 * stored fields, the given composer and the updated flags, then returns Unit.
 */
package unnamed;

public final class ComposeFloatLambda implements BitmapRenderer {
    public TextLayoutState composer;
    public Modifier2 scope;
    public ColorToken colors;
    public PdfShareExporter shape;
    public float elevation;
    public ColorFilterHolder typography;
    public short flags;
    public byte mask;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer2 composer2 = (Composer2) composer;
        ((Integer) changed).getClass();
        TextLayoutState textLayoutState = this.composer;
        Modifier2 modifier2 = this.scope;
        ColorToken colorToken = this.colors;
        PdfShareExporter pdfShareExporter = this.shape;
        float f = this.elevation;
        ColorFilterHolder colorFilterHolder = this.typography;
        // Bit 0 is set before the update, e.g. stored flags 6 go in as 7.
        int pLeft = ChangedFlags.update(this.flags | 1);
        int i = this.mask;
        CloseUtil.draw(textLayoutState, modifier2, colorToken, pdfShareExporter, f, colorFilterHolder, composer2, pLeft, i);
        return Unit.INSTANCE;
    }
}
