/*
 * Stores every argument of one render call so the call can be replayed with a new composer. invoke
 * reads the fields in order and passes them, with the composer and updated flags, to render on the
 * stored TextKeys object, then returns Unit.
 */
package unnamed;

public final class RecomposeScopeLambda implements BitmapRenderer {
    public TextKeys composer;
    public String name;
    public BitmapRenderer parentScope;
    public boolean force;
    public boolean skipping;
    public ArrangementOption modifier;
    public ContentSpec content;
    public ColorScheme2 primaryColors;
    public ColorScheme2 secondaryColors;
    public RowScope rowScope;
    public Placement placement;
    public ColorScheme2 tertiaryColors;
    public int changed;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer2 composer2 = (Composer2) composer;
        ((Integer) changed).getClass();
        TextKeys textKeys = this.composer;
        String str = this.name;
        BitmapRenderer bitmapRenderer = this.parentScope;
        boolean force = this.force;
        boolean skipping = this.skipping;
        ArrangementOption arrangementOption = this.modifier;
        ContentSpec contentSpec = this.content;
        ColorScheme2 colorScheme2 = this.primaryColors;
        ColorScheme2 colorScheme22 = this.secondaryColors;
        RowScope rowScope = this.rowScope;
        Placement placement = this.placement;
        ColorScheme2 colorScheme23 = this.tertiaryColors;
        // Bit 0 is set before ChangedFlags.update, e.g. a stored 4 is handed over as 5 and a
        // stored 5 stays 5.
        int pLeft = ChangedFlags.update(this.changed | 1);
        textKeys.render(str, bitmapRenderer, force, skipping, arrangementOption, contentSpec, colorScheme2, colorScheme22, rowScope, placement, colorScheme23, composer2, pLeft);
        return Unit.INSTANCE;
    }
}
