/*
 * Placement callback that places node inside the given LayoutScope, adjusted by offset according
 * to kind. Kind 0 moves it by minus offset on y, kind 1 by minus offset on x, and any other kind
 * puts its bottom edge at offset.
 */
package unnamed;

public final class OffsetTranslation
implements SuspendAction {
    public MeasuredNode node;
    public int offset;
    public final byte kind;

    public OffsetTranslation(byte by) {
        this.kind = by;
    }

    @Override
    public final Object invoke(Object object) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (by) {
            case 0: {
                MeasuredNode measuredNode = this.node;
                int n2 = this.offset;
                LayoutScope.placeRelative((LayoutScope)object, measuredNode, 0, -n2);
                return unit;
            }
            case 1: {
                MeasuredNode measuredNode = this.node;
                int n3 = this.offset;
                LayoutScope.placeRelative((LayoutScope)object, measuredNode, -n3, 0);
                return unit;
            }
            default: {
                MeasuredNode measuredNode = this.node;
                int n4 = this.offset;
                LayoutScope layoutScope = (LayoutScope)object;
                // Using offset minus height as y puts the bottom edge at offset; offset 100 and
                // height 30 give y 70.
                layoutScope.place(measuredNode, 0, n4 - measuredNode.height, 0.0f);
                return unit;
            }
        }
    }
}
