/*
 * Pointer-move handler that appends points to the last stroke segment while recording is on. It
 * skips moves closer than minDistance to the last kept point and caps each segment at 1200 points.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class PathRecorder implements Function2 {
    public MutableState state;
    public Ref.LongRef lastPoint;
    public float minDistance;
    public Function1 pathMapper;
    public MutableState segments;

    @Override
    public final Object invoke(Object p1, Object p2) {
        MutableState recording = this.state;
        Ref.LongRef lastPoint = this.lastPoint;
        float minDistance = this.minDistance;
        Function1 pathMapper = this.pathMapper;
        MutableState segments = this.segments;
        PointerInputChange change = (PointerInputChange) p1;
        change.getClass();
        long nativePosition = AnnotationListParts.position(change);
        // The change is consumed before any check, even when the point is then dropped.
        change.consume();

        StrokeSegment segment = (StrokeSegment) ListSorter.lastOrNull((List) segments.getValue());
        // Nothing is added when recording is off or the segment list is empty.
        if (!(Boolean) recording.getValue() || segment == null) {
            return Unit.INSTANCE;
        }
        List pts = segment.points;
        if (pts.size() >= 1200) {
            return Unit.INSTANCE;
        }

        // Positions are packed as two float bit patterns: x in the high half, y in the low half.
        int xBits = (int) (nativePosition >> 32);
        // For example, a last point of (0, 0) and a new point of (3, 4) give a distance of 5,
        // which passes when minDistance is 5 or less.
        float deltaX = Float.intBitsToFloat(xBits) - Float.intBitsToFloat((int) (lastPoint.element >> 32));
        int yBits = (int) (nativePosition & 0xFFFFFFFFL);
        float distance = (float) Math.hypot(
            deltaX,
            Float.intBitsToFloat(yBits) - Float.intBitsToFloat((int) (lastPoint.element & 0xFFFFFFFFL)));

        if (!(distance >= minDistance)) {
            return Unit.INSTANCE;
        }

        Float[] pointValues = new Float[]{Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits)};

        // The raw point goes through pathMapper as a one-element list, and the result is appended
        // to the points. A copy of the segment then replaces the last segment in a new list.
        segments.setValue(ListSorter.plus(ListSorter.dropLast(1, (List) segments.getValue()), StrokeSegment.copy(
            segment, ListSorter.plusAll(pts, (Iterable) pathMapper.invoke(
                CoroutineUtil.listOf(pointValues))), 0, 14)));
        // Updated only for kept points, so small moves add up until they reach minDistance.
        lastPoint.element = nativePosition;

        return Unit.INSTANCE;
    }
}
