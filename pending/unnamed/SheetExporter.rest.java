/*
 * Supplies SheetExporter's layout-side behavior, mostly switched on the instance's mode byte:
 * child arrangement, positioning a size over bounds, packed float maxima, window bounds and names,
 * plus raster and Compose helpers. decodeToJpeg opens a BitmapRegionDecoder and sizes an output
 * bitmap from Modifiers.plan. drawRegionTiles then decodes the source in 1024-row bands at a
 * power-of-two sample size and paints each band through the plan's matrix, after which
 * decodeToJpeg writes a JPEG. A failed band turns the whole export into null. ShowDrawable draws a
 * Drawable through a remembered drawing modifier.
 */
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
 * mode picks the behavior of arrange, arrangeNoSpace, calculateOffset, maxPackedVector and
 * toString; the other interface methods ignore it and either delegate or return fixed values.
 */
public final class SheetExporter implements Arrangement, HorizontalArrangement, VerticalArrangement, SpacingStrategy, MeasureStrategy, Alignment, Sizing, Placement, Layout {
    /**
     * Shared presets; the constructor byte becomes the mode read by the switches, e.g.
     * STRUCTURAL_EQUALITY carries 3, which toString names StructuralEqualityPolicy.
     */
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
        // Mode 18 centers, 19 spaces between and every other mode spaces evenly; Ltr passes false
        // as Reader's last argument and any other direction passes true.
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
        // measured.items must be an ItemSizes or the cast throws; the packed result comes straight
        // from sizeAt.
        return ((ItemSizes) measured.items).sizeAt(i);
    }

    /**
     * j2 packs the size, width in the high 32 bits and height in the low; j and layoutDirection
     * are only null-checked. x centers the size over the bounds: left 100, bounds width 200 and
     * width 80 give 100 + (200 - 80) / 2 = 160.
     */
    @Override
    public final long calculateOffset(Bounds up, long j, LayoutDirection layoutDirection, long j2) {
        up.getClass();
        layoutDirection.getClass();
        switch (this.mode) {
            case 15:
                int i = up.left;
                i = (up.width() - ((int) (j2 >> 32))) / 2 + i;
                // Mode 15 places the size above the bounds with an 8-unit gap: top 300 and height
                // 50 give 242, and the result may go negative.
                int i2 = (up.top - ((int) (4294967295L & j2))) - 8;
                // y is masked to 32 bits so a negative value cannot sign-extend over x in the high
                // word.
                return (((long) i) << 32) | (((long) i2) & 4294967295L);
            default:
                int i22 = up.left;
                i22 = (up.width() - ((int) (j2 >> 32))) / 2 + i22;
                // Other modes align the bottom edges: bottom 400 and height 50 give 350, and
                // anything below 0 is clamped to 0.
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

    /**
     * Uses the current window's bounds rather than the display's, paired with the display density;
     * theme is not read.
     */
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
     * Both longs are packed float pairs, with the first component in the high 32 bits and the
     * second in the low.
     */
    public final long maxPackedVector(long j, long j2) {
        switch (this.mode) {
            // Mode 26 repeats maxOf's single result in both halves, e.g. 2.5 becomes (2.5, 2.5).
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
                // When j is no larger than j2 in both components the result is (1, 1): j = (0.5,
                // 0.5) against (2, 2) gives (1, 1), while j = (3, 0.5) falls through to the max.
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

    public static boolean drawRegionTiles(BitmapRegionDecoder bitmapRegionDecoder, RegionPlan plan, Canvas canvas, ActivityAction supplier) {
        boolean z = plan.scale > 1.0d;
        int i = 1;
        // inSampleSize becomes the largest power of two not above scale, capped at 8: scale 5.3
        // stops at 4 since 8 > 5.3, and scale 20 stops at 8.
        while (((double) (i << 1)) <= plan.scale && i < 8) {
            i <<= 1;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = i;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Matrix matrix = new Matrix();
        matrix.setValues(plan.matrixValues);
        // Filtered drawing, flag 2 being Paint.FILTER_BITMAP_FLAG, is used only when scale exceeds
        // 1.
        Paint paint = z ? new Paint(2) : null;
        IntStepRange range = MathUtil.stepBy(MathUtil.until(0, bitmapRegionDecoder.getHeight()), 1024);
        int i2 = range.first;
        int i3 = range.last;
        int i4 = range.step;
        // Skips the loop for an empty range, as for a zero-height image, which then returns true.
        if ((i4 > 0 && i2 <= i3) || (i4 < 0 && i3 <= i2)) {
            while (true) {
                supplier.tick();
                // with filtering, each band reads 8 extra rows below it
                int bandEnd = Math.min(bitmapRegionDecoder.getHeight(), i2 + 1024 + (z ? 8 : 0));
                Bitmap bitmap = null;
                try {
                    bitmap = bitmapRegionDecoder.decodeRegion(new Rect(0, i2, bitmapRegionDecoder.getWidth(), bandEnd), options);
                } catch (OutOfMemoryError e) {
                    // handled as a failed band below
                }
                // A null decode or an OutOfMemoryError fails the whole drawing, and bands already
                // painted stay on the canvas.
                if (bitmap == null) {
                    return false;
                }
                // preTranslate puts the band at its source row and preScale undoes the subsampling
                // before the plan's matrix applies: a 4000-wide source decoded at sample 4 is 1000
                // wide and is scaled back by 4.
                Matrix matrix2 = new Matrix(matrix);
                matrix2.preTranslate(0.0f, (float) i2);
                matrix2.preScale(((float) bitmapRegionDecoder.getWidth()) / ((float) bitmap.getWidth()), ((float) (bandEnd - i2)) / ((float) bitmap.getHeight()));
                canvas.drawBitmap(bitmap, matrix2, paint);
                bitmap.recycle();
                // Stopping on range.last before stepping keeps i2 from being pushed past the final
                // band start.
                if (i2 == i3) {
                    break;
                }
                i2 += i4;
            }
        }
        return true;
    }

    /**
     * Returns the plan on success. An unopenable source, an OutOfMemoryError on the output bitmap
     * or a failed band returns null, while a failed JPEG write throws IOException.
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
                    listener.tick();
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2), 8192);
                    try {
                        // Quality 90; a false compress result becomes an IOException, and the
                        // stream is closed with that error before it propagates.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream)) {
                            throw new IOException("The picture cannot be written");
                        }
                    } catch (Throwable th) {
                        Closer.closeSuppressed(bufferedOutputStream, th);
                        throw th;
                    }
                    bufferedOutputStream.close();
                } finally {
                    bitmap.recycle();
                }
                return plan;
            } finally {
                decoder.recycle();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void ShowDrawable(Drawable drawable, Composer composer, int changed) {
        composer.startRestartGroup(257732500);
        // 4 marks the drawable as changed since the last composition and 2 as unchanged, so the
        // low bits tell shouldExecute whether to run the body or skip it.
        int flags = changed | (composer.changed(drawable) ? 4 : 2);
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            UiModifier modifier = ModifierChain.then(EmptyModifier.INSTANCE, ModifierPresets.DEFAULT);
            boolean drawableChanged = composer.changed(drawable);
            Object remembered = composer.rememberedValue();
            // The DrawLambda is rebuilt only when the drawable changes or nothing is remembered
            // yet, so recompositions with the same drawable reuse it.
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
        // A restart scope, when present, gets a ComposableRestart holding this and the drawable so
        // the runtime can call ShowDrawable again; the fence orders those writes before block is
        // set.
        if (scope != null) {
            ComposableRestart restart = new ComposableRestart((byte) 5);
            restart.first = this;
            restart.second = drawable;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    @Override
    public final String toString() {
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

}
