package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * One class serves many layout, arrangement and policy roles; the behaviour of most methods
 * depends on the mode byte given at construction.
 */
public final class SheetExporter implements Arrangement, HorizontalArrangement, VerticalArrangement, SpacingStrategy, MeasureStrategy, Alignment, Sizing, Placement, Layout {
    public static final SheetExporter MODE_0 = new SheetExporter((byte) 0);
    public static final SharedSpec SPEC_2 = new SharedSpec((byte) 2);
    public static final SharedSpec SPEC_3 = new SharedSpec((byte) 3);
    public static final SharedSpec SPEC_4 = new SharedSpec((byte) 4);
    public static final SharedSpec SPEC_5 = new SharedSpec((byte) 5);
    public static final SheetExporter MODE_2 = new SheetExporter((byte) 2);
    public static final SheetExporter STRUCTURAL_EQUALITY = new SheetExporter((byte) 3);
    public static final SheetExporter MODE_4 = new SheetExporter((byte) 4);
    public static final SharedSpec SPEC_7 = new SharedSpec((byte) 7);
    public static final SharedSpec SPEC_8 = new SharedSpec((byte) 8);
    public static final SheetExporter MODE_6 = new SheetExporter((byte) 6);
    public static final SharedSpec SPEC_11 = new SharedSpec((byte) 11);
    public static final SheetExporter MODE_9 = new SheetExporter((byte) 9);
    public static final SharedState SHARED_STATE = new SharedState();
    public final byte mode;

    public SheetExporter(byte mode) {
        this.mode = mode;
    }

    @Override
    public final float getSpacing() {
        return 0.0f;
    }

    @Override
    public final boolean areEqual(Object obj, Object obj2) {
        return CoreUtils.areEqual(obj, obj2);
    }

