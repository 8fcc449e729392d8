package unnamed;

/**
 * The viewer's annotation panel: closed, open, or expanded (ExpandedPanel). Saved by
 * PanelSavers.SAVER as its code.
 */
public class PanelState {
    public static final PanelState CLOSED = new PanelState(0);
    public static final PanelState OPEN = new PanelState(1);
    public static final ExpandedPanel EXPANDED = new ExpandedPanel();
    // Callers touch the companion before reading the saver.
    public static final Object COMPANION = new Object();

    public final int code;

    PanelState(int code) {
        this.code = code;
    }

    public final boolean isOpen() {
        return this.code != 0;
    }

    public static PanelState fromCode(int code) {
        return code == 2 ? EXPANDED : code == 1 ? OPEN : CLOSED;
    }
}
