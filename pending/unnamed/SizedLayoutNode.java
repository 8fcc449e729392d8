/*
 * Measures one child with its minimum constraints relaxed according to orientation, then sizes
 * itself within the incoming constraints and places the child through a PlacementAction.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SizedLayoutNode extends LayoutNode implements LayoutModifier {
    public Orientation orientation;
    public BitmapRenderer content;

    @Override
    public final EntryStore measure(MeasureScope scope, Measurable2 measurable, long constraints) {
        // Minimum width drops to 0 unless orientation is Vertical, and minimum height drops to 0
        // unless it is Horizontal; the maximums pass through unchanged.
        Placeable2 placeable = measurable.measure(ConstraintsBuilder.create(((this.orientation != Orientation.Vertical)) ? 0 : Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints), (this.orientation == Orientation.Horizontal) ? Constraints2.minHeight(constraints) : 0, Constraints2.maxHeight(constraints)));
        // The child's size is clamped back into the incoming range: with a minimum width of 100
        // and a maximum of 200, a child 50 wide gives a width of 100.
        int width = ComposeSetter.clamp(placeable.width, Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints));
        int height = ComposeSetter.clamp(placeable.height, Constraints2.minHeight(constraints), Constraints2.maxHeight(constraints));
        PlacementAction placement = new PlacementAction();
        placement.node = this;
        placement.width = width;
        placement.placeable = placeable;
        placement.height = height;
        placement.scope = scope;
        VarHandle.storeStoreFence();
        return scope.layout(width, height, EmptyMaps.EMPTY, placement);
    }
}
