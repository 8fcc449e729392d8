package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import java.util.List;

public final class PathSeriesDrawer implements Function2 {

    public MutableState pointsState;
    public SuspendAction dataConverter;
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

    /**
     * p1 is the DrawScope, and p2 carries the color for the value overlay drawn at the end.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        DrawScope scope = (DrawScope) p1;
        long color = ((PackedValue) p2).value;
        float shadowRadius = this.density * 2.0f;
        Iterable segments = (List) this.pointsState.getValue();
        int index = 0;
        for (Object element : segments) {
            int nextIndex = index + 1;
            // index turns negative only after the int counter overflows.
            if (index < 0) {
                CoroutineLauncher.throwIndexOverflow();
            }
            StrokeSegment segment = (StrokeSegment) element;
            boolean closed = segment.closed;
            List coords = (List) this.dataConverter.convert(segment.points);
            // coords is a flat x, y list; a segment with fewer than two numbers draws nothing.
            if (coords.size() >= 2) {
                PathBuilder path = PathFactory.create();
                path.moveTo(((Number) coords.get(0)).floatValue(), ((Number) coords.get(1)).floatValue());
                // A single point gets a lineTo to itself, so the path has a segment to stroke.
                if (coords.size() == 2) {
                    path.lineTo(((Number) coords.get(0)).floatValue(), ((Number) coords.get(1)).floatValue());
                }
                // The remaining points run from index 2 in steps of 2. size - 1 is excluded, so
                // get(first + 1) stays in range and an odd trailing number is ignored; size 6
                // gives 2 and 4.
                IntProgression progression = MathUtil.step(MathUtil.until(2, coords.size() - 1), 2);
                int first = progression.first;
                int last = progression.last;
                int step = progression.step;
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
                // colorIndex is clamped to 0..3 before indexing COLORS.
                long segmentColor = Layout2.colorOf(ColorTable.COLORS[MathUtil.clamp(segment.colorIndex, 0, 3)]);
                if (closed && segment.filled) {
                    // The fill is drawn only for closed, filled segments, and before the strokes
                    // so they sit on top of it.
                    DrawScope.drawPath(scope, path, PackedValue.copyWithAlpha(0.2509804F, segmentColor), null, 60);
                }
                // 先画一圈对比色描边，再画本身颜色的线
                DrawScope.drawPath(scope, path, Layout2.colorOf(this.isDark ? -16777216 : -1),
                        new StrokeStyle(2.0F * shadowRadius + this.offset, 0.0F, 1, 1, 18), 52);
                // The outline drawn just before is 2 * shadowRadius = 4 * density wider, showing 2
                // * density on each side. With density 2 and offset 6, it is 14 wide against 6.
                DrawScope.drawPath(scope, path, segmentColor, new StrokeStyle(this.offset, 0.0F, 1, 1, 18), 52);
                // Point markers appear only for the selected segment in POINTS mode, and never for
                // a closed segment with exactly 96 points.
                if (index == this.selectedIndexState.getIntValue() && (CurveMode) this.modeState.getValue() == CurveMode.POINTS
                        && (!closed || segment.points.size() != 96)) {
                    MathUtil.drawPoints(scope, coords, this.strokeIndexState.getIntValue(), segmentColor, this.isDark, this.density, segment.closed);
                }
                if (index == this.selectedIndexState.getIntValue() && (CurveMode) this.modeState.getValue() == CurveMode.TRANSFORM) {
                    float angle = this.angleState.getFloatValue();
                    float transformRadius = this.density * 30.0f;
                    float padding = 28.0f * this.density;
                    String transformText = null;
                    if ((Boolean) this.labelVisibleState.getValue()) {
                        // 角度换算到 (-180, 180] 区间
                        int degrees = AnnotationHelpers.roundToIntOrZero(this.angleState.getFloatValue() * 180.0F / 3.1415927F) % 360;
                        // % keeps the sign, so whole degrees in (-360, 360) fold into (-180, 180].
                        // For example, 270 becomes -90 and -180 becomes 180.
                        if (degrees > 180) {
                            degrees -= 360;
                        }
                        if (degrees <= -180) {
                            degrees += 360;
                        }
                        transformText = degrees + "\u00B0";
                    }
                    TransformDrawer.draw(scope, coords, angle, this.canvasSize, this.isDark, this.density, transformRadius, padding, this.pathEffect, transformText);
                }
            }
            index = nextIndex;
        }
        List value = (List) this.valuesState.getValue();
        List points = value;
        if (points != null) {
            // The overlay is drawn only when not vertical and the curve selection is LINE.
            points = (this.isVertical || (Selection) this.curveState.getValue() != Selection.LINE) ? null : points;
            if (points != null) {
                MathUtil.drawPoints(scope, (List) this.dataConverter.convert(points), 0, color, this.isDark, this.density, false);
            }
        }
        return Unit.INSTANCE;
    }
}