    @Override
    public final void arrange(Dimension dimension, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        switch (this.mode) {
            case 18:
                if (layoutDirection == LayoutDirection.Ltr) {
                    Reader.centered(i, iArr, iArr2, false);
                    return;
                } else {
                    Reader.centered(i, iArr, iArr2, true);
                    return;
                }
            case 19:
                if (layoutDirection == LayoutDirection.Ltr) {
                    Reader.spaceBetween(i, iArr, iArr2, false);
                    return;
                } else {
                    Reader.spaceBetween(i, iArr, iArr2, true);
                    return;
                }
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    Reader.spaceEvenly(i, iArr, iArr2, false);
                    return;
                } else {
                    Reader.spaceEvenly(i, iArr, iArr2, true);
                    return;
                }
        }
    }

    @Override
    public final long getItemOffset(MeasuredItems measured, int i) {
        return ((ItemSizes) measured.items).sizeAt(i);
    }

    /**
     * Returns x in the high 32 bits and y in the low 32 bits; j2 packs the content width and
     * height the same way.
     */
    @Override
    public final long calculateOffset(Bounds up, long j, LayoutDirection layoutDirection, long j2) {
        up.getClass();
        layoutDirection.getClass();
        switch (this.mode) {
            case 15:
                int i = up.left;
                // Centres the content over the bounds, e.g. left 100, width 200, content width 50
                // gives x = 100 + 75 = 175.
                i = (up.width() - ((int) (j2 >> 32))) / 2 + i;
                // Places the content above the top edge with an 8 pixel gap, so y can be negative.
                int i2 = (up.top - ((int) (4294967295L & j2))) - 8;
                return (((long) i) << 32) | (((long) i2) & 4294967295L);
            default:
                int i22 = up.left;
                i22 = (up.width() - ((int) (j2 >> 32))) / 2 + i22;
                // Aligns the content's bottom with the bounds' bottom, clamped so y is never below
                // 0.
                i = up.bottom - ((int) (j2 & 4294967295L));
                if (i < 0) {
                    i = 0;
                }
                return (((long) i22) << 32) | (((long) i) & 4294967295L);
        }
    }

    @Override
    public final long toPackedLong(float f) {
        return 0;
    }

    @Override
    public final float getZero() {
        return 0.0f;
    }

    @Override
    public final float getFloatPair(float f, float f2) {
        return 0.0f;
    }

    @Override
    public final WindowBounds computeWindowBounds(Context context, Theme theme) {
        WindowManager systemService = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        return new WindowBounds(Objects.requireNonNull(systemService.getCurrentWindowMetrics().getBounds()), density);
    }

    @Override
    public final void arrangeNoSpace(Dimension dimension, int i, int[] iArr, int[] iArr2) {
        switch (this.mode) {
            case 18:
                Reader.centered(i, iArr, iArr2, false);
                return;
            case 19:
                Reader.spaceBetween(i, iArr, iArr2, false);
                return;
            default:
                Reader.spaceEvenly(i, iArr, iArr2, false);
                return;
        }
    }

    /**
     * Both inputs are two floats packed high and low, and so is the result.
     */
    public final long maxPackedVector(long j, long j2) {
        switch (this.mode) {
            case 26: {
                float max = FloatMath.maxOf(j, j2);
                return ((long) Float.floatToRawIntBits(max) << 32) | (Float.floatToRawIntBits(max) & 4294967295L);
            }
            default: {
                long packed;
                float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (j2 >> 32));
                float intBitsToFloat3 = Float.intBitsToFloat((int) (j & 4294967295L));
                float intBitsToFloat4 = Float.intBitsToFloat((int) (4294967295L & j2));
                // When both components of j are at most those of j2, the result is a pair of 1f,
                // with no call to maxOf.
                if (intBitsToFloat <= intBitsToFloat2 && intBitsToFloat3 <= intBitsToFloat4) {
                    // packed (1f, 1f)
                    packed = 4575657222473777152L;
                } else {
                    float max = FloatMath.maxOf(j, j2);
                    packed = ((long) Float.floatToRawIntBits(max) << 32) | (Float.floatToRawIntBits(max) & 4294967295L);
                }
                return packed;
            }
        }
    }

    @Override
    public final float getFloat(float f, long j) {
        return 0.0f;
    }

    @Override
    public final float getFloatTriple(float f, float f2, long j) {
        return 0.0f;
    }

    /**
     * Decodes the image in bands of 1024 source rows and draws each band through plan's matrix;
     * returns false as soon as a band fails, leaving the canvas partly drawn.
     */
    public static boolean drawRegionTiles(BitmapRegionDecoder bitmapRegionDecoder, RegionPlan plan, Canvas canvas, ActivityAction supplier) {
        boolean z = plan.scale > 1.0d;
        int i = 1;
        // Sample size is the largest power of two not above scale, capped at 8: scale 5.3 gives 4,
        // scale 20 gives 8.
        while (((double) (i << 1)) <= plan.scale && i < 8) {
            i <<= 1;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = i;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Matrix matrix = new Matrix();
        matrix.setValues(plan.matrixValues);
        // Filtering is only used when downscaling, i.e. scale above 1.
        Paint paint = z ? new Paint(2) : null;
        IntStepRange range = MathUtil.stepBy(MathUtil.until(0, bitmapRegionDecoder.getHeight()), 1024);
        int i2 = range.first;
        int i3 = range.last;
        int i4 = range.step;
        // An image of height 0 yields an empty range, so nothing is drawn and true is returned.
        if ((i4 > 0 && i2 <= i3) || (i4 < 0 && i3 <= i2)) {
            while (true) {
                // The progress callback runs once per band, before it is decoded.
                supplier.tick();
                // with filtering, each band reads 8 extra rows below it
                int bandEnd = Math.min(bitmapRegionDecoder.getHeight(), i2 + 1024 + (z ? 8 : 0));
                Bitmap bitmap = null;
                try {
                    bitmap = bitmapRegionDecoder.decodeRegion(new Rect(0, i2, bitmapRegionDecoder.getWidth(), bandEnd), options);
                } catch (OutOfMemoryError e) {
                    // handled as a failed band below
                }
                // A null band or an OutOfMemoryError while decoding both stop the whole draw.
                if (bitmap == null) {
                    return false;
                }
                Matrix matrix2 = new Matrix(matrix);
                matrix2.preTranslate(0.0f, (float) i2);
                // Stretches the subsampled band back to source pixel size, so the shared matrix
                // maps source coordinates for every band.
                matrix2.preScale(((float) bitmapRegionDecoder.getWidth()) / ((float) bitmap.getWidth()), ((float) (bandEnd - i2)) / ((float) bitmap.getHeight()));
                canvas.drawBitmap(bitmap, matrix2, paint);
                // Each band is freed right after drawing, so at most one band is in memory.
                bitmap.recycle();
                // Stops on the last start value instead of stepping past it.
                if (i2 == i3) {
                    break;
                }
                i2 += i4;
            }
        }
        return true;
    }

    /**
     * Builds the PDF in a cache work file, then copies it to outputStream, so the stream only
     * receives a report that was fully written.
     */
    public static void writeReportPdf(Context context, MapSource mVar, ExportOptions wVar, OutputStream outputStream, ActivityAction supplier, TwoArgFunction function) {
        try {
            context.getClass();
            mVar.getClass();
            wVar.getClass();
            outputStream.getClass();
            File fileFor = TileStorage.fileFor(context, mVar.id);
            Set set = EmptySets.EMPTY;
            // Hidden annotation ids are read from the viewer_state preferences, keyed by the map
            // id; no stored set means nothing is hidden.
            if (wVar.hideHiddenAnnotations) {
                Set stringSet = context.getSharedPreferences("viewer_state", 0).getStringSet("hidden_annotations_".concat(mVar.id), null);
                if (stringSet != null) {
                    set = ListUtils.toSet((Iterable) stringSet);
                }
            }
            Iterable iterable = AnnotationHelpers.loadAnnotations(fileFor);
            if (iterable == null) {
                // Annotations that cannot be loaded abort the export, with no output written.
                throw new ReadException("The annotations cannot be read");
            }
            List arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (!set.contains(((Annotation) obj).id)) {
                    arrayList.add(obj);
                }
            }
            int i = Flags.DEFAULT;
            // Unpinned and pinned annotations are sorted apart, with different comparators, and
            // handed to the writer as two lists.
            List arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (!((Annotation) obj).isPinned()) {
                    arrayList2.add(obj);
                }
            }
            List sheetItems = ListUtils.sortedCopy(arrayList2, new KindComparator((byte) 8));
            List arrayList3 = new ArrayList();
            for (Object obj : arrayList) {
                if (((Annotation) obj).isPinned()) {
                    arrayList3.add(obj);
                }
            }
            List pinnedItems = ListUtils.sortedCopy(arrayList3, new KindComparator((byte) 15));
            File file = new File(context.getCacheDir(), "sheet-work");
            // Clears what an earlier run left behind; the finally block clears it again even when
            // writing fails.
            FileCleaner.deleteRecursively(file);
            file.mkdirs();
            File file2 = new File(file, "report.pdf");
            try {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2), 8192);
                try {
                    new PdfReportWriter(context, fileFor, mVar, wVar.reportType, wVar.pageSetup, supplier).write(sheetItems, bufferedOutputStream, function, pinnedItems);
                } catch (Throwable th) {
                    // Closes the stream without masking the original failure, then rethrows it.
                    Closer.closeSuppressed(bufferedOutputStream, th);
                    throw th;
                }
                bufferedOutputStream.close();
                ProgressForwarder forwarder = new ProgressForwarder((byte) 6);
                forwarder.target = supplier;
                // Orders the target write before the forwarder is passed on.
                VarHandle.storeStoreFence();
                MathUtil.copyTo(file2, outputStream, forwarder);
                outputStream.flush();
            } finally {
                FileCleaner.deleteRecursively(file);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions pass through unwrapped, although none are declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * The name has the form base-report-TYPE-date.pdf, where the date is today in ISO form, e.g.
     * Trail_North-report-X-2000-01-31.pdf for a type named X.
     */
    public static String buildReportFileName(SheetExporter exporter, String name, ReportType type) {
        LocalDate date = LocalDate.now();
        type.getClass();
        ReportDefault defaults = ReportDefaults.current;
        String normalized = Closer.normalize(name);
        Pattern pattern = Pattern.compile("[^\\p{L}\\p{N}._ -]+");
        // Each run of characters other than letters, digits, dot, underscore, space and hyphen
        // becomes one "_": "Trail/?North" gives "Trail_North".
        String safeName = pattern.matcher(normalized).replaceAll("_");
        // The base is cut to 64 characters after trimming.
        String trimmed = StringKit.take(StringKit.trim(safeName).toString(), 64);
        // An empty base falls back to "map".
        String base = StringKit.removeSuffix((trimmed.length() == 0 ? "map" : trimmed).concat(".pdf"), ".pdf");
        String typeName = type.name();
        return new StringBuilder(base).append("-report-").append(typeName).append("-").append(date).append(".pdf").toString();
    }

    /**
     * Renders the picture at the planned size and writes it to file2 as JPEG at quality 90.
     * Returns null if the source cannot be opened, the target bitmap cannot be allocated or a band
     * fails to decode; throws IOException if the JPEG cannot be written.
     */
    public static RegionPlan decodeToJpeg(File file, int i, File file2, ProgressListener listener) throws IOException {
        try {
            BitmapRegionDecoder decoder;
            try {
                decoder = BitmapRegionDecoder.newInstance(file.getPath(), false);
                if (decoder == null) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
            try {
                RegionPlan plan = Modifiers.plan(decoder.getWidth(), decoder.getHeight(), i);
                Bitmap bitmap;
                try {
                    bitmap = Bitmap.createBitmap(plan.width, plan.height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    return null;
                }
                try {
                    if (!drawRegionTiles(decoder, plan, new Canvas(bitmap), listener)) {
                        return null;
                    }
                    // Progress tick for the encode step, after all bands are drawn.
                    listener.tick();
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2), 8192);
                    try {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream)) {
                            throw new IOException("The picture cannot be written");
                        }
                    } catch (Throwable th) {
                        Closer.closeSuppressed(bufferedOutputStream, th);
                        throw th;
                    }
                    bufferedOutputStream.close();
                } finally {
                    // The full-size bitmap is freed whether or not encoding succeeded.
                    bitmap.recycle();
                }
                return plan;
            } finally {
                // The decoder is freed on every path once it has been opened.
                decoder.recycle();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void ShowDrawable(Drawable drawable, Composer composer, int changed) {
        composer.startRestartGroup(257732500);
        // Bit 4 marks the drawable as changed, bit 2 as unchanged.
        int flags = changed | (composer.changed(drawable) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            UiModifier modifier = ModifierChain.then(EmptyModifier.INSTANCE, ModifierPresets.DEFAULT);
            boolean drawableChanged = composer.changed(drawable);
            Object remembered = composer.rememberedValue();
            // The draw lambda is rebuilt only when the drawable changes or nothing is remembered
            // yet, so recomposition reuses it.
            if (drawableChanged || remembered == ComposerEmpty.EMPTY) {
                DrawLambda drawLambda = new DrawLambda((byte) 12);
                remembered = drawLambda;
                drawLambda.target = drawable;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            ModifierBox.show(DrawModifiers.withDrawing(modifier, (SuspendAction) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // The restart block reruns this method with the same drawable.
        if (scope != null) {
            ComposableRestart restart = new ComposableRestart((byte) 5);
            restart.first = this;
            restart.second = drawable;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Clears share/sheet on every call, so it only ever holds the latest export; returns the
     * written file.
     */
    public final File exportShareFile(Context context, MapSource mVar, ExportOptions wVar, ResultCallback callback, PageProgressFunction function) {
        try {
            context.getClass();
            File file = new File(context.getCacheDir(), "share/sheet");
            FileCleaner.deleteRecursively(file);
            file.mkdirs();
            File file2 = new File(file, buildReportFileName(this, mVar.name, wVar.reportType));
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2), 8192);
            try {
                writeReportPdf(context, mVar, wVar, bufferedOutputStream, callback, function);
            } catch (Throwable th) {
                Closer.closeSuppressed(bufferedOutputStream, th);
                throw th;
            }
            // A failed export leaves a partial file, but the exception still reaches the caller.
            bufferedOutputStream.close();
            return file2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        // Only some modes have a fixed name; the rest use Object's default.
        switch (this.mode) {
            case 3:
                return "StructuralEqualityPolicy";
            case 18:
                return "Arrangement#Center";
            case 19:
                return "Arrangement#SpaceBetween";
            case 20:
                return "Arrangement#SpaceEvenly";
            case 24:
                return "Empty";
            case 25:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
