/*
 * Draws symbols on an Android Canvas: a text marker, a freehand-draw marker, or a symbol looked up
 * by key in an ItemIndex, each optionally with a caption box. All sizes scale from the
 * constructor's scale factor. Shared Paint, Path and Matrix objects are reused on every call, so
 * overlapping calls from several threads would interfere. Parsed icon paths and truncated captions
 * are memoized in two HashMaps. Callers go through drawScaled or drawDefault, which route to
 * drawElement, and setNightMode puts a color filter on every paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.List;

import androidx.core.graphics.PathParser;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SymbolRenderer {
    /**
     * Shared by all renderers; setNightMode installs it on every paint or removes it.
     */
    public static final ColorMatrixColorFilter nightFilter = new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.6f, 1.18f, 0.22f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0}));

    public final float scale;
    public final ItemIndex symbolSource;
    /**
     * Language code used for localized names and notes, and as part of each text cache key.
     */
    public String language = "en";
    /**
     * Caption for the text marker; an empty value means no caption is drawn.
     */
    public String textLabel = "";
    public String drawLabel = "";
    /**
     * Stroke color of the draw marker while night mode is off; in night mode black is used
     * instead.
     */
    public int defaultColor = ColorTable.PALETTE[0];
    public final float iconSize;
    public final float strokeWidth;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint boldTextPaint;
    public final Paint labelPaint;
    public final Paint backgroundPaint;
    public final Paint smallTextPaint;
    public final Paint blackPaint;
    public final Paint highlightPaint;
    /**
     * Maps key|language|width to truncated text; nothing in this class removes entries, so it
     * grows with each new combination.
     */
    public final HashMap textCache = new HashMap();
    /**
     * Scratch objects reused on every draw, so each use rewinds or overwrites them first; drawPath
     * serves both the draw marker and star symbols.
     */
    public final Path drawPath = new Path();
    public final Path transformedPath = new Path();
    public final Matrix transformMatrix = new Matrix();
    /**
     * Parsed icon paths keyed by symbol id; only successful parses are stored, so a glyph that
     * fails to parse is parsed again on each draw.
     */
    public final HashMap pathCache = new HashMap();
    /**
     * Extra multiplier on the 140-unit caption width limit used for notes.
     */
    public float scaleFactor = 1.0f;
    public boolean nightMode;

    public SymbolRenderer(float f, ItemIndex itemIndex) {
        this.scale = f;
        this.symbolSource = itemIndex;
        // Icon size is 11 per unit of scale; for example, scale 2 gives iconSize 22 and bold text
        // size 28.6.
        float f2 = 11.0f * f;
        this.iconSize = f2;
        this.strokeWidth = 2.0f * f;
        // Paint flag 1 turns on antialiasing for each paint.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2.0f * f);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setTextAlign(Paint.Align.CENTER);
        paint3.setTypeface(Typeface.DEFAULT_BOLD);
        paint3.setTextSize(f2 * 1.3f);
        this.boldTextPaint = paint3;
        Paint paint4 = new Paint(1);
        paint4.setTextSize(13.0f * f);
        paint4.setTypeface(Typeface.DEFAULT_BOLD);
        // -16777216 is opaque black, 0xFF000000 in ARGB.
        paint4.setColor(-16777216);
        this.labelPaint = paint4;
        Paint paint5 = new Paint(1);
        // 0xCCFFFFFF in ARGB, a partly transparent white behind caption text.
        paint5.setColor(-855638017);
        this.backgroundPaint = paint5;
        Paint paint6 = new Paint(1);
        paint6.setTextSize(10.5f * f);
        paint6.setTypeface(Typeface.DEFAULT_BOLD);
        paint6.setColor(-16777216);
        paint6.setTextAlign(Paint.Align.CENTER);
        this.smallTextPaint = paint6;
        Paint paint7 = new Paint(1);
        paint7.setTypeface(Typeface.DEFAULT_BOLD);
        paint7.setColor(-16777216);
        this.blackPaint = paint7;
        Paint paint8 = new Paint(1);
        paint8.setTypeface(Typeface.DEFAULT_BOLD);
        paint8.setStyle(Paint.Style.STROKE);
        paint8.setStrokeJoin(Paint.Join.ROUND);
        paint8.setColor(-419430401);
        this.highlightPaint = paint8;
    }

    /**
     * Returns the baseline y that centers text vertically on f; ascent is negative, so subtracting
     * half of ascent+descent moves the baseline down. For example, ascent -10 and descent 3 at f =
     * 50 give 53.5.
     */
    public static float verticalCenterOffset(Paint paint, float f) {
        float descent = paint.descent();
        return f - ((paint.ascent() + descent) / 2.0f);
    }

    /**
     * With an empty note and zero caption width, none of drawElement's caption branches fire, so
     * only the element itself is drawn.
     */
    public static void drawDefault(SymbolRenderer symbolRenderer, Canvas canvas, String str, float f, float f2) {
        symbolRenderer.drawScaled(canvas, str, "", f, f2, 1.0f, 0.0f, 1.0f);
    }

    /**
     * Fills and then strokes the same circle, so the outline sits on top of the fill edge.
     */
    public final void drawDisc(Canvas canvas, float f, float f2, float f3, int i, int i2) {
        Paint paint = this.fillPaint;
        paint.setColor(i);
        canvas.drawCircle(f, f2, f3, paint);
        Paint paint2 = this.strokePaint;
        paint2.setColor(i2);
        canvas.drawCircle(f, f2, f3, paint2);
    }

    /**
     * f and f2 are the center, z allows captions, f3 is the caption width limit and f4 scales the
     * element about its center. The element is drawn inside save and restore, so that scale never
     * reaches the captions drawn after it.
     */
    public final void drawElement(Canvas canvas, String str, String str2, float f, float f2, boolean z, float f3, float f4) {
        boolean zObjects = Intrinsics.areEqual(str, "text");
        int i = -16777216;
        Paint paint = this.boldTextPaint;
        float f5 = this.iconSize;
        if (zObjects) {
            int iSave = canvas.save();
            canvas.scale(f4, f4, f, f2);
            try {
                drawFrame(canvas, f, f2);
                paint.setColor(-16777216);
                canvas.drawText("T", f, verticalCenterOffset(paint, f2), paint);
            } finally {
                canvas.restoreToCount(iSave);
            }
            // A non-empty note goes to the right of the frame in a translucent rounded box, padded
            // by twice the stroke width. For example, at scale 1 the padding is 4 and the frame
            // half-size 8.8, so the text starts at x + 12.8.
            if (z && str2.length() != 0) {
                float f6 = this.strokeWidth * 2.0f;
                Paint paint2 = this.labelPaint;
                float fMeasureText = paint2.measureText(str2);
                Paint.FontMetrics fontMetrics = paint2.getFontMetrics();
                float f7 = 0.8f * f5 * f4;
                float f8 = f + f7 + f6;
                float f9 = (verticalCenterOffset(paint2, f2) + fontMetrics.ascent) - f6;
                float f10 = f8 + fMeasureText + f6;
                float f11 = (verticalCenterOffset(paint2, f2) + fontMetrics.descent) + f6;
                Paint paint3 = this.backgroundPaint;
                canvas.drawRoundRect(f8 - f6, f9, f10, f11, f6, f6, paint3);
                canvas.drawText(str2, f + f7 + f6, verticalCenterOffset(paint2, f2), paint2);
            }
            // Without a note, the text caption is placed below instead, but only when a positive
            // width limit is given.
            if (f3 > 0.0f && z && str2.length() == 0) {
                drawTruncatedNote(canvas, str, this.textLabel, f, f2, f3, f5 * f4);
            }
        } else if (Intrinsics.areEqual(str, "draw")) {
            int iSave2 = canvas.save();
            canvas.scale(f4, f4, f, f2);
            try {
                float fDrawFrame = drawFrame(canvas, f, f2);
                Path path = this.drawPath;
                path.rewind();
                // With frame half-size h, the stroke runs from (-0.6h, +0.35h) to (+0.6h, -0.4h),
                // with control points pulling it up and then down into an S.
                float f12 = 0.6f * fDrawFrame;
                path.moveTo(f - f12, (0.35f * fDrawFrame) + f2);
                float f13 = 0.9f * fDrawFrame;
                path.cubicTo(f - (0.3f * fDrawFrame), f2 - f13, f + (fDrawFrame * 0.1f), f2 + f13, f + f12, f2 - (0.4f * fDrawFrame));
                Paint paint4 = this.strokePaint;
                if (!this.nightMode) {
                    i = this.defaultColor;
                }
                paint4.setColor(i);
                canvas.drawPath(path, paint4);
            } finally {
                canvas.restoreToCount(iSave2);
            }
            if (f3 > 0.0f && z) {
                drawTruncatedNote(canvas, str, this.drawLabel, f, f2, f3, f5 * f4);
            }
        } else {
            // A key with no symbol is drawn as a grey disc with a white question mark and gets no
            // caption.
            SymbolDef labelSourceFindByKey = symbolSource.findByKey(str);
            int iSave3 = canvas.save();
            canvas.scale(f4, f4, f, f2);
            try {
                if (labelSourceFindByKey == null) {
                    drawDisc(canvas, f, f2, 0.75f * f5, -9079435, -16777216);
                    paint.setColor(-1);
                    canvas.drawText("?", f, verticalCenterOffset(paint, f2), paint);
                } else {
                    drawSymbol(canvas, labelSourceFindByKey, f, f2);
                }
            } finally {
                canvas.restoreToCount(iSave3);
            }
            if (labelSourceFindByKey == null || !z) {
                return;
            }
            // A note takes priority over the symbol's localized note. It always uses the 140-unit
            // width times scale and scaleFactor and ignores f3. Its cache key is prefixed with
            // note| so it does not share entries with symbol keys.
            if (str2.length() > 0) {
                drawTruncatedNote(canvas, "note|" + str2, str2, f, f2, 140.0f * this.scale * this.scaleFactor, f5 * f4);
            } else if (f3 > 0.0f) {
                drawTruncatedNote(canvas, str, labelSourceFindByKey.localizedNote(this.language), f, f2, f3, f5 * f4);
            }
        }
    }

    public final void drawScaled(Canvas canvas, String str, String noteText, float f, float f2, float f3, float f4, float f5) {
        // At exactly 1 the extra save and scale are skipped; for example, 0.69 suppresses captions
        // while 0.7 keeps them.
        if (f3 == 1.0f) {
            drawElement(canvas, str, noteText, f, f2, true, f4, f5);
            return;
        }
        int iSave = canvas.save();
        canvas.scale(f3, f3, f, f2);
        // Captions are only drawn when the symbol is not shrunk too far.
        boolean z = f3 >= 0.7f;
        try {
            drawElement(canvas, str, noteText, f, f2, z, f4, f5);
        } finally {
            canvas.restoreToCount(iSave);
        }
    }

    /**
     * Draws a white rounded square of half-size 0.8 × iconSize, with a corner radius a third of
     * that, outlined in black. It returns the half-size so callers can place shapes inside it; for
     * example, iconSize 11 gives 8.8 with a radius near 2.93.
     */
    public final float drawFrame(Canvas canvas, float f, float f2) {
        float f3 = this.iconSize * 0.8f;
        Paint paint = this.fillPaint;
        paint.setColor(-1);
        float f4 = f2 - f3;
        float f5 = f + f3;
        float f6 = f2 + f3;
        float f7 = f3 / 3.0f;
        canvas.drawRoundRect(f - f3, f4, f5, f6, f7, f7, paint);
        Paint paint2 = this.strokePaint;
        paint2.setColor(-16777216);
        canvas.drawRoundRect(f - f3, f4, f5, f6, f7, f7, paint2);
        return f3;
    }

    /**
     * smallTextPaint is center-aligned, so f is both the text x and the box center; the box
     * extends strokeWidth beyond the text's width and its ascent and descent lines.
     */
    public final void drawLabelBox(Canvas canvas, String str, float f, float f2) {
        Paint paint = this.smallTextPaint;
        float fMeasureText = paint.measureText(str);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float f3 = fMeasureText / 2.0f;
        float f4 = this.strokeWidth;
        float f5 = (f - f3) - f4;
        float f6 = (f2 + fontMetrics.ascent) - f4;
        float f7 = f3 + f + f4;
        float f8 = (f2 + fontMetrics.descent) + f4;
        Paint paint2 = this.backgroundPaint;
        canvas.drawRoundRect(f5, f6, f7, f8, f4, f4, paint2);
        canvas.drawText(str, f, f2, paint);
    }

    /**
     * Shown only for non-empty text at scale 0.7 or above. Width is capped at 140 × scale ×
     * scaleFactor, and the box is centered vertically on f2 rather than placed below a symbol.
     */
    public final void drawNote(Canvas canvas, String str, float f, float f2, float scaleX) {
        if (str.length() == 0 || scaleX < 0.7f) {
            return;
        }
        int iSave = canvas.save();
        canvas.scale(scaleX, scaleX, f, f2);
        try {
            drawLabelBox(canvas, truncateText("note|" + str, str, 140.0f * this.scale * this.scaleFactor), f, verticalCenterOffset(this.smallTextPaint, f2));
        } finally {
            canvas.restoreToCount(iSave);
        }
    }

    /**
     * Uses the same gate and width as drawNote, but with a zero icon offset the box top sits
     * exactly at f2 and the text one stroke width lower.
     */
    public final void drawNoteOutline(Canvas canvas, String str, float f, float f2, float f3) {
        if (str.length() == 0 || f3 < 0.7f) {
            return;
        }
        int iSave = canvas.save();
        canvas.scale(f3, f3, f, f2);
        try {
            drawTruncatedNote(canvas, "note|" + str, str, f, f2, 140.0f * this.scale * this.scaleFactor, 0.0f);
        } finally {
            canvas.restoreToCount(iSave);
        }
    }

    /**
     * Relies on the declaration order of SymbolShape: 0 is a star polygon, 1 a plain disc and 2 a
     * disc with an icon path. Any other ordinal reaches noBranchMatched.
     */
    public final void drawSymbol(Canvas canvas, SymbolDef labelSource, float f, float f2) {
        SymbolShape labelKind = labelSource.shape;
        int strokeColor = labelSource.stroke;
        String key = labelSource.id;
        int ordinal = labelKind.ordinal();
        Paint paint = this.fillPaint;
        float f3 = this.iconSize;
        if (ordinal != 0) {
            if (ordinal == 1) {
                drawDisc(canvas, f, f2, f3 * 0.75f, labelSource.fill, labelSource.stroke);
                return;
            }
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            // Icon discs use radius 0.95 × iconSize, larger than the 0.75 of plain discs.
            float f6 = 0.95f * f3;
            drawDisc(canvas, f, f2, f6, labelSource.fill, labelSource.stroke);
            HashMap map = this.pathCache;
            Path path2 = (Path) map.get(key);
            if (path2 == null) {
                String pathData = labelSource.glyph;
                if (pathData != null) {
                    Object u;
                    // Parse failures are caught and turned into a null path instead of
                    // propagating.
                    try {
                        u = PathParser.createPathFromPathData(pathData);
                    } catch (Throwable th) {
                        u = ResultKt.createFailure(th);
                    }
                    path2 = (Path) (u instanceof Result.Failure ? null : u);
                    if (path2 != null) {
                        // Even-odd filling lets inner subpaths of the glyph cut holes in it.
                        path2.setFillType(Path.FillType.EVEN_ODD);
                        map.put(key, path2);
                    }
                } else {
                    path2 = null;
                }
            }
            if (path2 != null) {
                // Icon paths are laid out on a 24x24 grid.
                float f7 = (((f6 * 2.0f) * 0.92f) / 24.0f) * 1.0f;
                Matrix matrix = this.transformMatrix;
                // Fits the grid to 92% of the disc diameter, then shifts it so its center lands on
                // (f, f2). For example, iconSize 11 gives radius 10.45, a scale near 0.801 and a
                // grid side near 19.2.
                matrix.setScale(f7, f7);
                matrix.postTranslate(f - ((f7 * 24.0f) / 2.0f), f2 - ((f7 * 24.0f) / 2.0f));
                Path path3 = this.transformedPath;
                // The cached path stays untransformed; each draw writes the placed copy into
                // transformedPath.
                path2.transform(matrix, path3);
                paint.setColor(labelSource.glyphColor);
                canvas.drawPath(path3, paint);
            }
        } else {
            int points = labelSource.points;
            int fillColor = labelSource.fill;
            // Star inner radius is 45% of the outer for up to five points and 70% for more.
            float f4 = points <= 5 ? 0.45f : 0.7f;
            Path path = this.drawPath;
            path.rewind();
            int i2 = points << 1;
            // Alternates outer and inner vertices at angle i·π/points, starting straight up at
            // -π/2; for example, 5 points give 10 vertices 36° apart.
            for (int i3 = 0; i3 < i2; i3++) {
                float f5 = i3 % 2 == 0 ? f3 : f3 * f4;
                double d2 = ((i3 * 3.141592653589793d) / points) - 1.5707963267948966d;
                double d3 = f5;
                float fCos = f + ((float) (Math.cos(d2) * d3));
                float fSin = f2 + ((float) (d3 * Math.sin(d2)));
                if (i3 == 0) {
                    path.moveTo(fCos, fSin);
                } else {
                    path.lineTo(fCos, fSin);
                }
            }
            path.close();
            paint.setColor(fillColor);
            canvas.drawPath(path, paint);
            Paint paint2 = this.strokePaint;
            paint2.setColor(strokeColor);
            canvas.drawPath(path, paint2);
            // An optional letter is drawn in the stroke color, centered on the star.
            String label = labelSource.letter;
            if (label != null) {
                Paint paint3 = this.boldTextPaint;
                paint3.setColor(strokeColor);
                canvas.drawText(label, f, verticalCenterOffset(paint3, f2), paint3);
            }
        }
    }

    public final String truncateText(String key, String str, float maxWidth) {
        // Cached per key, language and width.
        String str2 = key + "|" + this.language + "|" + ((int) maxWidth);
        HashMap map = this.textCache;
        // A hit returns the stored text without looking at str, so callers must pass the same str
        // for a given key, language and width. The width is cut to an int in the key, so widths
        // less than one unit apart can share an entry.
        Object objO = map.get(str2);
        if (objO == null) {
            Paint paint = this.smallTextPaint;
            // breakText counts how many leading characters fit. If some do not fit, the text keeps
            // one fewer character, at least one, plus an ellipsis; for example, 12 fitting out of
            // 20 keeps 11.
            int iBreakText = paint.breakText(str, true, maxWidth, null);
            if (iBreakText < str.length()) {
                str = StringsKt.take(str, Math.max(iBreakText - 1, 1)) + "…";
            }
            map.put(str2, str);
            objO = str;
        }
        return (String) objO;
    }

    public final void drawTruncatedNote(Canvas canvas, String key, String str, float f, float f2, float f3, float f4) {
        if (str.length() == 0) {
            return;
        }
        // The box top lands at f2 + f4, just under an icon of half-height f4, and the baseline is
        // pushed down by the ascent so the text sits one stroke width inside the box.
        float f5 = f2 + f4 + this.strokeWidth;
        drawLabelBox(canvas, truncateText(key, str, f3), f, f5 - this.smallTextPaint.getFontMetrics().ascent);
    }

    /**
     * Returns the caption for the text and draw markers, the localized name for a known symbol,
     * and the key itself for an unknown one.
     */
    public final String resolveLabel(String key) {
        switch (key) {
            case "text":
                return this.textLabel;
            case "draw":
                return this.drawLabel;
            default:
                SymbolDef labelSourceFindByKey = this.symbolSource.findByKey(key);
                return labelSourceFindByKey != null ? labelSourceFindByKey.localizedName(this.language) : key;
        }
    }

    public final void setNightMode(boolean enabled) {
        this.nightMode = enabled;
        ColorMatrixColorFilter colorMatrixColorFilter = enabled ? nightFilter : null;
        // All eight paints receive the same filter, or null to clear it; nightMode is also read by
        // drawElement to pick the draw marker's color.
        for (Paint paint : (List<Paint>) CollectionsKt.listOf(new Paint[]{this.fillPaint, this.strokePaint, this.boldTextPaint, this.labelPaint, this.backgroundPaint, this.smallTextPaint, this.blackPaint, this.highlightPaint})) {
            paint.setColorFilter(colorMatrixColorFilter);
        }
    }
}
