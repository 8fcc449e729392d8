/*
 * Draws annotations onto an Android Canvas and hit-tests touches against them, using a Camera to
 * turn each stored x/y pair into screen pixels. Callers set the public fields (strokes, selected,
 * selectedId, darkMode, rotateLabels, visible) and then call draw for a frame or findNearest for a
 * touch; when visible is false, draw paints nothing and findNearest returns null. draw walks the
 * list in three passes: route polylines with chevrons and end dots, then drawn areas and curved
 * arrows, then selection rings and point or note labels, so each pass paints over the one before.
 * Lines are stroked twice, first as a wider halo whose colour follows darkMode, then in a palette
 * colour whose index is clamped to 0..3. The Paint, Path and PathMeasure objects are built once in
 * the constructor and reconfigured for each item, and text goes through the SymbolRenderer created
 * from density and appState.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Canvas renderer and hit-tester for annotations: arrows, areas, curves,
 * point marks and their labels.
 */
public final class StrokeRenderer {
    /**
     * When set, draw shows this copy in place of the stored annotation with the same id;
     * findNearest still tests the stored entries in strokes.
     */
    public Annotation selected;
    /**
     * Id of the annotation that gets the selection ring in draw's last pass; compared with an
     * equality test that treats two nulls as equal, so a null here matches an annotation whose id
     * is null.
     */
    public String selectedId;
    /**
     * Picks the halo colour for every line, dot and curve that draw strokes.
     */
    public boolean darkMode;
    /**
     * When true, draw passes a 96 dp offset to drawScaled for point labels; otherwise it passes 0.
     */
    public boolean rotateLabels;
    /**
     * Pixels per dp; every stroke width, radius, spacing and touch tolerance here is multiplied by
     * it.
     */
    public final float density;
    public final Function0 callback;
    public final SymbolRenderer labelRenderer;
    /**
     * Annotations in drawing and hit-test order; starts empty and is read afresh on each draw or
     * findNearest call.
     */
    public List strokes;
    public boolean visible;
    /**
     * Paints the selection ring as a 3 dp stroke in a colour fixed in the constructor.
     */
    public final Paint strokePaint;
    /**
     * Shared by every stroked line, chevron, curve and ring; colour and width are set right before
     * each drawPath. Round caps and joins make zero-length lines show as dots.
     */
    public final Paint outlinePaint;
    /**
     * Reused for each route, area segment and curve; rewound before it is filled again.
     */
    public final Path scratchPath;
    public final Paint fillPaint;
    /**
     * Fill paint for the discs that mark a route's start and end.
     */
    public final Paint dotPaint;
    /**
     * Collects a route's chevrons so they can be stroked separately, at a thinner width than the
     * line.
     */
    public final Path arrowPath;
    /**
     * Holds the smoothed baseline that line labels follow; pathMeasure measures it to decide
     * whether the label fits.
     */
    public final Path textPath;
    public final PathMeasure pathMeasure;
    /**
     * Eight floats written by TextKeys.computeArrowhead and read as one cubic: start (0,1),
     * controls (2,3) and (4,5), end (6,7), matching how cubicTo consumes them.
     */
    public final float[] curvePoints;

    /**
     * Builds the label renderer and the reusable paints and paths once; strokes starts empty and
     * visible starts true, so draw paints nothing until strokes is assigned.
     */
    public StrokeRenderer(float density, ItemIndex appState, Function0 callback) {
        this.density = density;
        this.callback = callback;
        labelRenderer = new SymbolRenderer(density, appState);
        strokes = CollectionsKt.emptyList();
        visible = true;

        Paint selectionPaint = new Paint(1);
        Paint.Style stroke = Paint.Style.STROKE;
        selectionPaint.setStyle(stroke);
        // The ring is 3 dp wide, e.g. 6 px at density 2.
        selectionPaint.setStrokeWidth(density * 3.0F);
        selectionPaint.setColor(-14043402);
        strokePaint = selectionPaint;

        Paint linePaint = new Paint(1);
        linePaint.setStyle(stroke);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint = linePaint;

        scratchPath = new Path();

        Paint areaPaint = new Paint(1);
        Paint.Style fill = Paint.Style.FILL;
        areaPaint.setStyle(fill);
        fillPaint = areaPaint;

        Paint circlePaint = new Paint(1);
        circlePaint.setStyle(fill);
        dotPaint = circlePaint;

        arrowPath = new Path();
        textPath = new Path();
        pathMeasure = new PathMeasure();
        curvePoints = new float[8];
    }

