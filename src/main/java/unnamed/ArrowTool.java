package unnamed;

/** The annotation panel opened by the long-press menu's arrow tool; item is the arrow edited, null for a new one. */
public final class ArrowTool extends PanelState {
    public final Annotation item;

    public ArrowTool(Annotation item) {
        super(1);
        this.item = item;
    }
}
