/*
 * Handles a drag sample in one of two modes chosen by kind. Both modes read the item list, map it
 * to offsets, take the sub-range given by density's packed bounds, and look up the index near the
 * drag position. Several fields change role with kind: state is a Function0 for kind 0 but a
 * SnapIndexHolder otherwise, and result is a Function1 for kind 0 but a PackedRangeHolder
 * otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

public final class SnapPositionFunction implements Function1 {
    public final byte kind;
    public Function0 itemsProvider;
    public Function1 listMapper;
    public SnapSource density;
    public boolean reversed;
    public boolean forward;
    public Object state;
    public float snapThreshold;
    public short maxCount;
    public Function1 indexMapper;
    public Function2 updater;
    public Object result;

    public SnapPositionFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dragEventV) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {

            case 0: {
                PointerSample dragEvent = (PointerSample) dragEventV;
                Function0 items = this.itemsProvider;
                Function1 indexOffsets = this.listMapper;
                SnapSource bounds = this.density;
                boolean isVertical = this.reversed;
                short spacing = this.maxCount;
                
                Function1 lookup = this.indexMapper;

                Function2 triggerRef = this.updater;
                
                Function1 resultAction = (Function1) this.result;
                float tolerance = this.snapThreshold;
                boolean sorted = this.forward;
                Function0 stateProvider = (Function0) this.state;
                List list = (List) items.invoke();
                
                List offsets = (List) indexOffsets.invoke(list);
                // The sub-range's start sits in the high 32 bits of packedBounds and its end in
                // the low 32.
                ArrayList boundsList = ComposeKeys.subList(offsets, (int) (((FlowSource)bounds).packedBounds >> 32), (int) (((FlowSource)bounds).packedBounds & 4294967295L));
                if (isVertical) {
                    // Taking list.size() / 2 as the point count, a new point is added only below
                    // maxCount; at or above it nothing is invoked, not even resultAction.
                    if (list.size() / 2 < spacing) {
                        // The drag position's x and y are unpacked from the high and low halves of
                        // packedPosition and passed to lookup, whose result is appended to the
                        // list.
                        ArrayList newList = ListSorter.plus(list, (Iterable) lookup.invoke(CollectionHelpers.listOf(new Float[]{Float.intBitsToFloat((int) (dragEvent.packedPosition >> 32)), Float.intBitsToFloat((int) (dragEvent.packedPosition & 4294967295L))})));
                        triggerRef.invoke(newList, Boolean.TRUE);
                        
                        // The reported index is the last point: if lookup adds two values to a
                        // 6-entry list, it becomes 8 entries and index 3 is reported.
                        int targetIndex = (newList.size() / 2) - 1;
                        resultAction.invoke(targetIndex);
                    }
                } else {
                    // Integer.MIN_VALUE means no match. A negative value encodes an insertion
                    // point as -(p + 1), so -3 gives p = 2, where insertMidpoint adds a point.
                    int i = ComposeKeys.indexOfOffset(offsets, boundsList, dragEvent.packedPosition, tolerance, sorted);
                    int targetIndex = Integer.MIN_VALUE;
                    if (i != Integer.MIN_VALUE) {
                        if (i < 0) {
                            i = -i;
                            i--;
                            targetIndex = ComposeUtils3.insertMidpoint(list, i, spacing, sorted, triggerRef);
                        } else if (i != ((Number) stateProvider.invoke()).intValue()) {
                            targetIndex = i;
                        }
                    }
                    resultAction.invoke(targetIndex);
                }
                return unit;
            }
            default: {
                PointerSample dragEvent = (PointerSample) dragEventV;
                boolean isVertical = this.reversed;
                // In this mode a reversed function ignores the sample entirely.
                if (!isVertical) {
                    Function0 items = this.itemsProvider;
                    Function1 indexOffsets = this.listMapper;
                    SnapSource bounds = this.density;
                    float tolerance = this.snapThreshold;
                    boolean sorted = this.forward;

                    SnapIndexHolder holder = (SnapIndexHolder) this.state;
                    short spacing = this.maxCount;

                    Function2 updater = this.updater;
                    Function1 lookup = this.indexMapper;

                    PackedRangeHolder resultRef = (PackedRangeHolder) this.result;
                    List list = (List) items.invoke();
                    List offsets = (List) indexOffsets.invoke(list);
                    ArrayList boundsList = ComposeKeys.subList(offsets, (int) (((FlowSource)bounds).packedBounds >> 32), (int) (((FlowSource)bounds).packedBounds & 4294967295L));
                    int i = ComposeKeys.indexOfOffset(offsets, boundsList, dragEvent.packedPosition, tolerance, sorted);
                    int targetIndex = Integer.MIN_VALUE;
                    if (i != Integer.MIN_VALUE) {
                        if (i < 0) {
                            i = -i;
                            i--;
                            targetIndex = ComposeUtils3.insertMidpoint(list, i, spacing, sorted, updater);
                        } else {
                            targetIndex = i;
                        }
                    }
                    // The holder gets the outcome even when it is MIN_VALUE, so a miss clears the
                    // previous index.
                    holder.index = targetIndex;
                    if (targetIndex != Integer.MIN_VALUE) {
                        lookup.invoke(targetIndex);
                        // Offsets are read again after lookup runs; the pair for an index sits at
                        // 2 * index and 2 * index + 1, so index 2 reads entries 4 and 5.
                        List list2 = (List) indexOffsets.invoke(items.invoke());
                        float offsetX = ((Number) list2.get(holder.index << 1)).floatValue();
                        float offsetY = ((Number) list2.get((holder.index << 1) + 1)).floatValue();
                        // The mask stops a negative y from sign-extending into the high half that
                        // holds x.
                        resultRef.packedOffset = (((long) Float.floatToRawIntBits(offsetX)) << 32) | (Float.floatToRawIntBits(offsetY) & 0xFFFFFFFFL);
                    }
                }
                return unit;
            }

        }
    }
}
