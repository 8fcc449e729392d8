/*
 * Builds a multi-page PDF report of annotations placed over one source drawing. `write` opens the
 * source and wraps it as a `RenderTarget`. Its drawer paints any region of the source into a
 * bitmap through a matrix. `writePages` then lays out the pages and draws them in order. The first
 * page is a cover: the whole map, an optional lettered grid, tracks, shapes and numbered markers,
 * plus summary figures. The list pages follow, with one slot per annotation; `drawTrack` fills
 * each slot with a close-up and its texts, and `drawFooter` and `drawMarker` are shared by both
 * page kinds. Paints and the shared stroke renderer are reconfigured on the fly during drawing, so
 * one instance must run one `write` at a time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import fr.drarotor.offlinemaptiles.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

/**
 * One instance renders one report. The paints, locale, date formats and the date string are fixed
 * at construction, while `pageCount` and some paint colours and widths change during a run.
 */
public final class PdfReportWriter {
    /**
     * Left and right margin used by `drawFooter`. The cover and list pages repeat the same 36-unit
     * inset as literals.
     */
    private static final int PAGE_MARGIN_PT = 36;

    /**
     * Gap between the footer's rule and the baseline of the footer text below it.
     */
    private static final float FOOTER_RULE_PT = 12f;

    /**
     * Text size shared by `smallTextPaint`, and through its copy by `rightSmallTextPaintAligned`,
     * and by `statLabelPaint`.
     */
    private static final float FOOTER_TEXT_SIZE_PT = 8f;

    private static final float GRID_LABEL_SIZE_PT = 8f;

    private static final float GRID_LINE_WIDTH_PT = 0.7f;

    private static final float GRID_LABEL_HALO_PT = 2.4f;

    /**
     * Only feeds the title size: 20 + 6 gives a 26-unit serif title.
     */
    private static final float GRID_LABEL_CLEAR_PT = 20f;

    /**
     * Total progress steps of the current run. `write` resets it to 0, `writePages` sets it to
     * items + map bands + 1, and `write` reports it as the final step.
     */
    public int pageCount;

    public final Context context;

    public final File workDir;

    public final TileManifest reportInfo;

    public final ReportType pageSettings;

    public final boolean showLabels;

    /**
     * Polled by `checkCancelled` between map bands, markers and list entries. Returning
     * `Boolean.TRUE` aborts the run.
     */
    public final Function0 cancelFlag;

    public final Locale locale;

    /**
     * Date plus short time, used for the created and modified lines of each list entry.
     */
    public final DateFormat dateFormat;

    /**
     * Shared stroke renderer. `drawTrack` swaps its stroke list to the single annotation being
     * drawn before each draw, so its content is only valid during that call.
     */
    public final StrokeRenderer trackStyle;

    public final Paint bitmapPaint;

    public final Paint borderPaint;

    public final Paint fillPaint;

    public final Paint whiteStrokePaint;

    public final TextPaint markerTextPaint;

    public final Paint routeLinePaint;

    public final Paint routeLineHighlightPaint;

    public final Paint routeCapPaint;

    /**
     * Colour and width are rewritten right before every use: legend swatches at 2.8 wide and
     * tracks at twice their scale.
     */
    public final Paint trackPaint;

    /**
     * Its width is set per track, and its style flips between FILL and STROKE while drawing
     * endpoints. Each track leaves it back at STROKE.
     */
    public final Paint trackHighlightPaint;

    public final Paint trackEndPaint;

    public final Paint trackFillPaint;

    public final Paint gridPaint;

    public final TextPaint gridLabelPaint;

    public final TextPaint gridLabelHaloPaint;

    public final TextPaint headerTextPaint;

    public final TextPaint bodyTextPaint;

    public final TextPaint detailTextPaint;

    public final TextPaint captionTextPaint;

    public final TextPaint smallTextPaint;

    public final TextPaint rightSmallTextPaint;

    /**
     * Right-aligned copy of `smallTextPaint`, so it keeps the 8-unit size. Used for page labels
     * and list-page headers.
     */
    public final TextPaint rightSmallTextPaintAligned;

    public final TextPaint labelCapsPaint;

    public final TextPaint titlePaint;

    public final TextPaint statLabelPaint;

    public final TextPaint statValuePaint;

    public final Paint sectionBarPaint;

    public final Paint frameLinePaint;

    public final Paint frameInnerPaint;

    public final Paint ruleLinePaint;

    public final Paint columnLinePaint;

    /**
     * Formatted once, so the cover heading and every footer show the same day even if a run
     * crosses midnight.
     */
    public final String todayDate;

