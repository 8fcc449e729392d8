/*
 * Measures and lays out children in one of two ways, chosen by the mode byte. Mode 0 passes a
 * layout direction into a pending layout and returns a layout of size zero. Any other mode splits
 * the children by whether their data is a DataMarker. Unmarked children are sized to rectangles
 * read from a provider and paired with rounded offsets. Marked children are paired through
 * DeferredFactory. Both lists go to a TaskRunner, which places them inside a layout that fills the
 * maximum constraints.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy {
    /**
     * Mode 0 takes the layout-direction branch; every other value takes the rectangle branch.
     */
    public final byte mode;

    /**
     * The meaning of these two fields depends on the mode: mode 0 casts them to PendingLayout and
     * LayoutDirection, while other modes cast both to ValueProvider.
     */
    public Object parentList;
    public Object lookup;

    public MeasurePolicyImpl(byte mode) {
        this.mode = mode;
    }

    @Override
    public EntryStore measure(MeasureScope d, List list, long l) {
        switch (mode) {
            case 0:
                ((PendingLayout)parentList).setParentLayoutDirection((LayoutDirection) lookup);
                return d.layout(0, 0, Alignment.NONE, new LayoutLambda((byte) 17));
            default: {
                ArrayList boxedMeasurables = new ArrayList(list.size());
                for (Object item : list) {
                    // Only children without DataMarker data are matched to rectangles, by position
                    // in this filtered list.
                    if (!(((Measurable2) item).getData() instanceof DataMarker))
                        boxedMeasurables.add(item);
                }

                ArrayList positions = null;
                List rects = (List) ((ValueProvider) this.lookup).get();
                if (rects != null) {
                    positions = new ArrayList(rects.size());
                    // The i-th rect belongs to the i-th unmarked child, so rects must not be
                    // longer than that list. A null rect skips its child, so positions can end up
                    // shorter than rects.
                    for (int i = 0; i < rects.size(); ++i) {
                        Rect2 rect = (Rect2) rects.get(i);
                        Pair pair = null;
                        if (rect != null) {
                            float top = rect.top;
                            float left = rect.left;
                            Measurable2 measurable = (Measurable2) boxedMeasurables.get(i);
                            float width = rect.right - (float) left;
                            // Flooring keeps the child inside the rect, and the lower bound is 0.
                            // For example, a width of 10.7 gives a maxWidth of 10.
                            int maxWidth = (int) (float) Math.floor((float) width);
                            float height = rect.bottom - top;
                            int maxHeight = (int) (float) Math.floor((float) height);
                            Placeable2 placeable = measurable.measure(ConstraintsBuilder.create(0, maxWidth, 0, maxHeight, 5));
                            int value = Math.round(left);
                            int rounded1 = value;
                            int rounded2 = Math.round(top);
                            // X goes in the high 32 bits and y in the low 32. The mask stops a
                            // negative y from filling the x bits: left 3.6 and top -1.2 round to 4
                            // and -1, which packs as (4 << 32) | 0xFFFFFFFF.
                            IntOffset offset = IntOffset.box((long) rounded1 << 32 | (long) rounded2 & 4294967295L);
                            pair = new Pair(placeable, offset);
                        }

                        if (pair != null)
                            positions.add(pair);
                    }
                }

                ArrayList pairs = new ArrayList(list.size());

                for (Object item : list) {
                    if (((Measurable2) item).getData() instanceof DataMarker) {
                        pairs.add(item);
                    }
                }

                ArrayList moreSpans = DeferredFactory.pairWith(pairs, (ValueProvider) parentList);

                // The layout takes the full maximum width and height of the incoming constraints.
                int width = Constraints2.maxWidth(l);
                int height = Constraints2.maxHeight(l);

                TaskRunner runner = new TaskRunner((byte) 29);
                runner.captured1 = positions;
                runner.captured2 = moreSpans;
                // The fence makes the captured lists visible before the runner is handed to
                // layout.
                VarHandle.storeStoreFence();

                return d.layout(width, height, Alignment.NONE, runner);
            }
        }
    }
}