    /** Projected x of the index-th point of a flat x/y list, counted from the end when reversed. */
    public static float getX(List points, int count, boolean reversed, int index, Camera camera) {
        // Point i sits at list positions 2i and 2i+1, since the shift by one doubles the index;
        // reversed maps i to count-1-i. For example, count 4, reversed and i 0 read positions 6
        // and 7, the last pair. The Camera's projection takes both coordinates.
        return camera.projectX(((Number) points.get((reversed ? count - 1 - index : index) << 1)).floatValue(),
                ((Number) points.get(((reversed ? count - 1 - index : index) << 1) + 1)).floatValue());
    }

    /** Projected y of the index-th point of a flat x/y list, counted from the end when reversed. */
    public static float getY(List points, int count, boolean reversed, int index, Camera camera) {
        // Same indexing as getX, returning the Camera's projected y.
        return camera.projectY(((Number) points.get((reversed ? count - 1 - index : index) << 1)).floatValue(),
                ((Number) points.get(((reversed ? count - 1 - index : index) << 1) + 1)).floatValue());
    }

    /**
     * Widths below are multiplied by the camera's zoom, so lines thicken as the view zooms in.
     */
    public final void draw(Canvas canvas, Camera camera) {
        // Each palette lookup clamps its colour index into 0..3, so out-of-range indices reuse the
        // first or last entry.
        int[] colors = ColorTable.PALETTE;
        if (this.visible) {
            float zoom = camera.zoom;
            Annotation selected = this.selected;
            List strokes = this.strokes;
            if (selected != null) {
                // Draw the selected copy in place of the stored one with the same id
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strokes, 10));
                for (Annotation stroke : (List<Annotation>) strokes) {
                    if (Intrinsics.areEqual(stroke.id, selected.id)) {
                        stroke = selected;
                    }
                    list.add(stroke);
                }
                strokes = list;
            }
            SymbolRenderer labels = this.labelRenderer;
            Paint outline = this.outlinePaint;
            Path path = this.scratchPath;
            float density = this.density;