    public PdfReportWriter(Context context, File workDir, TileManifest reportInfo, ReportType pageSettings, boolean showLabels, Function0 cancelFlag) {
        this.context = context;
        this.workDir = workDir;
        this.reportInfo = reportInfo;
        this.pageSettings = pageSettings;
        this.showLabels = showLabels;
        this.cancelFlag = cancelFlag;
        // The first configured locale drives every date format here and the upper-casing of the
        // cover heading.
        this.locale = context.getResources().getConfiguration().getLocales().get(0);
        this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, this.locale);
        StrokeRenderer renderer = new StrokeRenderer(1.2f, ItemIndex.defaultKind.loadSymbols(context), () -> Unit.INSTANCE);
        String language = this.locale.getLanguage();
        // The kind names of the list come from the label renderer, as the viewer names them.
        SymbolRenderer formatter = renderer.labelRenderer;
        formatter.language = language;
        formatter.textLabel = context.getString(2131361824);
        formatter.drawLabel = context.getString(2131361823);
        this.trackStyle = renderer;
        // Flag value 3 is `ANTI_ALIAS_FLAG` | `FILTER_BITMAP_FLAG`, so map bitmaps scaled into PDF
        // rectangles are smoothed.
        this.bitmapPaint = new Paint(3);
        this.borderPaint = new Paint(1);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(0.3f);
        this.borderPaint.setColor(-6_642_271);
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-423_221_208);
        this.whiteStrokePaint = new Paint(1);
        this.whiteStrokePaint.setStyle(Paint.Style.STROKE);
        this.whiteStrokePaint.setStrokeWidth(1.2f);
        this.whiteStrokePaint.setColor(-1);
        this.markerTextPaint = new TextPaint(1);
        this.markerTextPaint.setColor(-1);
        this.markerTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.markerTextPaint.setTextAlign(Paint.Align.CENTER);
        this.routeLinePaint = new Paint(1);
        this.routeLinePaint.setStyle(Paint.Style.STROKE);
        this.routeLinePaint.setStrokeWidth(0.8f);
        this.routeLinePaint.setColor(-3_790_808);
        this.routeLineHighlightPaint = new Paint(1);
        this.routeLineHighlightPaint.setStyle(Paint.Style.STROKE);
        this.routeLineHighlightPaint.setStrokeWidth(2.2f);
        this.routeLineHighlightPaint.setColor(-1);
        this.routeCapPaint = new Paint(1);
        this.routeCapPaint.setStyle(Paint.Style.STROKE);
        this.routeCapPaint.setStrokeWidth(1.4f);
        this.routeCapPaint.setStrokeCap(Paint.Cap.ROUND);
        this.routeCapPaint.setStrokeJoin(Paint.Join.ROUND);
        this.trackPaint = new Paint(1);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setStrokeJoin(Paint.Join.ROUND);
        this.trackHighlightPaint = new Paint(1);
        this.trackHighlightPaint.setStyle(Paint.Style.STROKE);
        this.trackHighlightPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackHighlightPaint.setStrokeJoin(Paint.Join.ROUND);
        this.trackHighlightPaint.setColor(-1);
        this.trackEndPaint = new Paint(1);
        this.trackEndPaint.setStyle(Paint.Style.FILL);
        this.trackFillPaint = new Paint(1);
        this.trackFillPaint.setStyle(Paint.Style.FILL);
        this.gridPaint = new Paint(1);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(GRID_LINE_WIDTH_PT);
        this.gridPaint.setColor(-1_289_793_890);
        this.gridLabelPaint = new TextPaint(1);
        this.gridLabelPaint.setColor(-14_725_474);
        this.gridLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.gridLabelPaint.setTextSize(GRID_LABEL_SIZE_PT);
        // Copied from `gridLabelPaint` after its size and typeface are set, so the stroked halo
        // matches the label's glyphs exactly. It is drawn first to outline each label.
        this.gridLabelHaloPaint = new TextPaint(this.gridLabelPaint);
        this.gridLabelHaloPaint.setStyle(Paint.Style.STROKE);
        this.gridLabelHaloPaint.setStrokeWidth(GRID_LABEL_HALO_PT);
        this.gridLabelHaloPaint.setStrokeJoin(Paint.Join.ROUND);
        this.gridLabelHaloPaint.setColor(-855_638_017);
        this.headerTextPaint = new TextPaint(1);
        this.headerTextPaint.setColor(-16_777_216);
        this.headerTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.headerTextPaint.setTextSize(9.5f);
        this.bodyTextPaint = new TextPaint(1);
        this.bodyTextPaint.setColor(-16_777_216);
        this.bodyTextPaint.setTextSize(9.0f);
        this.detailTextPaint = new TextPaint(1);
        this.detailTextPaint.setColor(-14_606_047);
        this.detailTextPaint.setTextSize(8);
        this.captionTextPaint = new TextPaint(1);
        this.captionTextPaint.setColor(-10_395_295);
        this.captionTextPaint.setTextSize(7.5f);
        this.smallTextPaint = new TextPaint(1);
        this.smallTextPaint.setColor(-10_395_295);
        this.smallTextPaint.setTextSize(FOOTER_TEXT_SIZE_PT);
        this.rightSmallTextPaint = new TextPaint(1);
        this.rightSmallTextPaint.setColor(-9_734_285);
        this.rightSmallTextPaint.setTextSize(9.0f);
        this.rightSmallTextPaint.setTextAlign(Paint.Align.RIGHT);
        // Copied after `smallTextPaint` got its size, so only the alignment differs.
        this.rightSmallTextPaintAligned = new TextPaint(this.smallTextPaint);
        this.rightSmallTextPaintAligned.setTextAlign(Paint.Align.RIGHT);
        this.labelCapsPaint = new TextPaint(1);
        this.labelCapsPaint.setColor(-15_242_419);
        this.labelCapsPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.labelCapsPaint.setTextSize(9.0f);
        this.labelCapsPaint.setLetterSpacing(0.16f);
        this.titlePaint = new TextPaint(1);
        this.titlePaint.setColor(-16_777_216);
        this.titlePaint.setTypeface(Typeface.SERIF);
        // 20 + 6 = 26 units, a serif face for the cover title.
        this.titlePaint.setTextSize(GRID_LABEL_CLEAR_PT + 6.0f);
        this.statLabelPaint = new TextPaint(1);
        this.statLabelPaint.setColor(-9_734_285);
        this.statLabelPaint.setTextSize(FOOTER_TEXT_SIZE_PT);
        this.statValuePaint = new TextPaint(1);
        this.statValuePaint.setColor(-16_777_216);
        this.statValuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.statValuePaint.setTextSize(14.0f);
        this.sectionBarPaint = new Paint(1);
        this.sectionBarPaint.setStyle(Paint.Style.FILL);
        this.sectionBarPaint.setColor(-15_242_419);
        this.frameLinePaint = new Paint(1);
        this.frameLinePaint.setStyle(Paint.Style.STROKE);
        this.frameLinePaint.setStrokeWidth(0.9f);
        this.frameLinePaint.setColor(-10_523_801);
        this.frameInnerPaint = new Paint(1);
        this.frameInnerPaint.setStyle(Paint.Style.STROKE);
        this.frameInnerPaint.setStrokeWidth(0.4f);
        this.frameInnerPaint.setColor(-10_523_801);
        this.ruleLinePaint = new Paint(1);
        this.ruleLinePaint.setStyle(Paint.Style.STROKE);
        this.ruleLinePaint.setStrokeWidth(0.5f);
        this.ruleLinePaint.setColor(-3_156_269);
        this.columnLinePaint = new Paint(1);
        this.columnLinePaint.setStyle(Paint.Style.STROKE);
        this.columnLinePaint.setStrokeWidth(0.4f);
        this.columnLinePaint.setColor(-2_498_595);
        // Date only, without time, for the cover's "created" line and the footers.
        this.todayDate = DateFormat.getDateInstance(DateFormat.MEDIUM, this.locale).format(new Date());
    }

    /**
     * The unchecked cast to a type variable is erased, so any `Throwable`, including checked ones,
     * leaves unchanged without being declared. The return type lets callers write `throw
     * sneakyThrow(th)` so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Lays out `str` at width `i`, cutting at the end of the last allowed line with an ellipsis.
     * Callers pass `Integer.MAX_VALUE` as `maxLines` when the text may take as many lines as it
     * needs.
     */
    public static StaticLayout buildLayout(String str, TextPaint textPaint, int i, int
        maxLines) {
        StaticLayout layoutBuild = StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, i).setAlignment(Layout
            .Alignment.ALIGN_NORMAL).setMaxLines(maxLines).setEllipsize(TextUtils.TruncateAt.END)
            .build();
        return layoutBuild;
    }

    /**
     * Throws `CancelledException` when the flag returns `TRUE`; a null or `FALSE` result lets the
     * work go on. The catch also sees that exception and passes it on unchanged through
     * `sneakyThrow`, as it does any failure of the flag itself.
     */
    public final void checkCancelled() {
        try {
            if (Boolean.TRUE.equals(this.cancelFlag.invoke())) {
                throw new CancelledException();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Draws every page into `document`. First it plans the pages: one cover plus list pages that
     * each take as many items as there are slots. Then it places the map on the cover and sizes
     * the grid and the bitmaps. It then walks the pages in order, starting, drawing and finishing
     * each one. `progress` gets one step per map band and one per listed item, measured against
     * `pageCount`.
     */
    public final void writePages(PdfDocument document, RenderTarget target, List items, Function2 progress, List tracks) {
        // Colour indices on tracks and segments are clamped to 0..3 before indexing this palette.
        int[] palette = ColorTable.PALETTE;
        int width = target.width;
        int height = target.height;
        float docWidth = width;
        int itemCount = items.size();
        ReportType settings = this.pageSettings;
        short pageHeight = settings.height;
        ArrayList pages = new ArrayList<>();
        List empty = CollectionsKt.emptyList();
        // The cover comes first, with no slots and no item indices, so the per-item loop later
        // does nothing for it.
        pages.add(new PageSpec(true, empty, empty));
        int columnCount = ReportLayout.columnCount(settings);
        short pageWidth = settings.width;
        float docHeight = height;
        // Centres the column block horizontally: each column is 236 wide with 28 between columns.
        // Example: page width 595 and 2 columns gives (595 − (28 + 472)) / 2 = 47.5.
        float gridLeft = (pageWidth - ((columnCount - 1) * 28.0F + columnCount * 236.0F)) / 2.0F;
        IntProgression columns = RangesKt.until(0, ReportLayout.columnCount(settings));
        ArrayList slots = new ArrayList<>();
        Iterator columnIterator = columns.iterator();
        while (columnIterator.hasNext()) {
            int column = ((IntIterator) columnIterator).nextInt();
            // Rows that fit between the 62 top and a 52 bottom band at a 110 pitch, with the last
            // row's 10 gap given back. Example: height 842 gives (842 − 104) / 110 = 6.7, so 6
            // rows.
            IntProgression rows = RangesKt.until(0, (int) ((pageHeight - 52.0F - 62.0F + 10.0F) / 110.0F));
            ArrayList columnSlots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
            Iterator rowIterator = rows.iterator();
            while (rowIterator.hasNext()) {
                int row = ((IntIterator) rowIterator).nextInt();
                // Slots are built column by column, so a page fills its first column top to bottom
                // before the next. The divider test further down depends on this order.
                float left = column * 264.0F + gridLeft;
                float top = row * 110.0F + 62.0F;
                float right = left + 236.0F;
                float bottom = top + 100.0F;
                Bounds slotBounds = new Bounds(left, top, right, bottom);
                float thumbRight = left + 100.0F;
                Bounds thumbBounds = new Bounds(left, top, thumbRight, bottom);
                // A slot is 236 × 100: a 100-square map cell on the left, then 10 of gap, then a
                // 126-wide text box.
                Bounds textBounds = new Bounds(thumbRight + 10.0F, top, right, bottom);
                TrackSlot slot = new TrackSlot();
                slot.bounds = slotBounds;
                slot.mapBounds = thumbBounds;
                slot.textBounds = textBounds;
                columnSlots.add(slot);
            }
            slots.addAll(columnSlots);
        }
        int end;
        for (int start = 0; start < itemCount; start = end) {
            // Each list page takes the next run of items and the first `count` slots. Example: 12
            // slots and 30 items give pages of 12, 12 and 6. With no items, only the cover exists.
            int count = Math.min(slots.size(), itemCount - start);
            List pageSlots = CollectionsKt.take(slots, count);
            end = count + start;
            List pageItems = CollectionsKt.toList(RangesKt.until(start, end));
            pages.add(new PageSpec(false, pageSlots, pageItems));
        }
        // The map is turned by 90 degrees when that lets it fill the cover area better.
        Bounds mapArea = ReportLayout.MAP_AREA;
        float fitScale = Math.min(mapArea.width() / docWidth, mapArea.height() / docHeight);
        boolean rotated;
        // Compares the best uniform fit both ways. Example: content 1000 × 600 in a 770 × 900 area
        // fits at min(0.77, 1.5) = 0.77 upright but at min(1.283, 0.9) = 0.9 turned, so it is
        // turned.
        if (Math.min(mapArea.width() / docHeight, mapArea.height() / docWidth) > fitScale) {
            rotated = true;
        } else {
            rotated = false;
        }
        float fitWidth;
        float fitHeight;
        if (rotated) {
            fitWidth = docHeight;
            fitHeight = docWidth;
        } else {
            fitHeight = docHeight;
            fitWidth = docWidth;
        }
        // Continuing the example: `fitWidth` 600 and `fitHeight` 1000 scale by 0.9 to 540 × 900,
        // centred in the area, which leaves 115 on each side.
        float mapScale = Math.min(mapArea.width() / fitWidth, mapArea.height() / fitHeight);
        float scaledWidth = fitWidth * mapScale;
        float scaledHeight = fitHeight * mapScale;
        float areaLeft = mapArea.left;
        float mapLeft = (mapArea.width() - scaledWidth) / 2.0F + areaLeft;
        float areaTop = mapArea.top;
        float mapTop = (mapArea.height() - scaledHeight) / 2.0F + areaTop;
        Bounds mapRect = new Bounds(mapLeft, mapTop, scaledWidth + mapLeft, scaledHeight + mapTop);
        MapPlacement placement = new MapPlacement();
        placement.rotated = rotated;
        placement.bounds = mapRect;
        TileManifest source = this.reportInfo;
        String sourceKey = source.tileId;
        String title = source.title;
        Context context = this.context;
        // Grid divisions come from a per-source setting keyed by the tile id.
        int divisions = BoxComponents.readSetting(context, sourceKey);
        int longSide = Math.max(width, height);
        int divisor = longSide < 1 ? 1 : longSide;
        // The other side gets the same count scaled by the aspect ratio, at least 1. Example: 8
        // divisions and content 1000 × 600 give round(8 × 600 / 1000) = 5. A zero-sized content is
        // guarded by dividing by at least 1.
        int shortDivisions = MathKt.roundToInt((float) divisions * Math.min(width, height) / divisor);
        if (shortDivisions < 1) {
            shortDivisions = 1;
        }
        GridSize grid;
        // The setting's count is passed first when the content is at least as wide as it is tall,
        // and second otherwise. The scaled count fills the other place.
        if (width >= height) {
            grid = new GridSize(divisions, shortDivisions);
        } else {
            grid = new GridSize(shortDivisions, divisions);
        }
        int gridRows = grid.rows;
        int gridColumns = grid.columns;
        // When turned, the content's width runs along the rectangle's height. The example gives
        // 900 / 1000 = 0.9, so `mapWidth` is 900 and `mapHeight` is 540 in page units measured
        // along the content's own axes.
        float pageScale = (rotated ? mapRect.height() : mapRect.width()) / docWidth;
        float mapWidth = docWidth * pageScale;
        float mapHeight = docHeight * pageScale;
        // Bitmap pixels are 2.7777777 per page unit. The example gives 2500 × 1500 pixels.
        int bitmapWidth = MathKt.roundToInt(mapWidth * 2.7777777F);
        int bitmapHeight = MathKt.roundToInt(mapHeight * 2.7777777F);
        // Rounds up to whole 512-row bands. For 1500 rows, (1500 + 511) / 512 = 3 bands of 512,
        // 512 and 476.
        int bandCount = (bitmapHeight + 511) / 512;
        // One step per listed item, one per map band, and one more that `write` reports after the
        // document is written. The example with 30 items gives 34.
        int totalSteps = this.pageCount = items.size() + bandCount + 1;
        int itemTotal = items.size();
        // Close-up bitmap side: capped at round(305.55554) = 306, at least 150, and shrinking as
        // items grow. Example: 1000 items give sqrt(67108864 / 1000) ≈ 259.
        int thumbSize = Math.min(MathKt.roundToInt(305.55554F), Math.max(150, (int) Math.sqrt(6.7108864E07 / Math.max(1, itemTotal))));
        int pageTotal = pages.size();
        int pageIndex = 0;
        int progressStep = 0;
        int position = 0;
        while (pageIndex < pageTotal) {
            Object pageElement = pages.get(pageIndex);
            pageIndex++;
            int pageNumber = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PageSpec spec = (PageSpec) pageElement;
            // Page numbers start at 1. Every page, cover included, uses the size from
            // `pageSettings`.
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create());
            Canvas canvas = page.getCanvas();
            canvas.drawColor(-1);
            boolean cover = spec.cover;
            boolean showLabels = this.showLabels;
            TextPaint smallPaint = this.smallTextPaint;
            if (cover) {
                // The cover is drawn in a fixed frame 842 units wide, scaled to the real page
                // width. All cover coordinates below (36, 806, 1075, 1163, …) are in that frame.
                canvas.scale(pageWidth / 842.0F, pageWidth / 842.0F);
                String heading = context.getString(2131362242);
                Locale locale = this.locale;
                String headingCaps = heading.toUpperCase(locale);
                canvas.drawText(headingCaps, 36.0F, 52.0F, this.labelCapsPaint);
                // Right-aligned at 806, the right margin of the 842 frame, on the same baseline as
                // the heading.
                canvas.drawText(context.getString(R.string.report_created, this.todayDate), 806.0F, 52.0F, this.rightSmallTextPaint);
                int save = canvas.save();
                canvas.translate(36.0F, 62.0F);
                try {
                    // The title may wrap to two lines in the 770-wide text column and is
                    // ellipsized beyond that.
                    buildLayout(title, this.titlePaint, 770, 2).draw(canvas);
                } finally {
                    canvas.restoreToCount(save);
                }
                canvas.drawRect(36.0F, 134.0F, 70.0F, 136.5F, this.sectionBarPaint);
                Bounds frame = ReportLayout.FRAME;
                canvas.drawRect(36.0F, 150.0F, 806.0F, 1075.0F, this.frameLinePaint);
                // The inner frame is the outer one pulled in by 4 on each side, giving a double
                // border.
                Bounds innerFrame = frame.inset(4.0F);
                canvas.drawRect(innerFrame.left, innerFrame.top, innerFrame.right, innerFrame.bottom, this.frameInnerPaint);
                Iterator itemIterator = items.iterator();
                Long latest;
                // Latest change across all items: each item counts the later of its placement and
                // modification times. With no items it stays null and becomes 0 below.
                if (!itemIterator.hasNext()) {
                    latest = null;
                } else {
                    Annotation first = (Annotation) itemIterator.next();
                    latest = Math.max(first.placedAt, first.modifiedAt);
                    while (itemIterator.hasNext()) {
                        Annotation other = (Annotation) itemIterator.next();
                        Long candidate = Math.max(other.placedAt, other.modifiedAt);
                        if (latest.compareTo(candidate) < 0) {
                            latest = candidate;
                        }
                    }
                }
                long latestTime;
                if (latest != null) {
                    latestTime = latest;
                } else {
                    latestTime = 0L;
                }
                String countLabel = context.getString(R.string.report_stat_annotations);
                String countValue = String.valueOf(items.size());
                Pair countStat = new Pair(countLabel, countValue);
                String kindLabel = context.getString(R.string.report_stat_kinds);
                ArrayList kinds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator kindIterator = items.iterator();
                while (kindIterator.hasNext()) {
                    kinds.add(((Annotation) kindIterator.next()).symbolId);
                }
                // Kinds are counted as distinct symbol ids. For example, ids [a, b, a] count 2.
                String kindValue = String.valueOf(CollectionsKt.toList(new LinkedHashSet<>(kinds)).size());
                Pair kindStat = new Pair(kindLabel, kindValue);
                String dateLabel = context.getString(R.string.report_stat_last_change);
                // A time of 0 or less, as with no items, shows an en dash instead of a date.
                String dateValue = latestTime > 0L ? DateFormat.getDateInstance(2, locale).format(new Date(latestTime)) : "\u2013";
                List stats = CollectionsKt.listOf(new Pair[]{countStat, kindStat, new Pair(dateLabel, dateValue)});
                // The three figures share the 770-wide column equally, each with its label above
                // its value.
                float statWidth = 770.0F / stats.size();
                Iterator statIterator = stats.iterator();
                int statIndex = 0;
                while (statIterator.hasNext()) {
                    Object statElement = statIterator.next();
                    int nextStatIndex = statIndex + 1;
                    if (statIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Pair stat = (Pair) statElement;
                    String statName = (String) stat.first;
                    String statText = (String) stat.second;
                    float statX = statIndex * statWidth + 36.0F;
                    canvas.drawText(statName, statX, 1105.0F, this.statLabelPaint);
                    canvas.drawText(statText, statX, 1125.0F, this.statValuePaint);
                    statIndex = nextStatIndex;
                }
                boolean noTracks = tracks.isEmpty();
                Paint trackPaint = this.trackPaint;
                if (!noTracks) {
                    DateFormat dateInstance = DateFormat.getDateInstance(2, locale);
                    float legendX = 36.0F;
                    for (Annotation track : (List<Annotation>) tracks) {
                        String legend = track.text;
                        long endedAt = track.endedAt;
                        long createdAt = track.placedAt;
                        // An empty track name falls back to a fixed string resource.
                        if (legend.length() == 0) {
                            legend = context.getString(2131362202);
                        }
                        String startText = dateInstance.format(new Date(createdAt));
                        String endText;
                        if (endedAt > 0L) {
                            endText = dateInstance.format(new Date(endedAt));
                        } else {
                            endText = startText;
                        }
                        // The date range is appended only when the start time is positive. An open
                        // track (end time 0) and a track that ends on its start day both show a
                        // single date.
                        if (createdAt > 0L) {
                            if (Equality.areEqual(startText, endText)) {
                                legend = legend + ", " + startText;
                            } else {
                                legend = legend + ", " + startText + " \u2013 " + endText;
                            }
                        }
                        // Entries run left to right on one line. The loop stops as soon as less
                        // than 60 units remain before the right margin less 30, so later tracks
                        // are left out of the legend.
                        float available = 806.0F - legendX - 30.0F;
                        if (!(available < 60.0F)) {
                            String legendText = TextUtils.ellipsize(legend, smallPaint, available, TextUtils.TruncateAt.END).toString();
                            // The same clamped palette colour as the track's line on the map.
                            trackPaint.setColor(palette[RangesKt.coerceIn(track.color, 0, 3)]);
                            trackPaint.setStrokeWidth(2.8F);
                            canvas.drawLine(legendX, 1142.0F, legendX + 18.0F, 1142.0F, trackPaint);
                            canvas.drawText(legendText, legendX + 24.0F, 1145.0F, smallPaint);
                            // Next entry starts after the 18-wide swatch and 6 gap (24 in all),
                            // the text, and 22 of spacing.
                            legendX = smallPaint.measureText(legendText) + 24.0F + 22.0F + legendX;
                            continue;
                        }
                        break;
                    }
                }
                Bounds placed = placement.bounds;
                float placedTop = placed.top;
                float bitmapScale = (float) bitmapWidth / width;
                int save1 = canvas.save();
                try {
                    // When turned, the origin moves to the placed rectangle's top-right corner
                    // before rotating 90°. A content point (x, y) then lands at (right − y, top +
                    // x), so content x runs down the page.
                    if (placement.rotated) {
                        canvas.translate(placed.right, placedTop);
                        canvas.rotate(90.0F);
                    } else {
                        canvas.translate(placed.left, placedTop);
                    }
                    // The map is rendered in horizontal bands of at most 512 pixels to bound memory use.
                    int bandTop = 0;
                    while (bandTop < bitmapHeight) {
                        checkCancelled();
                        // Each band is allocated, filled, copied into the page and recycled before
                        // the next one, so only one band's pixels are held at a time. Cancellation
                        // is checked before each band.
                        int bandHeight = Math.min(512, bitmapHeight - bandTop);
                        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bandHeight, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(-1);
                        Matrix matrix = new Matrix();
                        // Scales source pixels to bitmap pixels (`bitmapWidth` / source width).
                        // The upward shift makes the band's bitmap row 0 match overall row
                        // `bandTop`.
                        matrix.setScale(bitmapScale, bitmapScale);
                        float bandOffset = bandTop;
                        matrix.postTranslate(0.0F, -bandOffset);
                        ((Function2) target.drawer).invoke(bitmap, matrix);
                        bandTop += bandHeight;
                        // Band rows map back to page units by dividing by the same 2.7777777. With
                        // the example, the second band covers 184.3 to 368.6 of the 540-unit
                        // height.
                        canvas.drawBitmap(bitmap, null, new RectF(0.0F, bandOffset / 2.7777777F, mapWidth, bandTop / 2.7777777F), this.bitmapPaint);
                        bitmap.recycle();
                        progressStep++;
                        progress.invoke(progressStep, totalSteps);
                    }
                } finally {
                    canvas.restoreToCount(save1);
                }
                // The grid is drawn over the map only when labels are enabled. The same flag
                // decides whether list entries show their grid cell.
                if (showLabels) {
                    Integer one = 1;
                    Path gridPath = new Path();
                    Integer zero = 0;
                    // Vertical lines run at fractions 0, 1/n … 1 inclusive, so n columns need n +
                    // 1 lines. The explicit break at `column == gridColumns` includes the far
                    // edge. These fractions are the same 0..1 content coordinates that `toPage`
                    // gets for items and tracks.
                    if (gridColumns >= 0) {
                        int column = 0;
                        while (true) {
                            float fraction = (float) column / gridColumns;
                            Pair lineStart = placement.toPage(fraction, 0.0F);
                            float startX = ((Number) lineStart.first).floatValue();
                            float startY = ((Number) lineStart.second).floatValue();
                            Pair lineEnd = placement.toPage(fraction, 1.0F);
                            float endX = ((Number) lineEnd.first).floatValue();
                            float endY = ((Number) lineEnd.second).floatValue();
                            gridPath.moveTo(startX, startY);
                            gridPath.lineTo(endX, endY);
                            if (column == gridColumns) {
                                break;
                            }
                            column++;
                        }
                    }
                    if (gridRows >= 0) {
                        int row = 0;
                        while (true) {
                            float fraction = (float) row / gridRows;
                            Pair lineStart = placement.toPage(0.0F, fraction);
                            float startX = ((Number) lineStart.first).floatValue();
                            float startY = ((Number) lineStart.second).floatValue();
                            Pair lineEnd = placement.toPage(1.0F, fraction);
                            float endX = ((Number) lineEnd.first).floatValue();
                            float endY = ((Number) lineEnd.second).floatValue();
                            gridPath.moveTo(startX, startY);
                            gridPath.lineTo(endX, endY);
                            if (row == gridRows) {
                                break;
                            }
                            row++;
                        }
                    }
                    canvas.drawPath(gridPath, this.gridPaint);
                    // Each cell's label is placed at its page corner, not at its content corner,
                    // because turning the map moves the content's (0,0) corner to the page's top
                    // right.
                    for (int row = 0; row < gridRows; row++) {
                        for (int column = 0; column < gridColumns; column++) {
                            Iterable corners = CollectionsKt.listOf(new Pair[]{new Pair(zero, zero), new Pair(one, zero),
                                    new Pair(zero, one), new Pair(one, one)});
                            ArrayList cornerPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(corners, 10));
                            for (Pair corner : (Iterable<Pair>) corners) {
                                cornerPoints.add(placement.toPage((float) (((Number) corner.first).intValue() + column) / gridColumns,
                                        (float) (((Number) corner.second).intValue() + row) / gridRows));
                            }
                            // The label goes at the corner with the smallest x + y on the page.
                            Iterator cornerIterator = cornerPoints.iterator();
                            if (!cornerIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            // Picks the minimum of x + y over the four corners, which is the
                            // page's top-left corner of the cell whether or not the map is turned.
                            Object best = cornerIterator.next();
                            if (cornerIterator.hasNext()) {
                                Pair bestPoint = (Pair) best;
                                float bestX = ((Number) bestPoint.first).floatValue();
                                float bestSum = ((Number) bestPoint.second).floatValue() + bestX;
                                do {
                                    Object candidate = cornerIterator.next();
                                    Pair candidatePoint = (Pair) candidate;
                                    float candidateX = ((Number) candidatePoint.first).floatValue();
                                    float candidateSum = ((Number) candidatePoint.second).floatValue() + candidateX;
                                    if (Float.compare(bestSum, candidateSum) > 0) {
                                        best = candidate;
                                        bestSum = candidateSum;
                                    }
                                } while (cornerIterator.hasNext());
                            }
                            Pair corner = (Pair) best;
                            float cornerX = ((Number) corner.first).floatValue();
                            float cornerY = ((Number) corner.second).floatValue();
                            // Column letters: A..Z, then AA, AB, ...
                            StringBuilder builder = new StringBuilder();
                            int letterIndex = column;
                            do {
                                // Builds the column letters right to left. Example: 27 gives 'B',
                                // then 27/26 − 1 = 0 gives 'A', so the label reads "AB". Column 25
                                // gives just "Z".
                                builder.insert(0, (char) (letterIndex % 26 + 65));
                                letterIndex = letterIndex / 26 - 1;
                            } while (letterIndex >= 0);
                            String cellLabel = builder.toString() + (row + 1);
                            float labelX = cornerX + 2.0F;
                            float labelY = cornerY + 2.0F;
                            Paint labelPaint = this.gridLabelPaint;
                            // The halo stroke goes down first and the filled text over it, keeping
                            // labels legible on dark map areas. The label's top sits 2 below and
                            // right of the corner.
                            canvas.drawText(cellLabel, labelX, labelPaint.getTextSize() + labelY, this.gridLabelHaloPaint);
                            canvas.drawText(cellLabel, labelX, labelPaint.getTextSize() + labelY, labelPaint);
                        }
                    }
                }
                Path trackPath = new Path();
                for (Annotation track : (List<Annotation>) tracks) {
                    List points = track.points;
                    float strokeWidth = track.scale;
                    // Points are a flat x, y list, so at least four values, two points, are needed
                    // for a line. A trailing odd value is skipped by the step-2 range.
                    if (points.size() >= 4) {
                        trackPath.rewind();
                        // Indices 0, 2, 4, … up to size − 2 each read one x, y pair. The first
                        // pair starts the path and the rest extend it.
                        IntProgression pointSteps = RangesKt.step(RangesKt.until(0, points.size() - 1), 2);
                        int index = pointSteps.getFirst();
                        int last = pointSteps.getLast();
                        int step = pointSteps.getStep();
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                Pair point = placement.toPage(((Number) points.get(index)).floatValue(), ((Number) points.get(index + 1)).floatValue());
                                float pointX = ((Number) point.first).floatValue();
                                float pointY = ((Number) point.second).floatValue();
                                if (index == 0) {
                                    trackPath.moveTo(pointX, pointY);
                                } else {
                                    trackPath.lineTo(pointX, pointY);
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                        }
                        int color = palette[RangesKt.coerceIn(track.color, 0, 3)];
                        float lineWidth = strokeWidth * 2.0F;
                        Paint highlight = this.trackHighlightPaint;
                        // A white line wider than the coloured one by 2.2 is drawn underneath,
                        // giving the track a 1.1 margin on each side. The coloured width is twice
                        // the track's scale.
                        highlight.setStrokeWidth(2.2F + lineWidth);
                        trackPaint.setStrokeWidth(lineWidth);
                        trackPaint.setColor(color);
                        canvas.drawPath(trackPath, highlight);
                        canvas.drawPath(trackPath, trackPaint);
                        Pair startPoint = placement.toPage(((Number) points.get(0)).floatValue(), ((Number) points.get(1)).floatValue());
                        float startX = ((Number) startPoint.first).floatValue();
                        float startY = ((Number) startPoint.second).floatValue();
                        Pair endPoint = placement.toPage(((Number) points.get(points.size() - 2)).floatValue(),
                                ((Number) points.get(points.size() - 1)).floatValue());
                        float endX = ((Number) endPoint.first).floatValue();
                        float endY = ((Number) endPoint.second).floatValue();
                        Paint endPaint = this.trackEndPaint;
                        endPaint.setColor(color);
                        Paint.Style fill = Paint.Style.FILL;
                        // Each endpoint gets a white disc of radius 4.8 with a coloured 3.2 dot on
                        // top. The highlight paint returns to STROKE after each disc so the next
                        // track's outline is drawn as a line.
                        highlight.setStyle(fill);
                        canvas.drawCircle(startX, startY, 4.8F, highlight);
                        Paint.Style stroke = Paint.Style.STROKE;
                        highlight.setStyle(stroke);
                        canvas.drawCircle(startX, startY, 3.2F, endPaint);
                        highlight.setStyle(fill);
                        canvas.drawCircle(endX, endY, 4.8F, highlight);
                        highlight.setStyle(stroke);
                        canvas.drawCircle(endX, endY, 3.2F, endPaint);
                    }
                }
                Path segmentPath = new Path();
                for (Annotation item : (List<Annotation>) items) {
                    // Only stroke-like items get shapes here. Drawings may split into several
                    // segments; other stroke-like items become one open, unfilled segment from
                    // their raw points.
                    if (item.isStrokeLike()) {
                        List segments;
                        if (item.isDraw()) {
                            segments = item.buildStrokes();
                        } else {
                            List points = item.points;
                            int colorIndex = item.color;
                            segments = CollectionsKt.listOf(new StrokeSegment(points, colorIndex, false, false));
                        }
                        for (StrokeSegment segment : (List<StrokeSegment>) segments) {
                            List segmentPoints = segment.points;
                            if (segmentPoints.size() >= 4) {
                                segmentPath.rewind();
                                IntProgression pointSteps = RangesKt.step(RangesKt.until(0, segmentPoints.size() - 1), 2);
                                int index = pointSteps.getFirst();
                                int last = pointSteps.getLast();
                                int step = pointSteps.getStep();
                                if (step > 0 && index <= last || step < 0 && last <= index) {
                                    while (true) {
                                        Pair point = placement.toPage(((Number) segmentPoints.get(index)).floatValue(),
                                                ((Number) segmentPoints.get(index + 1)).floatValue());
                                        float pointX = ((Number) point.first).floatValue();
                                        float pointY = ((Number) point.second).floatValue();
                                        if (index == 0) {
                                            segmentPath.moveTo(pointX, pointY);
                                        } else {
                                            segmentPath.lineTo(pointX, pointY);
                                        }
                                        if (index == last) {
                                            break;
                                        }
                                        index += step;
                                    }
                                }
                                // Closed segments join the last point back to the first before
                                // fill and outline.
                                if (segment.closed) {
                                    segmentPath.close();
                                }
                                int color = palette[RangesKt.coerceIn(segment.colorIndex, 0, 3)];
                                if (segment.filled) {
                                    Paint shapeFill = this.trackFillPaint;
                                    // Keeps the RGB of the palette colour and forces alpha to
                                    // 0x40. Example: 0xFFE53935 becomes 0x40E53935, so the fill is
                                    // translucent and the outline is drawn opaque on top.
                                    shapeFill.setColor(0xffffff & color | 0x40000000);
                                    canvas.drawPath(segmentPath, shapeFill);
                                }
                                Paint outline = this.routeCapPaint;
                                outline.setColor(color);
                                canvas.drawPath(segmentPath, outline);
                            }
                        }
                    }
                }
                ArrayList anchors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Annotation item : (List<Annotation>) items) {
                    // One anchor per item, in item order. Marker numbers later follow this order,
                    // and list entries show the same number as index + 1.
                    anchors.add(placement.toPage(item.x, item.y));
                }
                // Markers are moved off their anchors where they would overlap an already placed one.
                Bounds labelArea = placement.bounds.inset(7.0F);
                float labelBottom = labelArea.bottom;
                float labelTop = labelArea.top;
                float labelRight = labelArea.right;
                float labelLeft = labelArea.left;
                int anchorCount = anchors.size();
                LabelGrid labelGrid = new LabelGrid();
                labelGrid.bounds = labelArea;
                // A bucket grid with 15.2-unit cells. Each cell holds a chain of placed labels:
                // `heads` gives the newest entry of a cell or −1, and `next` links to the older
                // entry in the same cell.
                labelGrid.cellSize = 15.2F;
                int gridCols = labelGrid.columns = (int) (Math.max(0.0F, labelArea.width()) / 15.2F) + 1;
                int cellCount = (labelGrid.rows = (int) (Math.max(0.0F, labelArea.height()) / 15.2F) + 1) * gridCols;
                // All cells start empty. The arrays are sized to the anchor count because each
                // anchor adds exactly one entry.
                int[] heads = new int[cellCount];
                for (int cell = 0; cell < cellCount; cell++) {
                    heads[cell] = -1;
                }
                labelGrid.heads = heads;
                labelGrid.next = new int[anchorCount];
                labelGrid.xs = new float[anchorCount];
                labelGrid.ys = new float[anchorCount];
                SpiralOffsets offsets = new SpiralOffsets();
                offsets.step = 15.2F;
                // The spiral offset table is built only if a collision occurs.
                Lazy lazyOffsets = LazyKt.lazy(offsets);
                ArrayList placedLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(anchors, 10));
                int anchorTotal = anchors.size();
                int anchorIndex = 0;
                while (anchorIndex < anchorTotal) {
                    Object anchorElement = anchors.get(anchorIndex);
                    anchorIndex++;
                    Pair anchor = (Pair) anchorElement;
                    float anchorX = ((Number) anchor.first).floatValue();
                    float anchorY = ((Number) anchor.second).floatValue();
                    checkCancelled();
                    // Anchors outside the area are first pulled to its edge. The `max` keeps the
                    // range valid when the inset leaves an empty area.
                    float clampedX = RangesKt.coerceIn(anchorX, labelLeft, Math.max(labelLeft, labelRight));
                    float clampedY = RangesKt.coerceIn(anchorY, labelTop, Math.max(labelTop, labelBottom));
                    Pair labelPosition;
                    // If the spot is free, the label stays on its anchor. Otherwise offsets are
                    // tried in table order, and only candidates inside the area that `isFree`
                    // accepts count. If none qualifies, the clamped spot is used and overlaps.
                    if (!labelGrid.isFree(clampedX, clampedY)) {
                        OffsetTable table = (OffsetTable) lazyOffsets.getValue();
                        int offsetCount = table.count;
                        int offsetIndex = 0;
                        while (true) {
                            if (offsetIndex >= offsetCount) {
                                labelPosition = new Pair(clampedX, clampedY);
                                break;
                            }
                            float candidateX = clampedX + table.dx[offsetIndex];
                            float candidateY = clampedY + table.dy[offsetIndex];
                            if (!(candidateX < labelLeft) && !(candidateX > labelRight) && !(candidateY < labelTop) && !(candidateY > labelBottom)
                                    && labelGrid.isFree(candidateX, candidateY)) {
                                labelPosition = new Pair(candidateX, candidateY);
                                break;
                            }
                            offsetIndex++;
                        }
                    } else {
                        labelPosition = new Pair(clampedX, clampedY);
                    }
                    float positionX = ((Number) labelPosition.first).floatValue();
                    float positionY = ((Number) labelPosition.second).floatValue();
                    // Chosen positions lie inside the area, but the row and column are still
                    // clamped so that edge points fall in the last cell.
                    int cellRow = RangesKt.coerceIn((int) ((positionY - labelGrid.bounds.top) / labelGrid.cellSize), 0, labelGrid.rows - 1);
                    int rowLength = labelGrid.columns;
                    int cell = RangesKt.coerceIn((int) ((positionX - labelGrid.bounds.left) / labelGrid.cellSize), 0, rowLength - 1) + cellRow * rowLength;
                    float[] xs = labelGrid.xs;
                    int entry = labelGrid.count;
                    xs[entry] = positionX;
                    labelGrid.ys[entry] = positionY;
                    int[] chain = labelGrid.next;
                    int[] cellHeads = labelGrid.heads;
                    // Pushes the new entry onto the front of its cell's chain, which is how
                    // `isFree` sees labels placed earlier.
                    chain[entry] = cellHeads[cell];
                    cellHeads[cell] = entry;
                    labelGrid.count = entry + 1;
                    placedLabels.add(labelPosition);
                }
                int leaderTotal = anchors.size();
                int leaderIndex = 0;
                int leaderPosition = 0;
                while (leaderIndex < leaderTotal) {
                    Object anchorElement = anchors.get(leaderIndex);
                    leaderIndex++;
                    int nextLeader = leaderPosition + 1;
                    if (leaderPosition < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Pair anchor = (Pair) anchorElement;
                    float anchorX = ((Number) anchor.first).floatValue();
                    float anchorY = ((Number) anchor.second).floatValue();
                    Pair label = (Pair) placedLabels.get(leaderPosition);
                    float labelX = ((Number) label.first).floatValue();
                    float labelY = ((Number) label.second).floatValue();
                    // A leader is drawn only when the marker moved more than 3.5 from its anchor.
                    // It is a white line under a red one, with a small dot marking the true spot.
                    if ((float) Math.hypot(labelX - anchorX, labelY - anchorY) > 3.5F) {
                        canvas.drawLine(anchorX, anchorY, labelX, labelY, this.routeLineHighlightPaint);
                        canvas.drawLine(anchorX, anchorY, labelX, labelY, this.routeLinePaint);
                        canvas.drawCircle(anchorX, anchorY, 2.0F, this.fillPaint);
                        canvas.drawCircle(anchorX, anchorY, 2.0F, this.whiteStrokePaint);
                    }
                    leaderPosition = nextLeader;
                }
                int markerTotal = placedLabels.size();
                int markerIndex = 0;
                int markerPosition = 0;
                while (markerIndex < markerTotal) {
                    Object labelElement = placedLabels.get(markerIndex);
                    markerIndex++;
                    int markerNumber = markerPosition + 1;
                    if (markerPosition < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Pair label = (Pair) labelElement;
                    // Markers are drawn after all leaders, so leader lines never cross over a
                    // marker. Numbers run from 1 in item order.
                    drawMarker(canvas, ((Number) label.first).floatValue(), ((Number) label.second).floatValue(), 7.0F, markerNumber);
                    markerPosition = markerNumber;
                }
                // Cover footer in the 842 frame at baseline 1163. List pages draw theirs after
                // their entries.
                drawFooter(canvas, pageNumber, pages.size(), 842.0F, 1163.0F);
            } else {
                // List-page header: the title cut to 70% of the text width on the left, a fixed
                // string right-aligned, and a rule below.
                float right = pageWidth - 36.0F;
                canvas.drawText(TextUtils.ellipsize(title, smallPaint, (right - 36.0F) * 0.7F, TextUtils.TruncateAt.END)
                        .toString(), 36.0F, 40.0F, smallPaint);
                canvas.drawText(context.getString(2131362241), right, 40.0F, this.rightSmallTextPaintAligned);
                canvas.drawLine(36.0F, 46.0F, right, 46.0F, this.ruleLinePaint);
                // Same rows-per-column and centring formulas as the slot grid above, so dividers
                // line up with the slots.
                int rowsPerColumn = (int) ((pageHeight - 52.0F - 62.0F + 10.0F) / 110.0F);
                int columnsOnPage = ReportLayout.columnCount(settings);
                float columnsLeft = (pageWidth - ((columnsOnPage - 1) * 28.0F + columnsOnPage * 236.0F)) / 2.0F;
                IntProgression dividers = RangesKt.until(1, ReportLayout.columnCount(settings));
                ArrayList dividerXs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dividers, 10));
                Iterator dividerIterator = dividers.iterator();
                while (dividerIterator.hasNext()) {
                    // The divider before column i sits in the middle of the 28 gap: i × 264 + left
                    // − 14.
                    dividerXs.add(Float.valueOf(((IntIterator) dividerIterator).nextInt() * 264.0F + columnsLeft - 14.0F));
                }
                int dividerCount = dividerXs.size();
                int dividerPosition = 0;
                int dividerIndex = 0;
                while (dividerIndex < dividerCount) {
                    Object dividerElement = dividerXs.get(dividerIndex);
                    dividerIndex++;
                    int nextDivider = dividerPosition + 1;
                    if (dividerPosition < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    float dividerX = ((Number) dividerElement).floatValue();
                    // A divider is drawn only when the column to its right holds entries.
                    if (spec.itemIndices.size() > nextDivider * rowsPerColumn) {
                        canvas.drawLine(dividerX, 62.0F, dividerX, pageHeight - 52.0F - 0.0F, this.columnLinePaint);
                    }
                    dividerPosition = nextDivider;
                }
            }
            // Entries pair item indices with slots by position on the page. For the cover both
            // lists are empty, so nothing is drawn here.
            Iterator indexIterator = spec.itemIndices.iterator();
            int slotIndex = 0;
            while (indexIterator.hasNext()) {
                Object indexElement = indexIterator.next();
                int nextSlot = slotIndex + 1;
                if (slotIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int itemIndex = ((Number) indexElement).intValue();
                checkCancelled();
                TrackSlot slot = (TrackSlot) spec.slots.get(slotIndex);
                Annotation item = (Annotation) items.get(itemIndex);
                // The same number the cover marker shows for this item.
                int labelNumber = itemIndex + 1;
                String gridCell;
                if (showLabels) {
                    float itemX = ((Annotation) items.get(itemIndex)).x;
                    float itemY = ((Annotation) items.get(itemIndex)).y;
                    // Only coordinates within 0..1 get a cell; others get none. The `min` puts an
                    // item exactly on the right or bottom edge into the last cell. Example: x =
                    // 1.0 with 8 columns gives min(8, 7) = 7, "H".
                    if (0.0F <= itemX && itemX <= 1.0F && 0.0F <= itemY && itemY <= 1.0F) {
                        int column = Math.min((int) (itemX * gridColumns), gridColumns - 1);
                        int row = Math.min((int) (itemY * gridRows), gridRows - 1);
                        StringBuilder builder = new StringBuilder();
                        do {
                            builder.insert(0, (char) (column % 26 + 65));
                            column = column / 26 - 1;
                        } while (column >= 0);
                        String letters = builder.toString();
                        row++;
                        gridCell = letters + row;
                    } else {
                        gridCell = null;
                    }
                } else {
                    gridCell = null;
                }
                // Each list entry is one progress step, counted after its slot is drawn.
                drawTrack(canvas, target, slot, item, labelNumber, docWidth, docHeight, thumbSize, gridCell);
                progressStep++;
                progress.invoke(progressStep, totalSteps);
                slotIndex = nextSlot;
            }
            // Covers drew their own footer in the scaled frame. List pages put theirs 28 above the
            // bottom edge.
            if (!spec.cover) {
                int footerTotal = pages.size();
                drawFooter(canvas, pageNumber, footerTotal, pageWidth, pageHeight - 28.0F);
            }
            // The page must be finished before the next `startPage`, as `PdfDocument` allows one
            // open page at a time.
            document.finishPage(page);
            position = pageNumber;
        }
    }

    /**
     * Fills one slot. On the left is a square close-up of the source around the annotation, with
     * the annotation redrawn on it by the shared renderer and the entry number. On the right are
     * the kind label (with grid cell), the text, the note and the dates.
     */
    public final void drawTrack(Canvas canvas, RenderTarget renderTarget, TrackSlot slot, Annotation trackDetail, int labelNumber, float docWidth, float docHeight, int bitmapSize, String gridCell) {
        StrokeRenderer renderer = this.trackStyle;
        long createdAt = trackDetail.placedAt;
        // Default close-up side is a 24th of the content's longer side, centred on the
        // annotation's point. Example: 2400 × 1600 gives 100.
        float regionSize = Math.max(docWidth, docHeight) / 24.0f;
        float contentX = trackDetail.x * docWidth;
        float contentY = trackDetail.y * docHeight;
        List points;
        // For drawings, all segments' points are pooled so the box below covers the whole drawing.
        if (trackDetail.isDraw()) {
            Iterable segments = trackDetail.buildStrokes();
            ArrayList allPoints = new ArrayList<>();
            points = allPoints;
            for (StrokeSegment strokeSegment : (Iterable<StrokeSegment>) segments) {
                allPoints.addAll(strokeSegment.points);
            }
        } else {
            points = trackDetail.points;
        }
        // Shapes are centred on their bounding box, which also widens the shown region.
        if (trackDetail.isStrokeLike() && points.size() >= 4) {
            ArrayList xList = new ArrayList<>();
            Iterator it = points.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object point = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Even positions of the flat list are x values and odd positions are y values.
                // Both are scaled from fractions to content units.
                if (index % 2 == 0) {
                    xList.add(point);
                }
                index = nextIndex;
            }
            ArrayList scaledXList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(xList, 10));
            int xCount = xList.size();
            int xIndex = 0;
            while (xIndex < xCount) {
                Object value = xList.get(xIndex);
                xIndex++;
                scaledXList.add(Float.valueOf(((Number) value).floatValue() * docWidth));
            }
            ArrayList yList = new ArrayList<>();
            Iterator it4 = points.iterator();
            int index4 = 0;
            while (it4.hasNext()) {
                Object point = it4.next();
                int nextIndex = index4 + 1;
                if (index4 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (index4 % 2 == 1) {
                    yList.add(point);
                }
                index4 = nextIndex;
            }
            ArrayList scaledYList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(yList, 10));
            int yCount = yList.size();
            int yIndex = 0;
            while (yIndex < yCount) {
                Object value = yList.get(yIndex);
                yIndex++;
                scaledYList.add(Float.valueOf(((Number) value).floatValue() * docHeight));
            }
            float xMin = CollectionsKt.minOrThrow((Iterable<Float>) scaledXList);
            contentX = (CollectionsKt.maxOrThrow((Iterable<Float>) scaledXList) + xMin) / 2.0f;
            float yMin = CollectionsKt.minOrThrow((Iterable<Float>) scaledYList);
            contentY = (CollectionsKt.maxOrThrow((Iterable<Float>) scaledYList) + yMin) / 2.0f;
            regionSize = Math.max(regionSize, Math.max(CollectionsKt.maxOrThrow((Iterable<Float>) scaledXList) - CollectionsKt.minOrThrow((Iterable<Float>) scaledXList),
                    CollectionsKt.maxOrThrow((Iterable<Float>) scaledYList) - CollectionsKt.minOrThrow((Iterable<Float>) scaledYList)) * 1.4f);
        }
        // The side is capped at the content's shorter side, so the clamps below always have a
        // range of at least zero. Example: a 1700 region on 2400 × 1600 becomes 1600.
        float regionSize2 = Math.min(regionSize, Math.min(docWidth, docHeight));
        float halfRegion = regionSize2 / 2.0f;
        // Shifts the square inward rather than cutting it at the content's edges. Example: centre
        // x 30 with side 100 gives left max(0, −20) = 0.
        float regionLeft = RangesKt.coerceIn(contentX - halfRegion, 0.0f, docWidth - regionSize2);
        float regionTop = RangesKt.coerceIn(contentY - halfRegion, 0.0f, docHeight - regionSize2);
        Bounds mapBounds = slot.mapBounds;
        float cellBottom = mapBounds.bottom;
        float cellRight = mapBounds.right;
        float cellTop = mapBounds.top;
        float cellLeft = mapBounds.left;
        float cellWidth = mapBounds.width();
        // Bitmap pixels per content unit, so the region exactly fills the `bitmapSize` square.
        // Example: 259 / 420 ≈ 0.617.
        float scale = bitmapSize / regionSize2;
        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(-1);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Translation is in bitmap pixels, so the region's top-left lands at bitmap (0,0).
        matrix.postTranslate(-regionLeft * scale, -regionTop * scale);
        ((Function2) renderTarget.drawer).invoke(bitmap, matrix);
        canvas.drawBitmap(bitmap, null, new RectF(cellLeft, cellTop, cellRight, cellBottom), this.bitmapPaint);
        bitmap.recycle();
        int save = canvas.save();
        // The overlay is clipped to the map cell and drawn in cell-local coordinates.
        canvas.clipRect(cellLeft, cellTop, cellRight, cellBottom);
        try {
            canvas.translate(cellLeft, cellTop);
            // A view the size of the cell over the whole content. Zoom is cell width per content
            // unit, clamped to the camera's limits, and the pan centres the region.
            Camera orthoCamera = new Camera();
            int viewWidth = MathKt.roundToInt(cellWidth);
            int viewHeight = MathKt.roundToInt(cellWidth);
            orthoCamera.viewWidth = viewWidth;
            orthoCamera.viewHeight = viewHeight;
            int contentWidth = MathKt.roundToInt(docWidth);
            int contentHeight = MathKt.roundToInt(docHeight);
            orthoCamera.mapWidth = contentWidth;
            orthoCamera.mapHeight = contentHeight;
            orthoCamera.setTurn(0.0f);
            orthoCamera.setLevelCount(5);
            // The turn is read back after the reset and set again once zoom is assigned, before
            // panning and recomputing.
            float savedTiltDeg = orthoCamera.turn;
            orthoCamera.zoom = RangesKt.coerceIn(cellWidth / regionSize2, orthoCamera.minZoom, orthoCamera.maxZoom);
            orthoCamera.setTurn(savedTiltDeg);
            orthoCamera.pan(halfRegion + regionLeft, halfRegion + regionTop);
            orthoCamera.recompute();
            List detailsList = CollectionsKt.listOf(trackDetail);
            // The renderer gets a list holding only this annotation, so only it is drawn. The list
            // is replaced only when it differs.
            if (!renderer.strokes.equals(detailsList)) {
                renderer.strokes = detailsList;
            }
            renderer.draw(canvas, orthoCamera);
        } finally {
            canvas.restoreToCount(save);
        }
        canvas.drawRect(mapBounds.left, mapBounds.top, mapBounds.right, mapBounds.bottom, this.borderPaint);
        // The number sits in the cell's top-left corner: radius 9 plus 2 inset.
        drawMarker(canvas, cellLeft + 9.0f + 2.0f, cellTop + 9.0f + 2.0f, 9.0f, labelNumber);

        Bounds textBounds = slot.textBounds;
        TextPaint descTextPaint = this.detailTextPaint;
        float textWidth = textBounds.width();
        float infoTop = textBounds.top;
        float infoLeft = textBounds.left;
        int infoWidth = (int) textWidth;

        // Created and modified lines are added only for positive times. With neither, there is no
        // date block.
        List dateLines = CollectionsKt.createListBuilder();
        String noteText = trackDetail.details;
        String titleText = trackDetail.text;
        long modifiedAt = trackDetail.modifiedAt;
        DateFormat dateFormat = this.dateFormat;
        Context context = this.context;

        if (createdAt > 0L) {
            dateLines.add(context.getString(R.string.pdf_track_date) + " " + dateFormat.format(new Date(createdAt)));
        }
        if (modifiedAt > 0L) {
            dateLines.add(context.getString(R.string.pdf_track_modified) + " " + dateFormat.format(new Date(modifiedAt)));
        }
        List builtLines = CollectionsKt.build(dateLines);
        Layout dateLayout;
        if (builtLines.isEmpty()) {
            dateLayout = null;
        } else {
            // All date lines are kept regardless of length. They are pinned to the bottom further
            // down.
            dateLayout = buildLayout(String.join("\n", builtLines), this.captionTextPaint, infoWidth, Integer.MAX_VALUE);
        }
        String labelText = renderer.labelRenderer.resolveLabel(trackDetail.symbolId);
        // The kind name, followed by " · " and the grid cell when one was found. It is capped at
        // two lines.
        Layout titleLayout = buildLayout(gridCell != null ? labelText + " \u00b7 " + gridCell : labelText, this.headerTextPaint, infoWidth, 2);
        Layout descLayout;
        // An empty text means no second block. The note then starts right under the title.
        if (titleText.length() == 0) {
            descLayout = null;
        } else {
            descLayout = buildLayout(titleText, this.bodyTextPaint, infoWidth, 2);
        }
        float infoRight = textBounds.right;
        float infoBottom = textBounds.bottom;

        int save3 = canvas.save();
        canvas.clipRect(infoLeft, infoTop, infoRight, infoBottom);
        try {
            canvas.translate(infoLeft, infoTop);
            titleLayout.draw(canvas);
            // Running top for the next block: 4 below the title, then 3 below the text.
            float textTopInset = titleLayout.getHeight() + 4.0f;
            if (descLayout != null) {
                int save4 = canvas.save();
                canvas.translate(0.0f, textTopInset);
                try {
                    descLayout.draw(canvas);
                } finally {
                    canvas.restoreToCount(save4);
                }
                textTopInset += descLayout.getHeight() + 3.0f;
            }
            if (noteText.length() > 0) {
                // The note gets the lines left between the texts above and the dates at the bottom.
                int floor = (int) (float) Math.floor((textBounds.height() - textTopInset - (dateLayout != null ? dateLayout.getHeight() : 0) - 4.0f)
                        / descTextPaint.getFontSpacing());
                // Example: box height 100, title and text ending at 53, dates 20 tall: (100 − 53 −
                // 20 − 4) / 9.5 gives 2 lines at 9.5 spacing. Below 1 line the note is dropped.
                if (floor >= 1) {
                    Layout noteLayout = buildLayout(noteText, descTextPaint, infoWidth, floor);
                    int save5 = canvas.save();
                    canvas.translate(0.0f, textTopInset);
                    try {
                        noteLayout.draw(canvas);
                    } finally {
                        canvas.restoreToCount(save5);
                    }
                }
            }
            if (dateLayout != null) {
                // Dates are anchored to the box's bottom edge, whatever the blocks above take. The
                // note was limited so it ends 4 above them.
                float noteTop = textBounds.height() - dateLayout.getHeight();
                int save6 = canvas.save();
                canvas.translate(0.0f, noteTop);
                try {
                    dateLayout.draw(canvas);
                } finally {
                    canvas.restoreToCount(save6);
                }
            }
        } finally {
            canvas.restoreToCount(save3);
        }
    }

    /**
     * Rule 12 above baseline `y`, the title · date on the left, and the page label on the right,
     * all between the 36 margins. Cover and list pages pass their own width and baseline.
     */
    public final void drawFooter(Canvas canvas, int pageNumber, int totalPages, float pageWidth, float y) {
        float right = pageWidth - (PAGE_MARGIN_PT * 1);
        float ruleY = y - (FOOTER_RULE_PT * 1);
        canvas.drawLine(PAGE_MARGIN_PT * 1, ruleY, right, ruleY, this.ruleLinePaint);
        String docLabel = this.reportInfo.title + " \u00b7 " + this.todayDate;
        // The left text gets at most 75% of the width between margins, keeping room for the
        // right-aligned page label.
        canvas.drawText(TextUtils.ellipsize(docLabel, this.smallTextPaint, (right - (PAGE_MARGIN_PT * 1)) * 0.75f, TextUtils.TruncateAt.END).toString(), PAGE_MARGIN_PT * 1, y, this.smallTextPaint);
        Object[] objArr = {pageNumber, totalPages};
        // The format string receives the current page number and the total, both as integers.
        String pageLabel = this.context.getString(R.string.pdf_page_number, objArr);
        canvas.drawText(pageLabel, right, y, this.rightSmallTextPaintAligned);
    }

    /**
     * Filled disc with a white ring and the number centred inside. The text size shrinks with
     * digit count so longer numbers still fit.
     */
    public final void drawMarker(Canvas canvas, float x, float y, float radius, int labelNumber) {
        canvas.drawCircle(x, y, radius, this.fillPaint);
        canvas.drawCircle(x, y, radius, this.whiteStrokePaint);
        String text = String.valueOf(labelNumber);
        float ratio = 1.4f;
        // One digit uses 1.4 × radius, two digits 1.15 × and three or more 0.95 ×. Example: radius
        // 7 and "12" give 8.05.
        if (text.length() >= 3) {
            ratio = 0.95f;
        } else if (text.length() == 2) {
            ratio = 1.15f;
        }
        this.markerTextPaint.setTextSize(radius * ratio);
        // Ascent is negative, so subtracting half of (descent + ascent) moves the baseline down,
        // which centres the glyph box vertically on y.
        float textY = y - ((this.markerTextPaint.descent() + this.markerTextPaint.ascent()) / 2.0f);
        canvas.drawText(text, x, textY, this.markerTextPaint);
    }

    /**
     * Entry point. It picks how the source is drawn, lets `writePages` fill a new document, writes
     * it to `outputStream` and reports completion. Every failure, including cancellation, leaves
     * through `sneakyThrow` undeclared and wrapped in nothing.
     */
    public final void write(List<Annotation> items, BufferedOutputStream outputStream, Function2 progress, List<Annotation> tracks) throws IOException {
        try {
            // Reset here so a run that fails before `writePages` does not report a stale total.
            this.pageCount = 0;
            PdfDocument document = new PdfDocument();
            try {
                File sourceFile = new File(this.workDir, "source.pdf");
                // A non-null result is drawn through its own drawer. Null means the file is opened
                // with `PdfRenderer` instead.
                PdfPageInfo sourceImage = ComposeKeyFactory.open(sourceFile);
                if (sourceImage == null) {
                    ParcelFileDescriptor fd = ParcelFileDescriptor.open(sourceFile, ParcelFileDescriptor.MODE_READ_ONLY);
                    try {
                        PdfRenderer renderer = new PdfRenderer(fd);
                        try {
                            // Only the page chosen in the manifest is rendered. Its pixel size
                            // becomes the content size for all layout and bitmap scaling.
                            PdfRenderer.Page page = renderer.openPage(this.reportInfo.sourcePage);
                            try {
                                int pageWidth = page.getWidth();
                                int pageHeight = page.getHeight();
                                UnaryFunction renderPageFunction = new UnaryFunction((byte) 6);
                                renderPageFunction.target = page;
                                // `writePages` runs while page, renderer and descriptor are still
                                // open, because its drawer renders from the page for every band
                                // and close-up.
                                writePages(document, new RenderTarget(pageWidth, pageHeight, renderPageFunction), items, progress, tracks);
                            } catch (Throwable th) {
                                // Each resource is closed with the pending failure passed along
                                // and then rethrown. On success it is closed with null. Page,
                                // renderer and descriptor close in that order.
                                AutoCloseableUtil.closeFinally(page, th);
                                throw th;
                            }
                            AutoCloseableUtil.closeFinally(page, null);
                        } catch (Throwable th) {
                            AutoCloseableUtil.closeFinally(renderer, th);
                            throw th;
                        }
                        AutoCloseableUtil.closeFinally(renderer, null);
                    } catch (Throwable th) {
                        CloseUtils.closeFinally(fd, th);
                        throw th;
                    }
                    CloseUtils.closeFinally(fd, null);
                } else {
                    try {
                        int imageWidth = sourceImage.width;
                        int imageHeight = sourceImage.height;
                        UnaryFunction drawImageFunction = new UnaryFunction((byte) 5);
                        drawImageFunction.target = sourceImage;
                        writePages(document, new RenderTarget(imageWidth, imageHeight, drawImageFunction), items, progress, tracks);
                    } catch (Throwable th) {
                        AutoCloseableUtil.closeFinally(sourceImage, th);
                        throw th;
                    }
                    AutoCloseableUtil.closeFinally(sourceImage, null);
                }
                // Written only after every page is finished. A failure or cancellation inside
                // `writePages` skips writing entirely.
                document.writeTo(outputStream);
                // The final step reports the total as reached, using the extra step counted in
                // `pageCount`.
                progress.invoke(this.pageCount, this.pageCount);
            } catch (Throwable th) {
                // The document is closed on both the failure and the success paths, releasing its
                // pages' memory.
                document.close();
                throw th;
            }
            document.close();
        } catch (Throwable th) {
            // Rethrows unchanged, so `CancelledException` and `IOException` reach the caller as
            // themselves.
            throw sneakyThrow(th);
        }
    }
}
