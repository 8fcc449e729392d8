/*
 * Turns a drag between two packed positions into a placement event and passes it to the
 * dispatcher's updateState. With an itemId set, the existing item is reported as MOVED, with its
 * four coordinates clamped to 0..1. Without one, a PLACED event gets a fresh random UUID and
 * carries the raw points as pairs, and that id is then passed to the index callback. state,
 * dispatcher and index must be assigned before dispatchPlacement runs.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.lang.invoke.VarHandle;
import java.util.UUID;

public final class ItemPlacementHandler implements PlacementListener {
    public State state;
    public String itemId;
    public AnnotationStateHolder dispatcher;
    public Function1 index;

    @Override
    public final Object dispatchPlacement(Object o, Object o1, Object o2, Object o3, Object o4) {
        State state = this.state;
        String itemId = this.itemId;
        AnnotationStateHolder dispatcher = this.dispatcher;
        Function1 index = this.index;
        DragEvent from = (DragEvent) o;
        DragEvent to = (DragEvent) o1;
        boolean flag = (Boolean) o2;
        String label = (String) o3;
        int slot = (Integer) o4;
        state.getValue();
        // Positions are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
        long start = from.coords;
        if (itemId != null) {
            // For example, coords 0x3F8000003F000000 decode to x 1.0 and y 0.5.
            float left = Float.intBitsToFloat((int) (start >> 32));
            float top = Float.intBitsToFloat((int) (start & 0xffffffffL));
            float right = Float.intBitsToFloat((int) (to.coords >> 32));
            float bottom = Float.intBitsToFloat((int) (to.coords & 0xffffffffL));
            float clampedLeft = ComposeSetter.clamp(left, 0.0F, 1.0F);
            float clampedTop = ComposeSetter.clamp(top, 0.0F, 1.0F);
            float clampedRight = ComposeSetter.clamp(right, 0.0F, 1.0F);
            float clampedBottom = ComposeSetter.clamp(bottom, 0.0F, 1.0F);
            PlacementKind kind = PlacementKind.MOVED;
            MoveEvent move = new MoveEvent();
            move.itemId = itemId;
            move.left = clampedLeft;
            move.top = clampedTop;
            move.right = clampedRight;
            move.bottom = clampedBottom;
            move.label = label;
            move.slot = slot;
            move.flag = flag;
            // The fence keeps the field writes above from being reordered after the event is
            // handed to updateState.
            VarHandle.storeStoreFence();
            dispatcher.updateState(kind, move);
        } else {
            Float startX = Float.intBitsToFloat((int) (start >> 32));
            Float startY = Float.intBitsToFloat((int) (start & 0xffffffffL));
            Pair2 fromPos = new Pair2(startX, startY);
            Float endX = Float.intBitsToFloat((int) (to.coords >> 32));
            Float endY = Float.intBitsToFloat((int) (to.coords & 0xffffffffL));
            Pair2 toPos = new Pair2(endX, endY);
            // A new id is made on every call, so repeated placements never share an id.
            String newId = UUID.randomUUID().toString();
            PlacementKind kind = PlacementKind.PLACED;
            PlacedEvent placed = new PlacedEvent((byte) 0);
            placed.id = newId;
            placed.from = fromPos;
            placed.to = toPos;
            placed.label = label;
            placed.slot = slot;
            placed.flag = flag;
            VarHandle.storeStoreFence();
            dispatcher.updateState(kind, placed);
            // index runs only after updateState has taken the event.
            index.invoke(newId);
        }
        return Unit.INSTANCE;
    }
}
