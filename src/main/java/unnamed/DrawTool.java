package unnamed;

/** The annotation panel opened by the long-press menu's draw tool; item is the drawing edited, null for a new one. */
public final class DrawTool extends PanelState {
    public final Annotation item;

    public DrawTool(Annotation item) {
        super(1);
        this.item = item;
    }
}
