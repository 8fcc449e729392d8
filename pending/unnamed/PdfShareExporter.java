/*
 * Exports a tile's annotated page as a shareable PDF report through static methods, and also
 * implements several interfaces on one object whose final kind byte selects the behaviour.
 * createShareFile prepares a cache file named by buildReportFileName and streams into it through
 * writePdf. writePdf configures a PdfReportWriter with paints, date formats and two sorted
 * annotation lists. It then renders either cached page info or a page opened with PdfRenderer into
 * a PdfDocument, and writes the bytes out after an optional cross-reference rebuild. The instance
 * methods branch on kind: calculateDecay packs a centered position, the arrange methods dispatch
 * to j00 helpers, maxPackedSize packs a scale, and toString names certain kinds.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextPaint;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.text.DateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Every constant below shares this class and differs only in kind; methods compare kind against
 * fixed values and fall back to a default branch for any other value.
 */
public final class PdfShareExporter
        implements Arrangeable,
        t72,
        SizeProvider,
        ValueMapper2,
        ff0,
        FlingDecayCalculator,
        mh,
        oh,
        ArrangementKey {

    /**
     * None of the PdfShareExporter constants (kinds 0, 2, 3, 4, 6, 8) match the 14, 17, 18 or 25
     * checks below, so they all take the default branches: bottom-aligned calculateDecay,
     * space-evenly arrangement and the fit-or-scale path of maxPackedSize; kind 3 alone gets a
     * fixed toString name.
     */
    public static final PdfShareExporter DEFAULT = new PdfShareExporter((byte) 0);

    public static final ArrangementOption START = new ArrangementOption((byte) 2);

    public static final ArrangementOption CENTER = new ArrangementOption((byte) 3);

    public static final ArrangementOption END = new ArrangementOption((byte) 4);

    public static final ArrangementOption SPACE_AROUND = new ArrangementOption((byte) 5);

    public static final PdfShareExporter START_ALT = new PdfShareExporter((byte) 2);

    public static final PdfShareExporter CENTER_ALT = new PdfShareExporter((byte) 3);

    public static final PdfShareExporter END_ALT = new PdfShareExporter((byte) 4);

    public static final ArrangementOption SPACE_EVENLY = new ArrangementOption((byte) 8);

    public static final ArrangementOption SPACE_BETWEEN = new ArrangementOption((byte) 9);

    public static final PdfShareExporter TOP_ALT = new PdfShareExporter((byte) 6);

    public static final ArrangementOption BOTTOM = new ArrangementOption((byte) 12);

    public static final PdfShareExporter TOP = new PdfShareExporter((byte) 8);

    public static final LayoutBuilder builder = new LayoutBuilder();

    /**
     * Fixed at construction and read by every kind-dependent method, so one instance never
     * switches behaviour.
     */
    public final byte kind;

    public PdfShareExporter(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the file only after writePdf has finished and the stream is closed; any failure,
     * checked or not, propagates unchanged through sneakyThrow rather than being wrapped.
     */
    public final File createShareFile(Context context,
                                      TileManifest config,
                                      ExportSettings exportSettings,
                                      ShareProgressReporter progress,
                                      SharePageCountProvider pageCountProvider) {
        try {
            File shareDir = new File(context.getCacheDir(), "share/sheet");
            // FileUtil.deleteTree runs before mkdirs so the directory is recreated for this
            // export; mkdirs' result is ignored, and a directory that still does not exist
            // surfaces as a FileOutputStream failure.
            FileUtil.deleteTree(shareDir);
            shareDir.mkdirs();
            File file = new File(shareDir, buildReportFileName(this, config.title, exportSettings.pageSpec));
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file), 8192);

            try {
                writePdf(context, config, exportSettings, out, progress, pageCountProvider);
            } catch (Throwable error) {
                // The finally block hands the stream and the caught error to
                // ResourceUtil.closeSuppressed while that same error is rethrown, so the failure
                // path also passes the stream off for closing.
                try {
                    throw error;
                } finally {
                    ResourceUtil.closeSuppressed(out, error);
                }
            }

            // Reached only on success; the error path goes through closeSuppressed instead, so
            // this method never closes the stream twice, and closing here pushes out whatever is
            // still in the 8192-byte buffer.
            out.close();
            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String buildReportFileName(PdfShareExporter exporter, String draftTitle, PageSpec pageSpec) {
        // LocalDate.now() uses the system default time zone, and its toString gives the yyyy-MM-dd
        // form used at the end of the name.
        LocalDate date = LocalDate.now();
        String sanitized = ResourceUtil.sanitize(draftTitle);
        // Each run of characters that is not a letter, digit, dot, underscore, space or hyphen
        // becomes one underscore: if sanitize yields "Trip: Alps/2", the result is "Trip_ Alps_2".
        Pattern pattern = Pattern.compile("[^\\p{L}\\p{N}._ -]+");
        String replaced = pattern.matcher(sanitized).replaceAll("_");
        // Trimming happens first, so the 64-character cap counts only the trimmed text.
        String trimmed = m92.takeChars(m92.trimSeq(replaced).toString(), 64);
        // An empty result falls back to "map"; ".pdf" is appended before m92.J0 is applied with
        // that same suffix, and the final name adds "-report-", the page spec name and the date.
        String baseName = m92.J0((trimmed.length() == 0 ? "map" : trimmed).concat(".pdf"), ".pdf");
        String specName = pageSpec.name();
        return baseName + "-report-" + specName + "-" + date + ".pdf";
    }

    /**
     * Renders into an in-memory PdfDocument and only then copies its bytes to outputStream, so the
     * whole PDF is held in memory; the stream is flushed but left open for the caller.
     */
    public static void writePdf(Context context,
                                TileManifest config,
                                ExportSettings exportSettings,
                                OutputStream outputStream,
                                ProgressReporter progress,
                                PageCountProvider pageCountProvider) {
        try {
            File tileDir = CacheDirs.tileDir(context, config.tileId);
            // This Iterable is walked twice below, once per flag state, so it must support
            // repeated iteration.
            Iterable annotations = ComposeUtils2.loadAnnotations(tileDir);
            // A null result is replaced by n90.e so that both filtering loops can run.
            if (annotations == null) {
                annotations = n90.e;
            }

            PdfReportWriter writer = new PdfReportWriter();
            writer.context = context;
            writer.config = config;
            writer.pageSpec = exportSettings.pageSpec;
            writer.showCellLabels = exportSettings.showLabels;
            writer.progressReporter = progress;
            // The first configured locale drives both date formats and the symbol renderer's
            // language.
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            writer.locale = locale;
            // Style codes 2 and 3 are DateFormat.MEDIUM for the date part and DateFormat.SHORT for
            // the time part.
            DateFormat dualFormat = DateFormat.getDateTimeInstance(2, 3, locale);
            writer.dateFormat = dualFormat;
            ItemIndex itemIndex = ItemIndex.defaultKind.forContext(context);
            AnnotationLayer annLayer = new AnnotationLayer(1.2F, itemIndex, new ColorScheme((byte) 15));
            String language = locale.getLanguage();
            SymbolRenderer symbolRenderer = annLayer.symbolRenderer;
            symbolRenderer.language = language;
            String label = context.getString(2131361820);
            symbolRenderer.textLabel = label;
            label = context.getString(2131361819);
            symbolRenderer.drawLabel = label;
            writer.renderer = annLayer;
            // Flag 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, which filters bitmaps when they
            // are scaled; the paints below pass 1, anti-aliasing only.
            Paint paint = new Paint(3);
            writer.bitmapPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(0.3F);
            paint.setColor(-6642271);
            writer.borderPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.FILL);
            paint.setColor(-423221208);
            writer.markerFillPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(1.2F);
            paint.setColor(-1);
            writer.markerStrokePaint = paint;
            TextPaint textPaint = new TextPaint(1);
            textPaint.setColor(-1);
            Typeface bold = Typeface.DEFAULT_BOLD;
            textPaint.setTypeface(bold);
            textPaint.setTextAlign(Align.CENTER);
            writer.markerTextPaint = textPaint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(0.8F);
            paint.setColor(-3790808);
            writer.leaderPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(2.2F);
            paint.setColor(-1);
            writer.leaderShadowPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(1.4F);
            paint.setStrokeCap(Cap.ROUND);
            paint.setStrokeJoin(Join.ROUND);
            writer.trackFillPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeCap(Cap.ROUND);
            paint.setStrokeJoin(Join.ROUND);
            writer.pathPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeCap(Cap.ROUND);
            paint.setStrokeJoin(Join.ROUND);
            paint.setColor(-1);
            writer.strokePaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.FILL);
            writer.dotPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.FILL);
            writer.outlineShadowPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(0.7F);
            paint.setColor(-1289793890);
            writer.gridLinePaint = paint;
            TextPaint labelPaint = new TextPaint(1);
            labelPaint.setColor(-14725474);
            labelPaint.setTypeface(bold);
            labelPaint.setTextSize(8.0F);
            writer.labelPaint = labelPaint;
            // The copy constructor carries over the bold typeface, size 8 and color before the
            // stroke settings change, so this halo paint shares labelPaint's glyph metrics while
            // labelPaint itself stays a fill paint.
            TextPaint detailTextPaint = new TextPaint(labelPaint);
            detailTextPaint.setStyle(Style.STROKE);
            detailTextPaint.setStrokeWidth(2.4F);
            detailTextPaint.setStrokeJoin(Join.ROUND);
            detailTextPaint.setColor(-855638017);
            writer.labelHaloPaint = detailTextPaint;
            // labelPaint and detailTextPaint are reused as variables for new objects; each writer
            // field keeps the object assigned to it, so these reassignments do not alter paints
            // stored earlier.
            labelPaint = new TextPaint(1);
            labelPaint.setColor(-16777216);
            labelPaint.setTypeface(bold);
            labelPaint.setTextSize(9.5F);
            writer.nameTextPaint = labelPaint;
            detailTextPaint = new TextPaint(1);
            detailTextPaint.setColor(-16777216);
            detailTextPaint.setTextSize(9.0F);
            writer.noteTextPaint = detailTextPaint;
            detailTextPaint = new TextPaint(1);
            detailTextPaint.setColor(-14606047);
            detailTextPaint.setTextSize(8.0F);
            writer.labelTextPaint = detailTextPaint;
            detailTextPaint = new TextPaint(1);
            detailTextPaint.setColor(-10395295);
            detailTextPaint.setTextSize(7.5F);
            writer.detailPaint = detailTextPaint;
            TextPaint titlePaint = new TextPaint(1);
            titlePaint.setColor(-10395295);
            titlePaint.setTextSize(8.0F);
            writer.titlePaint = titlePaint;
            detailTextPaint = new TextPaint(1);
            detailTextPaint.setColor(-9734285);
            detailTextPaint.setTextSize(9.0F);
            detailTextPaint.setTextAlign(Align.RIGHT);
            writer.headerRightPaint = detailTextPaint;
            // Copies titlePaint, keeping its size 8 and color, and only switches alignment to
            // RIGHT.
            detailTextPaint = new TextPaint(titlePaint);
            detailTextPaint.setTextAlign(Align.RIGHT);
            writer.footerPaint = detailTextPaint;
            textPaint = new TextPaint(1);
            textPaint.setColor(-15242419);
            textPaint.setTypeface(bold);
            textPaint.setTextSize(9.0F);
            // Letter spacing is in ems, so 0.16 at size 9 adds about 1.44 units between
            // characters.
            textPaint.setLetterSpacing(0.16F);
            writer.headerPaint = textPaint;
            textPaint = new TextPaint(1);
            textPaint.setColor(-16777216);
            textPaint.setTypeface(Typeface.SERIF);
            textPaint.setTextSize(26.0F);
            writer.subtitlePaint = textPaint;
            textPaint = new TextPaint(1);
            textPaint.setColor(-9734285);
            textPaint.setTextSize(8.0F);
            writer.statLabelPaint = textPaint;
            textPaint = new TextPaint(1);
            textPaint.setColor(-16777216);
            textPaint.setTypeface(bold);
            textPaint.setTextSize(14.0F);
            writer.statValuePaint = textPaint;
            paint = new Paint(1);
            paint.setStyle(Style.FILL);
            paint.setColor(-15242419);
            writer.accentPaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(0.9F);
            paint.setColor(-10523801);
            writer.framePaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(0.4F);
            paint.setColor(-10523801);
            writer.innerFramePaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(0.5F);
            paint.setColor(-3156269);
            writer.rulePaint = paint;
            paint = new Paint(1);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(0.4F);
            paint.setColor(-2498595);
            writer.gridPaint = paint;
            // Today's date in MEDIUM style for the chosen locale, fixed at the moment writePdf
            // runs.
            DateFormat dateFormat = DateFormat.getDateInstance(2, locale);
            Date now = new Date();
            String subtitle = dateFormat.format(now);
            writer.subtitle = subtitle;
            // Keeps all earlier stores to writer fields ordered before any store that follows.
            VarHandle.storeStoreFence();
            // Set to zero before rendering; the value left after renderPdf is later passed as both
            // arguments to reportProgress.
            writer.pageCount = 0;

            // An annotation goes to one list or the other depending on isFlagged; unflagged ones
            // are sorted with SortComparator kind 8, flagged ones with kind 14, and renderPdf
            // receives both lists separately.
            ArrayList unflagged = new ArrayList();
            for (Object item : annotations) {
                if (!((Annotation) item).isFlagged()) {
                    unflagged.add(item);
                }
            }
            List items = ns.R0(unflagged, new SortComparator((byte) 8));
            ArrayList flagged = new ArrayList();
            for (Object item : annotations) {
                if (((Annotation) item).isFlagged()) {
                    flagged.add(item);
                }
            }
            List flaggedItems = ns.R0(flagged, new SortComparator((byte) 14));

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PdfDocument document = new PdfDocument();

            try {
                // Both branches read the same tileDir/source.pdf: cached page info when
                // readPageInfo returns non-null, otherwise the file opened with PdfRenderer.
                File source = new File(tileDir, "source.pdf");
                PdfPageInfo info = ComposeKeyFactory.readPageInfo(source);
                if (info != null) {
                    try {
                        int width = info.width;
                        int height = info.height;
                        // Adapter kind 5 wraps the page info and kind 6 below wraps a PdfRenderer
                        // page; in both cases PageItem carries the page width and height with the
                        // adapter.
                        PageSourceAdapter pageSource = new PageSourceAdapter((byte) 5);
                        pageSource.target = info;
                        VarHandle.storeStoreFence();
                        writer.renderPdf(document, new PageItem(width, height, pageSource), items, pageCountProvider, flaggedItems);
                    } catch (Throwable error) {
                        CommonHelpers.closeAutoCloseable(info, error);
                        throw error;
                    }
                    CommonHelpers.closeAutoCloseable(info, null);
                } else {
                    // No cached page info: render the first requested page of the source PDF
                    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(source, 268435456);
                    // The descriptor was opened with mode 268435456,
                    // ParcelFileDescriptor.MODE_READ_ONLY.
                    try {
                        PdfRenderer renderer = new PdfRenderer(descriptor);
                        try {
                            // PdfRenderer.openPage throws IllegalArgumentException when
                            // config.pageIndex is outside the document's page range, and that
                            // exception travels out through the close handlers below.
                            PdfRenderer.Page page = renderer.openPage(config.pageIndex);
                            try {
                                int width = page.getWidth();
                                int height = page.getHeight();
                                PageSourceAdapter pageSource = new PageSourceAdapter((byte) 6);
                                pageSource.target = page;
                                VarHandle.storeStoreFence();
                                writer.renderPdf(document, new PageItem(width, height, pageSource), items, pageCountProvider, flaggedItems);
                            } catch (Throwable error) {
                                CommonHelpers.closeAutoCloseable(page, error);
                                throw error;
                            }
                            // Resources close in the reverse of their opening order: page, then
                            // renderer, then descriptor; PdfRenderer allows one open page at a
                            // time and the page must be closed before its renderer.
                            CommonHelpers.closeAutoCloseable(page, null);
                        } catch (Throwable error) {
                            CommonHelpers.closeAutoCloseable(renderer, error);
                            throw error;
                        }
                        CommonHelpers.closeAutoCloseable(renderer, null);
                    } catch (Throwable error) {
                        ResourceUtil.closeSuppressed(descriptor, error);
                        throw error;
                    }
                    ResourceUtil.closeSuppressed(descriptor, null);
                }

                // writeTo runs inside the try so the document is written before the finally closes
                // it, since PdfDocument rejects writes after close.
                document.writeTo(out);
                // Passes writer.pageCount as both arguments, for example (3, 3) for a three-page
                // report.
                pageCountProvider.reportProgress(writer.pageCount, writer.pageCount);
            } finally {
                document.close();
            }

            byte[] bytes = out.toByteArray();
            try {
                // A null return or any Exception from rebuildPdfXref leaves the bytes from writeTo
                // in place; an Error still propagates.
                byte[] rebuilt = ComposeUtils3.rebuildPdfXref(bytes);
                if (rebuilt != null) {
                    bytes = rebuilt;
                }
            } catch (Exception ignored) {
                // Keep the document as written when rebuilding fails
            }

            outputStream.write(bytes);
            outputStream.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casts state.source to TextLayout, so any other source type throws ClassCastException;
     * lineRange(index) is returned as is.
     */
    @Override
    public final long getChildSize(SelectionState state, int index) {
        return ((TextLayout) state.source).lineRange(index);
    }

    /**
     * Returns a packed position with x in the high 32 bits and y in the low 32. For any kind but
     * 14, x is a + (b() - width) / 2, e.g. a = 10, b() = 100, width 40 gives 40, and y sits the
     * child's height above d.
     */
    @Override
    public final long calculateDecay(ap0 constraints, long currentOffset, ps0 layoutDirection, long childSize) {
        byte kind = this.kind;

        if (kind != 14) {
            int left = constraints.a;
            int width = constraints.b();
            // childSize carries the width in its high 32 bits and the height in its low 32.
            int childWidth = (int) (childSize >> 32L);
            int x = left + (width - childWidth) / 2;
            int bottom = constraints.d;
            int childHeight = (int) (childSize & 4294967295L);
            int y = bottom - childHeight;
            // Clamped so that a child taller than d starts at 0: d = 50 with height 80 gives -30,
            // which is stored as 0.
            if (y < 0) {
                y = 0;
            }

            // Masking y to 32 bits keeps a negative value's sign bits out of the x half.
            return (long) x << 32L | (long) y & 4294967295L;
        } else {
            int left = constraints.a;
            int width = constraints.b();
            int childWidth = (int) (childSize >> 32L);
            // Kind 14 uses constraints.b minus the height minus 8 with no clamp, so y can go
            // negative, e.g. b = 20 and height 40 give -28; x is centered the same way as in the
            // other branch.
            return (long) (left + (width - childWidth) / 2) << 32L | (long) (constraints.b - (int) (childSize & 4294967295L) - 8) & 4294967295L;
        }
    }

    /**
     * Returns 0 whatever the kind; quantize, current and lerp likewise ignore their arguments and
     * return zero.
     */
    @Override
    public final float spacing() {
        return 0.0F;
    }

    @Override
    public final long quantize(float value) {
        return 0L;
    }

    @Override
    public final float current() {
        return 0.0F;
    }

    @Override
    public final float lerp(float start, float stop) {
        return 0.0F;
    }

    /**
     * Bounds come from WindowManager.getCurrentWindowMetrics, available from API 30, and density
     * from the display metrics; requireNonNull throws NullPointerException if the bounds are null.
     */
    @Override
    public final js2 getWindowSize(Context context, TextKeys keys) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        return new js2(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }

    /**
     * Kind 17 centers, 18 spaces between and any other kind spaces evenly; the last argument is
     * false only for ps0.Ltr, so every other direction value passes true.
     */
    @Override
    public final void arrangeHorizontalRtl(n20 scope, int totalSize, int[] sizes, ps0 layoutDirection, int[] outPositions) {
        byte kind = this.kind;
        if (kind != 17) {
            if (kind != 18) {
                if (layoutDirection == ps0.Ltr) {
                    j00.arrangeSpaceEvenly(totalSize, sizes, outPositions, false);
                } else {
                    j00.arrangeSpaceEvenly(totalSize, sizes, outPositions, true);
                }
            } else {
                if (layoutDirection == ps0.Ltr) {
                    j00.arrangeSpaceBetween(totalSize, sizes, outPositions, false);
                } else {
                    j00.arrangeSpaceBetween(totalSize, sizes, outPositions, true);
                }
            }
        } else {
            if (layoutDirection == ps0.Ltr) {
                j00.arrangeCenter(totalSize, sizes, outPositions, false);
            } else {
                j00.arrangeCenter(totalSize, sizes, outPositions, true);
            }
        }
    }

    /**
     * Delegates to UiHelpers.objectsEqual regardless of kind.
     */
    @Override
    public final boolean areEqual(Object arg, Object otherImpl) {
        return UiHelpers.objectsEqual(arg, otherImpl);
    }

    /**
     * a and b each hold two floats, the first in the high 32 bits. Outside kind 25, if both of a's
     * floats are at most b's, the fixed constant is returned. Otherwise, and always for kind 25,
     * CommonHelpers.minScale(a, b) fills both halves; e.g. a = (200, 100) and b = (100, 100) fail
     * the check because 200 > 100.
     */
    public final long maxPackedSize(long a, long b) {
        if (kind != 25) {
            if (Float.intBitsToFloat((int) (a >> 32L)) <= Float.intBitsToFloat((int) (b >> 32L))
                    && Float.intBitsToFloat((int) (a & 0xFFFFFFFFL))
                    <= Float.intBitsToFloat((int) (b & 0xFFFFFFFFL))) {
                // Packed pair (1f, 1f): the source already fits
                return 4575657222473777152L;
            }
            float scale = CommonHelpers.minScale(a, b);
            return (long) Float.floatToRawIntBits(scale) << 32 |
                    Float.floatToRawIntBits(scale) & 0xFFFFFFFFL;
        } else {
            float scale = CommonHelpers.minScale(a, b);
            return (long) Float.floatToRawIntBits(scale) << 32 |
                    Float.floatToRawIntBits(scale) & 0xFFFFFFFFL;
        }
    }

    /**
     * sampleAt and blendAt below also return 0 for any arguments.
     */
    @Override
    public final float sampleAt(float position, long size) {
        return 0.0F;
    }

    @Override
    public final float blendAt(float velocity, float minSpeed, long maxDistance) {
        return 0.0F;
    }

    /**
     * Uses the same kind mapping as arrangeHorizontalRtl but always passes false, having no layout
     * direction to consult.
     */
    @Override
    public final void arrangeHorizontal(n20 scope, int totalSize, int[] sizes, int[] outPositions) {
        switch (kind) {
            case 17:
                j00.arrangeCenter(totalSize, sizes, outPositions, false);
                return;
            case 18:
                j00.arrangeSpaceBetween(totalSize, sizes, outPositions, false);
                return;
            default:
                j00.arrangeSpaceEvenly(totalSize, sizes, outPositions, false);
                return;
        }
    }

    /**
     * Fixed names exist only for kinds 3, 17, 18, 19, 23 and 24; kind 19 is named SpaceEvenly,
     * while the arrange methods treat every kind except 17 and 18 that way. Other kinds fall back
     * to Object.toString, the class name plus a hash code.
     */
    @Override
    public final String toString() {
        String name;
        switch (this.kind) {
            case 3:
                name = "StructuralEqualityPolicy";
                break;
            case 17:
                name = "Arrangement#Center";
                break;
            case 18:
                name = "Arrangement#SpaceBetween";
                break;
            case 19:
                name = "Arrangement#SpaceEvenly";
                break;
            case 23:
                name = "Empty";
                break;
            case 24:
                name = "CompositionErrorContext";
                break;
            default:
                name = super.toString();
        }

        return name;
    }

    /**
     * Draws with a background modifier and a click function built around drawable; the flags in i
     * are combined with whether composer.h reports a change for drawable.
     */
    public final void drawDrawable(Drawable drawable, Composer composer, int i) {
        composer.Y(257732500);
        // Adds 4 when composer.h(drawable) is true and 2 otherwise; with i = 0 that gives 4 or 2,
        // so (i2 & 3) != 2 is true or false respectively, choosing between the drawing branch and
        // composer.R().
        int i2 = i | (composer.h(drawable) ? 4 : 2);
        if (composer.O(i2 & 1, (i2 & 3) != 2)) {
            Modifier withBackground = ModifierUtil.withBackground(
                    IdentityModifier.INSTANCE, Colors.BACKGROUND);
            boolean changed = composer.h(drawable);
            Object rememberedValue = composer.L();
            // A new DrawableSupplier is built and passed to composer.h0 only when composer.h
            // reports a change or composer.L returned the Empty sentinel; otherwise the value from
            // composer.L serves as the click function unchanged.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                DrawableSupplier supplier = new DrawableSupplier((byte) 11);
                rememberedValue = supplier;
                supplier.value = drawable;
                // Orders the store to supplier.value before the object is handed to composer.h0.
                VarHandle.storeStoreFence();
                composer.h0(rememberedValue);
            }
            Painter2.draw(
                    UiHelpers.applyClickModifier(withBackground, (Function1) rememberedValue),
                    composer, 0);
        } else {
            composer.R();
        }
        // The restart block is attached only when composer.s returns non-null.
        ScopeUpdate endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            // Re-runs this call with the same drawable on recomposition
            RestartBlock restart = new RestartBlock((byte) 2);
            restart.receiver = this;
            restart.argument = drawable;
            VarHandle.storeStoreFence();
            endRestartGroup.block = restart;
        }
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is erased, so no check runs and
     * checked exceptions pass through unwrapped. The RuntimeException return type lets callers
     * write throw sneakyThrow(...) to end a path, though the method itself never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