            // Arrows: polyline with repeated chevrons and end markers
            for (Annotation stroke : (List<Annotation>) strokes) {
                if (stroke.isRoute()) {
                    List points = stroke.points;
                    float width = stroke.scale;
                    if (points.size() >= 2) {
                        // Line width is 4 dp times zoom times the annotation's scale, and the halo
                        // adds 2 dp times zoom on each side. With density 2, zoom 1.5 and scale 1,
                        // that is a 12 px line inside a 12 + 2*6 = 24 px halo.
                        float strokeWidth = density * 4.0F * zoom * width;
                        float haloWidth = density * 2.0F * zoom;
                        int color = colors[RangesKt.coerceIn(stroke.color, 0, 3)];
                        // Screen bounds padded by 400 px on the right and bottom, matching the
                        // -400 used for the left and top in the culling test below.
                        float right = camera.viewWidth + 400.0F;
                        float bottom = camera.viewHeight + 400.0F;
                        path.rewind();
                        Path arrows = this.arrowPath;
                        arrows.rewind();
                        float startX = camera.projectX(((Number) points.get(0)).floatValue(),
                                ((Number) points.get(1)).floatValue());
                        float startY = camera.projectY(((Number) points.get(0)).floatValue(),
                                ((Number) points.get(1)).floatValue());
                        // Chevrons come every 110 dp of drawn length; sinceLast starts at half of
                        // that, so the first one appears after 55 dp.
                        float arrowSpacing = 110.0F * density;
                        float sinceLast = arrowSpacing / 2.0F;
                        // Chevron arm length follows the width but is floored at 1.6 line widths;
                        // with density 1, zoom 1 and scale 1, 5 is below the floor of 6.4, so 6.4
                        // is used.
                        float headSize = density * 5.0F * zoom * width;
                        float minHeadSize = 1.6F * strokeWidth;
                        if (headSize < minHeadSize) {
                            headSize = minHeadSize;
                        }
                        // Visits the x index of every point after the first: 6 values give the
                        // range 2..5 stepped by 2, yielding 2 and 4. With only 2 values the range
                        // 2..1 is empty, and the else branch leaves the end at the start.
                        IntProgression progression = RangesKt.step(new IntRange(2, points.size() - 1), 2);
                        int index = progression.getFirst();
                        int last = progression.getLast();
                        int step = progression.getStep();
                        float endX;
                        float endY;
                        // Same emptiness test the progression itself uses: there is work only when
                        // first does not pass last in the step's direction.
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            boolean drawing = false;
                            float fromX = startX;
                            float fromY = startY;
                            while (true) {
                                float pointX = ((Number) points.get(index)).floatValue();
                                int next = index + 1;
                                endX = camera.projectX(pointX, ((Number) points.get(next)).floatValue());
                                endY = camera.projectY(((Number) points.get(index)).floatValue(),
                                        ((Number) points.get(next)).floatValue());
                                // Segments entirely outside the padded viewport break the line
                                if (fromX < -400.0F && endX < -400.0F || fromX > right && endX > right
                                        || fromY < -400.0F && endY < -400.0F || fromY > bottom && endY > bottom) {
                                    // Off-screen segments still advance fromX and fromY but add
                                    // nothing to sinceLast. Clearing drawing makes the next
                                    // visible segment begin a new subpath with moveTo, which
                                    // leaves a gap rather than a line across the hidden part.
                                    drawing = false;
                                } else {
                                    if (!drawing) {
                                        path.moveTo(fromX, fromY);
                                        drawing = true;
                                    }
                                    path.lineTo(endX, endY);
                                    float dx = endX - fromX;
                                    float dy = endY - fromY;
                                    // Zero-length segments from repeated points are skipped for
                                    // chevrons, so the divisions by length below never see zero.
                                    float length = (float) Math.hypot(dx, dy);
                                    if (length > 0.0F) {
                                        sinceLast += length;
                                        if (sinceLast >= arrowSpacing) {
                                            // Chevron at the segment midpoint, pointing along it
                                            float midX = (fromX + endX) / 2.0F;
                                            float midY = (fromY + endY) / 2.0F;
                                            float unitX = dx / length;
                                            float unitY = dy / length;
                                            // Each arm offset is the unit direction turned by the
                                            // angle with cosine 0.8 and sine 0.6 (about 37
                                            // degrees), once each way. Subtracting it from the
                                            // midpoint makes both arms trail behind the tip. For a
                                            // rightward segment, u = (1, 0), the arms end at mid -
                                            // (0.8, 0.6)*headSize and mid - (0.8, -0.6)*headSize.
                                            float w = unitX * 0.8F;
                                            float h = unitY * 0.6F;
                                            float h2 = unitY * 0.8F;
                                            float w2 = unitX * 0.6F;
                                            arrows.moveTo(midX - (w - h) * headSize, midY - (h2 + w2) * headSize);
                                            arrows.lineTo(midX, midY);
                                            arrows.lineTo(midX - (w + h) * headSize, midY - (h2 - w2) * headSize);
                                            // The count restarts at zero instead of carrying the
                                            // overshoot, so spacing is measured from the segment
                                            // that got the last chevron.
                                            sinceLast = 0.0F;
                                        }
                                    }
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                                fromX = endX;
                                fromY = endY;
                            }
                        } else {
                            // With no second point, the end marker position falls back to the
                            // start.
                            endX = startX;
                            endY = startY;
                        }
                        // A one-point route gets a zero-length line, so the round cap paints a
                        // dot.
                        if (points.size() == 2) {
                            path.moveTo(startX, startY);
                            path.lineTo(startX, startY);
                        }
                        // The halo is drawn first, wider by two halo widths, then the coloured
                        // line on top. The chevrons repeat this at 0.8 of the line width.
                        outline.setColor(darkMode ? -16777216 : -1);
                        float haloExtra = 2.0F * haloWidth;
                        outline.setStrokeWidth(strokeWidth + haloExtra);
                        canvas.drawPath(path, outline);
                        outline.setColor(color);
                        outline.setStrokeWidth(strokeWidth);
                        canvas.drawPath(path, outline);
                        outline.setColor(darkMode ? -16777216 : -1);
                        float headWidth = strokeWidth * 0.8F;
                        outline.setStrokeWidth(headWidth + haloExtra);
                        canvas.drawPath(arrows, outline);
                        outline.setColor(color);
                        outline.setStrokeWidth(headWidth);
                        canvas.drawPath(arrows, outline);
                        // The start marker stacks a halo disc, a coloured disc of 1.7 line widths,
                        // then a halo-coloured centre at 0.45 of that radius, which gives a ring
                        // look.
                        float radius = strokeWidth * 1.7F;
                        int haloColor = darkMode ? -16777216 : -1;
                        Paint dots = this.dotPaint;
                        dots.setColor(haloColor);
                        canvas.drawCircle(startX, startY, radius + haloWidth, dots);
                        dots.setColor(color);
                        canvas.drawCircle(startX, startY, radius, dots);
                        dots.setColor(darkMode ? -16777216 : -1);
                        canvas.drawCircle(startX, startY, 0.45F * radius, dots);
                        // An end marker needs two points (four values) and is 0.8 of the start
                        // radius. A finished route also gets an outer ring at 1.7 radii, stroked
                        // at 0.6 of the line width.
                        if (points.size() >= 4) {
                            dots.setColor(darkMode ? -16777216 : -1);
                            float endRadius = radius * 0.8F;
                            canvas.drawCircle(endX, endY, endRadius + haloWidth, dots);
                            dots.setColor(color);
                            canvas.drawCircle(endX, endY, endRadius, dots);
                            if (stroke.finished) {
                                outline.setColor(color);
                                outline.setStrokeWidth(strokeWidth * 0.6F);
                                outline.setStyle(Paint.Style.STROKE);
                                canvas.drawCircle(endX, endY, 1.7F * radius, outline);
                            }
                        }
                        if (stroke.text.length() > 0) {
                            // The note sits just below the start disc, lowered by its radius plus
                            // the halo.
                            labels.drawNoteOutline(canvas, stroke.text, startX, startY + radius + haloWidth, zoom);
                        }
                    }
                }
            }

