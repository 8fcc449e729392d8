package unnamed;

/** The annotation panel opened to its full height. */
public final class ExpandedPanel extends PanelState {
    ExpandedPanel() {
        super(2);
    }
}
