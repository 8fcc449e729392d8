package unnamed;

/**
 * The annotation panel writing the note of a point picked in the long-press menu: the text tool, or
 * a symbol while symbol notes are on. Once written, symbol is placed at (x, y) with that note.
 */
public final class TextDraft extends PanelState {
    public final String symbol;
    public final float x;
    public final float y;
    public final float scale;

    public TextDraft(String symbol, float x, float y, float scale) {
        super(1);
        this.symbol = symbol;
        this.x = x;
        this.y = y;
        this.scale = scale;
    }
}
