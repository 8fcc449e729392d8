/*
 * Draw callback that renders a list of stroke segments and, optionally, a separate series of
 * points. Each segment's points pass through dataConverter into a flat list of alternating x and y
 * values and become a Path. The path is drawn with an optional translucent fill, a contrasting
 * halo and the line itself. The segment whose position equals selectedIndexState also gets point
 * markers or transform handles, depending on modeState. After all segments, valuesState is drawn
 * as points in the color passed as the second argument.
 */
package unnamed;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.IntState;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import java.util.List;

public final class PathSeriesDrawer implements Function2 {

    public MutableState pointsState;
    public Function1 dataConverter;
    public IntState selectedIndexState;
    public FloatState angleState;
    public IntState strokeIndexState;
    public MutableState curveState;
    public MutableState modeState;
    public MutableState labelVisibleState;
    public MutableState valuesState;
    public boolean isVertical;
    public boolean isDark;
    public long canvasSize;
    public float density;
    public PathEffect pathEffect;
    public float offset;

    @Override
    public final Object invoke(Object p1, Object p2) {
        DrawScope scope = (DrawScope) p1;
        long color = ((Number) p2).longValue();
        float shadowRadius = this.density * 2.0f;
        Iterable segments = (List) this.pointsState.getValue();
        int index = 0;
        for (Object element : segments) {
            int nextIndex = index + 1;
            // Guards the position counter against int overflow, as Kotlin's indexed iteration
            // does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            StrokeSegment segment = (StrokeSegment) element;
            boolean closed = segment.closed;
            List coords = (List) this.dataConverter.invoke(segment.points);
            if (coords.size() >= 2) {
                Path path = AndroidPath_androidKt.Path();
                path.moveTo(((Number) coords.get(0)).floatValue(), ((Number) coords.get(1)).floatValue());
                // A single coordinate pair gets a zero-length line to itself, so the path still
                // has a segment to draw.
                if (coords.size() == 2) {
                    path.lineTo(((Number) coords.get(0)).floatValue(), ((Number) coords.get(1)).floatValue());
                }
                // Visits the remaining pairs at even offsets 2, 4, … below size − 1; e.g. six
                // values give offsets 2 and 4, and a trailing odd value is ignored.
                IntProgression progression = RangesKt.step(RangesKt.until(2, coords.size() - 1), 2);
                int first = progression.getFirst();
                int last = progression.getLast();
                int step = progression.getStep();
                // The range is empty when there are fewer than two pairs; otherwise the loop runs
                // from first to last inclusive.
                if (step > 0 && first <= last || step < 0 && last <= first) {
                    while (true) {
                        path.lineTo(((Number) coords.get(first)).floatValue(), ((Number) coords.get(first + 1)).floatValue());
                        if (first == last) {
                            break;
                        }
                        first += step;
                    }
                }
                if (closed) {
                    path.close();
                }
                // colorIndex is clamped to 0..3, so an out-of-range value still selects a palette
                // entry.
                long segmentColor = AnnotationListParts.colorOf(ColorTable.PALETTE[RangesKt.coerceIn(segment.colorIndex, 0, 3)]);
                if (closed && segment.filled) {
                    AnnotationListParts.drawPath(scope, path, AnnotationListParts.withAlpha(0.2509804F, segmentColor), 0.0F);
                }
                // A halo in the contrasting colour first, then the line in its own colour.
                AnnotationListParts.drawPath(scope, path, AnnotationListParts.colorOf(this.isDark ? -16777216 : -1), 2.0F * shadowRadius + this.offset);
                AnnotationListParts.drawPath(scope, path, segmentColor, this.offset);
                // Markers appear only on the selected segment in POINTS mode, and closed segments
                // with exactly 96 points get none.
                if (index == this.selectedIndexState.getIntValue() && (CurveMode) this.modeState.getValue() == CurveMode.POINTS
                        && (!closed || segment.points.size() != 96)) {
                    AnnotationListParts.drawPoints(scope, coords, this.strokeIndexState.getIntValue(), segmentColor, this.isDark, this.density, segment.closed);
                }
                if (index == this.selectedIndexState.getIntValue() && (CurveMode) this.modeState.getValue() == CurveMode.TRANSFORM) {
                    float angle = this.angleState.getFloatValue();
                    float transformRadius = this.density * 30.0f;
                    float padding = 28.0f * this.density;
                    String transformText = null;
                    if ((Boolean) this.labelVisibleState.getValue()) {
                        // The angle in degrees, folded into (-180, 180].
                        int degrees = kotlin.math.MathKt.roundToInt(this.angleState.getFloatValue() * 180.0F / 3.1415927F) % 360;
                        if (degrees > 180) {
                            degrees -= 360;
                        }
                        if (degrees <= -180) {
                            degrees += 360;
                        }
                        transformText = degrees + "\u00B0";
                    }
                    AnnotationListParts.drawTransform(scope, coords, angle, this.canvasSize, this.isDark, this.density, transformRadius, padding, this.pathEffect, transformText);
                }
            }
            index = nextIndex;
        }
        List value = (List) this.valuesState.getValue();
        List points = value;
        if (points != null) {
            // The extra points are drawn only when isVertical is false and curveState is LINE;
            // otherwise they are dropped even when present.
            points = (this.isVertical || (Selection) this.curveState.getValue() != Selection.LINE) ? null : points;
            if (points != null) {
                // Passes 0 as the stroke index and false for closed, unlike the segment markers.
                AnnotationListParts.drawPoints(scope, (List) this.dataConverter.invoke(points), 0, color, this.isDark, this.density, false);
            }
        }
        return Unit.INSTANCE;
    }
}
