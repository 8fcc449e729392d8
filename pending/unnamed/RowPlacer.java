/*
 * Places three items in a row: startItem at x 0, rightItem at jx.i(containerSize) minus its e, and
 * leftItem between them; each is offset vertically by (height - f) / 2, so 56 and 24 give 16.
 */
package unnamed;

public final class RowPlacer implements pg0 {
    public d81 config;

    public lo1 leftItem;

    public lo1 rightItem;

    public int height;

    public long containerSize;

    public lo1 startItem;

    @Override
    public final Object h(Object scope) {
        lo1 startItem = this.startItem;
        ko1 placementScope = (ko1) scope;
        ko1.l(placementScope, startItem, 0, (this.height - startItem.f) / 2);
        int startPadding = this.rightItem.e;
        int contentWidth = Integer.max(this.config.R(ig.c), this.startItem.e);
        ps0 direction = ps0.Ltr;
        // The factor (1.0F + -1.0f) is zero, so this is always 0 before clamping.
        int mapHighlightScroll = Math.round(((jx.i(this.containerSize) - this.leftItem.e) / 2.0f) * (1.0F + -1.0f));
        // Keep the middle item clear of the start item and the end item
        if (mapHighlightScroll < contentWidth) {
            // Example: startItem.e 40 and config.R(ig.c) 48 give contentWidth 48, so leftItem goes
            // to x 48.
            mapHighlightScroll += contentWidth - mapHighlightScroll;
        } else if (mapHighlightScroll + this.leftItem.e > jx.i(this.containerSize) - startPadding) {
            mapHighlightScroll += (jx.i(this.containerSize) - startPadding) - (mapHighlightScroll + this.leftItem.e);
        }

        ko1.l(placementScope, this.leftItem, mapHighlightScroll, (this.height - this.leftItem.f) / 2);
        ko1.l(placementScope, this.rightItem, jx.i(this.containerSize) - startPadding, (this.height - this.rightItem.f) / 2);
        return um2.a;
    }
}