            // Areas and curves
            for (Annotation stroke : (List<Annotation>) strokes) {
                // Drawn annotations are handled segment by segment, and arrow annotations with two
                // points become a curved arrow; routes and all other kinds are skipped in this
                // pass.
                boolean area = stroke.isDraw();
                List points = stroke.points;
                float width = stroke.scale;
                if (area) {
                    float anchorY = stroke.y;
                    float anchorX = stroke.x;
                    String text = stroke.text;
                    float strokeWidth = density * 4.0F * zoom * width;
                    float haloWidth = density * 2.0F * zoom;
                    // Screen-space bounds over all segments start from opposite extremes, so minX
                    // > maxX afterwards means no point was projected. No minimum y is tracked,
                    // because the fallback label below uses only the bottom edge.
                    float minX = Float.MAX_VALUE;
                    float maxX = -3.4028235E38F;
                    float maxY = -3.4028235E38F;
                    // Each segment from buildStrokes carries its own point list, closed and filled
                    // flags, and colour index.
                    for (StrokeSegment segment : (List<StrokeSegment>) stroke.buildStrokes()) {
                        List segmentPoints = segment.points;
                        boolean closed = segment.closed;
                        // Segments with fewer than two values draw nothing and leave the bounds
                        // untouched.
                        if (segmentPoints.size() >= 2) {
                            path.rewind();
                            // Visits every x index: 0, 2, 4 and so on up to the last even index
                            // below the size.
                            IntProgression progression =
                                    RangesKt.step(new IntRange(0, segmentPoints.size() - 1), 2);
                            int index = progression.getFirst();
                            int last = progression.getLast();
                            int step = progression.getStep();
                            float segmentMinX;
                            float segmentMaxY;
                            float segmentMaxX;
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                segmentMinX = Float.MAX_VALUE;
                                segmentMaxY = -3.4028235E38F;
                                segmentMaxX = -3.4028235E38F;
                                while (true) {
                                    float pointX = ((Number) segmentPoints.get(index)).floatValue();
                                    int next = index + 1;
                                    float x = camera.projectX(pointX, ((Number) segmentPoints.get(next)).floatValue());
                                    float y = camera.projectY(((Number) segmentPoints.get(index)).floatValue(),
                                            ((Number) segmentPoints.get(next)).floatValue());
                                    // Index 0 is the first point, so it starts the subpath; later
                                    // points extend it with straight lines.
                                    if (index == 0) {
                                        path.moveTo(x, y);
                                    } else {
                                        path.lineTo(x, y);
                                    }
                                    segmentMinX = Math.min(segmentMinX, x);
                                    segmentMaxX = Math.max(segmentMaxX, x);
                                    segmentMaxY = Math.max(segmentMaxY, y);
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                            } else {
                                segmentMinX = Float.MAX_VALUE;
                                segmentMaxY = -3.4028235E38F;
                                segmentMaxX = -3.4028235E38F;
                            }
                            // A one-point segment adds a zero-length line back onto that same
                            // point, because min x and max y are its own coordinates, so the round
                            // cap shows a dot.
                            if (segmentPoints.size() == 2) {
                                path.lineTo(segmentMinX, segmentMaxY);
                            }
                            // Closing adds the edge from the last point back to the first before
                            // the path is filled and stroked.
                            if (closed) {
                                path.close();
                            }
                            // Bounds are merged before culling, so segments outside the view still
                            // count toward where the fallback label goes.
                            minX = Math.min(minX, segmentMinX);
                            maxX = Math.max(maxX, segmentMaxX);
                            maxY = Math.max(maxY, segmentMaxY);
                            // Drawing is skipped when the segment lies wholly left of, right of or
                            // above the padded view; its path is discarded at the next rewind.
                            if (!(segmentMaxX < -400.0F) && !(segmentMinX > camera.viewWidth + 400.0F)
                                    && !(segmentMaxY < -400.0F)) {
                                int color = colors[RangesKt.coerceIn(segment.colorIndex, 0, 3)];
                                if (closed && segment.filled) {
                                    // Translucent fill in the segment colour
                                    Paint fill = this.fillPaint;
                                    // Keeps the colour's RGB bits and replaces its alpha byte with
                                    // 0x40, about a quarter opacity, so the outline stroked next
                                    // stands out over the fill.
                                    fill.setColor(0xffffff & color | 0x40000000);
                                    canvas.drawPath(path, fill);
                                }
                                outline.setColor(darkMode ? -16777216 : -1);
                                outline.setStrokeWidth(2.0F * haloWidth + strokeWidth);
                                canvas.drawPath(path, outline);
                                outline.setColor(color);
                                outline.setStrokeWidth(strokeWidth);
                                canvas.drawPath(path, outline);
                            }
                        }
                    }
                    // A label needs text and at least one projected point. It then goes at the
                    // anchor, along the line, or as a note under the bounds.
                    if (text.length() != 0 && !(minX > maxX)) {
                        // Areas with parts or a closed segment are labelled at their anchor
                        boolean anchored = stroke.isDraw() && !stroke.more.isEmpty();
                        if (!anchored && stroke.isDraw()) {
                            List segments = stroke.buildStrokes();
                            if (!segments.isEmpty()) {
                                Iterator iterator = segments.iterator();
                                while (iterator.hasNext()) {
                                    if (((StrokeSegment) iterator.next()).closed) {
                                        anchored = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (anchored) {
                            labels.drawNote(canvas, stroke.text, camera.projectX(anchorX, anchorY),
                                    camera.projectY(anchorX, anchorY), zoom);
                            continue;
                        }
                        // count is the number of x/y pairs in stroke.points, the list the text
                        // baseline follows.
                        int count = points.size() / 2;
                        if (count >= 2) {
                            // Text follows the line, laid out left to right
                            float firstX = camera.projectX(((Number) points.get(0)).floatValue(),
                                    ((Number) points.get(1)).floatValue());
                            boolean reversed;
                            // Compares the projected x of the last and first points; if the line
                            // runs right to left on screen, the points are read backwards so
                            // drawTextOnPath does not lay the text upside down.
                            if (camera.projectX(((Number) points.get(points.size() - 2)).floatValue(),
                                    ((Number) points.get(points.size() - 1)).floatValue()) < firstX) {
                                reversed = true;
                            } else {
                                reversed = false;
                            }
                            Path textPath = this.textPath;
                            textPath.rewind();
                            // The baseline is smoothed in steps: a line from the first point to
                            // the midpoint of the first pair, then quadratic curves that use each
                            // interior point as control and the next midpoint as end, then a line
                            // to the last point. For P0, P1, P2 that gives P0, a line to mid(P0,
                            // P1), one quad with control P1 ending at mid(P1, P2), and a line to
                            // P2.
                            textPath.moveTo(getX(points, count, reversed, 0, camera),
                                    getY(points, count, reversed, 0, camera));
                            if (count >= 3) {
                                float x0 = getX(points, count, reversed, 0, camera);
                                float midX = (getX(points, count, reversed, 1, camera) + x0) / 2.0F;
                                float y0 = getY(points, count, reversed, 0, camera);
                                textPath.lineTo(midX, (getY(points, count, reversed, 1, camera) + y0) / 2.0F);
                                // Interior points 1..count-2 act as controls; with count 3 the
                                // loop runs once, for index 1.
                                int lastIndex = count - 2;
                                if (1 <= lastIndex) {
                                    int index = 1;
                                    while (true) {
                                        float controlX = getX(points, count, reversed, index, camera);
                                        float controlY = getY(points, count, reversed, index, camera);
                                        float x = getX(points, count, reversed, index, camera);
                                        int next = index + 1;
                                        float sumX = getX(points, count, reversed, next, camera) + x;
                                        float y = getY(points, count, reversed, index, camera);
                                        textPath.quadTo(controlX, controlY, sumX / 2.0F,
                                                (getY(points, count, reversed, next, camera) + y) / 2.0F);
                                        if (index == lastIndex) {
                                            break;
                                        }
                                        index = next;
                                    }
                                }
                            }
                            int lastPoint = count - 1;
                            textPath.lineTo(getX(points, count, reversed, lastPoint, camera),
                                    getY(points, count, reversed, lastPoint, camera));
                            // The open path's total length decides whether the label fits along
                            // it.
                            PathMeasure measure = this.pathMeasure;
                            measure.setPath(textPath, false);
                            float length = measure.getLength();
                            Paint textOutline = labels.highlightPaint;
                            float labelDensity = labels.scale;
                            Paint textFill = labels.blackPaint;
                            // Below zoom 0.7, line labels are skipped entirely, without the note
                            // fallback.
                            if (text.length() == 0 || zoom < 0.7F) {
                                continue;
                            }
                            // Lines shorter than 56 dp fall through to the note under the bounds.
                            if (length >= 56.0F * labelDensity) {
                                // Text is 12 dp scaled by the renderer's scaleFactor and by zoom;
                                // the outline paint strokes at 0.28 of that size behind the fill.
                                float textSize = 12.0F * labelDensity * labels.scaleFactor * zoom;
                                textFill.setTextSize(textSize);
                                textOutline.setTextSize(textSize);
                                textOutline.setStrokeWidth(textSize * 0.28F);
                                // 8 dp of the path length are held back as margin.
                                float maxWidth = length - 8.0F * labelDensity;
                                // Text that is too long is cut to one character fewer than
                                // breakText reports as fitting, but at least one, and an ellipsis
                                // is appended. If 10 characters fit, 9 are kept plus the ellipsis.
                                if (!(textFill.measureText(text) <= maxWidth)) {
                                    text = StringsKt.take(text,
                                            Math.max(textFill.breakText(text, true, maxWidth, null) - 1, 1))
                                            .concat("\u2026");
                                }
                                // Centres the text on the path; a negative slack, as when a single
                                // kept character plus the ellipsis is wider than the space, is
                                // clamped so the text starts at 0.
                                float hOffset = Math.max((length - textFill.measureText(text)) / 2.0F, 0.0F);
                                // A negative offset lifts the text above the line by half the
                                // stroke, the halo, and 3 dp times zoom.
                                float vOffset = -(strokeWidth / 2.0F + haloWidth + labelDensity * 3.0F * zoom);
                                canvas.drawTextOnPath(text, textPath, hOffset, vOffset, textOutline);
                                canvas.drawTextOnPath(text, textPath, hOffset, vOffset, textFill);
                                continue;
                            }
                        }
                        // Reached when stroke.points has fewer than two pairs or the path is too
                        // short. The note is centred horizontally on the bounds and placed just
                        // under their bottom edge.
                        labels.drawNoteOutline(canvas, stroke.text, (minX + maxX) / 2.0F,
                                strokeWidth / 2.0F + maxY + haloWidth, zoom);
                    }
                } else if (stroke.isArrow() && points.size() >= 4) {
                    // Curved arrow between the first two points; flipped goes to computeArrowhead
                    // as its last argument.
                    float startX = camera.projectX(((Number) points.get(0)).floatValue(),
                            ((Number) points.get(1)).floatValue());
                    float startY = camera.projectY(((Number) points.get(0)).floatValue(),
                            ((Number) points.get(1)).floatValue());
                    float endX = camera.projectX(((Number) points.get(2)).floatValue(),
                            ((Number) points.get(3)).floatValue());
                    float endY = camera.projectY(((Number) points.get(2)).floatValue(),
                            ((Number) points.get(3)).floatValue());
                    boolean smooth = stroke.flipped;
                    float[] cp = this.curvePoints;
                    TextKeys.computeArrowhead(startX, startY, endX, endY, cp, smooth);
                    float minX = Math.min(cp[0], cp[6]);
                    float maxX = Math.max(cp[0], cp[6]);
                    float minY = Math.min(cp[1], cp[7]);
                    float maxY = Math.max(cp[1], cp[7]);
                    // Culls by the curve's end points only, ignoring its control points, against
                    // the view padded by 400 px on every side.
                    if (!(maxX < -400.0F) && !(minX > camera.viewWidth + 400.0F) && !(maxY < -400.0F)
                            && !(minY > camera.viewHeight + 400.0F)) {
                        path.rewind();
                        path.moveTo(cp[0], cp[1]);
                        path.cubicTo(cp[2], cp[3], cp[4], cp[5], cp[6], cp[7]);
                        // Arrow head at the curve's end point
                        float[] head = TextKeys.computeArrowPoints(cp, density * 14.0F * zoom * width);
                        // The progression 0..2 step 2 ends at 2, so the loop draws two arms from
                        // the end point: one to head[0], head[1] and one to head[2], head[3].
                        int lastHead = ProgressionUtilKt.getProgressionLastElement(0, 2, 2);
                        if (lastHead >= 0) {
                            int index = 0;
                            while (true) {
                                path.moveTo(cp[6], cp[7]);
                                path.lineTo(head[index], head[index + 1]);
                                if (index == lastHead) {
                                    break;
                                }
                                index += 2;
                            }
                        }
                        // Uses the same halo-then-colour stroking as routes, and the head arms
                        // share the curve's path and widths.
                        float strokeWidth = density * 4.0F * zoom * width;
                        float haloWidth = density * 2.0F * zoom;
                        outline.setColor(darkMode ? -16777216 : -1);
                        outline.setStrokeWidth(haloWidth * 2.0F + strokeWidth);
                        canvas.drawPath(path, outline);
                        outline.setColor(colors[RangesKt.coerceIn(stroke.color, 0, 3)]);
                        outline.setStrokeWidth(strokeWidth);
                        canvas.drawPath(path, outline);
                    }
                }
            }

            // Selection ring and point labels
            for (Annotation stroke : (List<Annotation>) strokes) {
                // This pass covers every annotation type and uses its anchor x and y.
                float anchorX = stroke.x;
                float anchorY = stroke.y;
                float x = camera.projectX(anchorX, anchorY);
                float y = camera.projectY(stroke.x, anchorY);
                // Only annotations whose isStrokeLike is false are culled by their anchor against
                // the padded view; the rest keep their ring and labels even when the anchor is
                // off-screen.
                if (!stroke.isStrokeLike() && (x < -400.0F || x > camera.viewWidth + 400.0F || y < -400.0F
                        || y > camera.viewHeight + 400.0F)) {
                    continue;
                }
                if (Intrinsics.areEqual(stroke.id, this.selectedId)) {
                    // Ring radius is 20 dp times scale and zoom, with zoom floored at 0.6. With
                    // density 2, zoom 0.5 and scale 1, that is 0.6 * 40 = 24 px.
                    canvas.drawCircle(x, y, Math.max(zoom, 0.6F) * (20.0F * density) * stroke.scale, this.strokePaint);
                }
                // Drawn areas and routes were labelled in earlier passes. Arrows get a note at
                // their anchor, and every other kind gets a symbol with its text.
                if (!stroke.isDraw() && !stroke.isRoute()) {
                    if (stroke.isArrow()) {
                        labels.drawNote(canvas, stroke.text, x, y, zoom);
                        continue;
                    }
                    float offset = this.rotateLabels ? 96.0F * density : 0.0F;
                    labels.drawScaled(canvas, stroke.symbolId, stroke.text, x, y, zoom, offset, stroke.scale);
                }
            }
            return;
        }
    }

    /** Returns the annotation closest to the screen point within its touch tolerance, or null. */
    public final Annotation findNearest(float screenX, float screenY, Camera camera) {
        // Nothing can be picked while the layer is hidden.
        if (!visible) {
            return null;
        }
        float zoom = camera.zoom;
        List strokes = this.strokes;
        // Base touch radius of 24 dp; each annotation's limit is this times its scale, with the
        // scale floored at 1.
        float tolerance = this.density * 24.0F;
        // Bundles this renderer and the zoom for the arrow label extent computed below; the fence
        // orders those field stores before the object is used.
        DistanceCache distanceCache = new DistanceCache((byte) 0);
        distanceCache.renderer = this;
        distanceCache.zoom = zoom;
        VarHandle.storeStoreFence();
        Annotation best = null;
        float bestDist = Float.MAX_VALUE;
        for (Annotation stroke : (List<Annotation>) strokes) {
            boolean area = stroke.isDraw();
            float anchorY = stroke.y;
            float anchorX = stroke.x;
            List points = stroke.points;
            float distance;
            if (area) {
                // Area distance is the smallest distanceToPath over its segments. With no segments
                // it stays at the maximum float, which fails every tolerance test.
                Iterator iterator = stroke.buildStrokes().iterator();
                Float segmentDistance;
                if (!iterator.hasNext()) {
                    segmentDistance = null;
                } else {
                    float nearest = ComposeUtils.distanceToPath((StrokeSegment) iterator.next(), camera, screenX,
                            screenY, tolerance);
                    while (iterator.hasNext()) {
                        nearest = Math.min(nearest, ComposeUtils.distanceToPath((StrokeSegment) iterator.next(), camera,
                                screenX, screenY, tolerance));
                    }
                    segmentDistance = nearest;
                }
                if (segmentDistance == null) {
                    distance = Float.MAX_VALUE;
                } else {
                    distance = segmentDistance;
                }
            } else if (!stroke.isRoute()) {
                if (stroke.isArrow()) {
                    // Label half-width around the start point comes from the cache object; the
                    // half-height is fixed at 0.6 of the base tolerance.
                    float labelWidth = ((Number) distanceCache.invoke(stroke)).floatValue();
                    float labelHeight = 0.6F * tolerance;
                    boolean smooth = stroke.flipped;
                    // Fewer than two points give no curve, so the annotation cannot be hit.
                    if (points.size() < 4) {
                        distance = Float.MAX_VALUE;
                    } else {
                        float startX = camera.projectX(((Number) points.get(0)).floatValue(),
                                ((Number) points.get(1)).floatValue());
                        float startY = camera.projectY(((Number) points.get(0)).floatValue(),
                                ((Number) points.get(1)).floatValue());
                        float endX = camera.projectX(((Number) points.get(2)).floatValue(),
                                ((Number) points.get(3)).floatValue());
                        float endY = camera.projectY(((Number) points.get(2)).floatValue(),
                                ((Number) points.get(3)).floatValue());
                        float[] cp = new float[8];
                        // Rebuilds the same cubic that draw uses, but into a fresh array, so
                        // curvePoints is left alone.
                        TextKeys.computeArrowhead(startX, startY, endX, endY, cp, smooth);
                        float prevX = cp[0];
                        float prevY = cp[1];
                        distance = Float.MAX_VALUE;
                        // Approximate the cubic with 16 chords
                        for (int i = 1; i < 17; i++) {
                            float projection = 0.0F;
                            // Evaluates the cubic in Bernstein form, with weights u cubed, 3u
                            // squared t, 3u t squared and t cubed. At t = 0.5 these are 0.125,
                            // 0.375, 0.375 and 0.125.
                            float t = i / 16.0F;
                            float u = 1.0F - t;
                            float u3 = u * u * u;
                            float x0 = cp[0] * u3;
                            float threeU = 3.0F * u;
                            float weight1 = u * threeU * t;
                            float x1 = cp[2] * weight1 + x0;
                            float weight2 = threeU * t * t;
                            float x2 = cp[4] * weight2 + x1;
                            float t3 = t * t * t;
                            float x = cp[6] * t3 + x2;
                            float y0 = u3 * cp[1];
                            float y1 = weight1 * cp[3] + y0;
                            float y2 = weight2 * cp[5] + y1;
                            float y = t3 * cp[7] + y2;
                            float dx = x - prevX;
                            float dy = y - prevY;
                            float lengthSquared = dy * dy + dx * dx;
                            // Projects the touch onto the chord and clamps to 0..1, so the nearest
                            // point stays on the chord; a zero-length chord keeps the projection
                            // at 0, which measures to its start.
                            if (lengthSquared != 0.0F) {
                                projection = RangesKt.coerceIn(((screenY - prevY) * dy + (screenX - prevX) * dx)
                                        / lengthSquared, 0.0F, 1.0F);
                            }
                            distance = Math.min(distance, (float) Math.hypot(dx * projection + prevX - screenX,
                                    projection * dy + prevY - screenY));
                            prevX = x;
                            prevY = y;
                        }
                        // Distance to a box of half-width labelWidth and half-height 0.6 tolerance
                        // centred on the start point. Each axis counts only its overshoot past the
                        // box, so a touch inside scores 0.
                        if (!(labelWidth <= 0.0F)) {
                            // Distance to the label box at the curve's start
                            distance = Math.min(distance,
                                    (float) Math.hypot(Math.max(Math.abs(screenX - startX) - labelWidth, 0.0F),
                                    Math.max(Math.abs(screenY - startY) - labelHeight, 0.0F)));
                        }
                    }
                } else {
                    // All remaining annotations are measured as points: the straight distance from
                    // the touch to the projected anchor.
                    distance = (float) Math.hypot(camera.projectX(anchorX, anchorY) - screenX,
                            camera.projectY(anchorX, anchorY) - screenY);
                }
            } else {
                // Routes use minDistance over their point list.
                distance = ComposeUtils.minDistance(points, camera, screenX, screenY);
            }
            // Accepts a hit within max(scale, 1) times the tolerance, e.g. 48 px at density 2 and
            // scale 0.5. Because bestDist is compared with <=, a later entry at an equal distance
            // replaces an earlier one, so ties go to the one drawn later.
            if (distance <= Math.max(stroke.scale, 1.0F) * tolerance && distance <= bestDist) {
                best = stroke;
                bestDist = distance;
            }
        }
        return best;
    }
}
