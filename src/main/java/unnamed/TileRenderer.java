/*
 * Draws cached tile bitmaps of a multi-level tiled image onto a canvas, and keeps three paints'
 * color filters in step with the appearance mode. drawTileFromCache tries levels from levelCount -
 * 1 down to 0, with the tile index shifted further at each lower level. It draws the first cached
 * bitmap it finds, scaled by the camera zoom and clipped to clipBounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class TileRenderer {
    public static final ColorMatrixColorFilter INVERT_FILTER;
    public static final ColorMatrixColorFilter INVERTED_SEPIA_FILTER;
    public static final ColorMatrixColorFilter SEPIA_FILTER;
    public File cacheDir;
    public RectF clipBounds;
    public TileManifest manifest;
    public boolean darkMode;
    public RectF destRect;
    public boolean inverted;
    public List levelSizes;
    public int levelCount;
    public FileTaskScheduler tileCache;
    public Paint highlightPaint;
    public Paint shadowPaint;
    public Paint paint;
    public Appearance mode;

    static {
        // Each filter maps RGB through its matrix and keeps alpha; INVERT_FILTER turns each
        // channel c into 255 - c.
        INVERT_FILTER = new ColorMatrixColorFilter(new ColorMatrix(new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, -1.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, -1.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // SEPIA_FILTER writes a weighted sum of R, G and B into red and zeroes green and blue.
        // INVERTED_SEPIA_FILTER negates those weights and adds 408 to red.
        SEPIA_FILTER = new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.48f, 0.944f, 0.176f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        INVERTED_SEPIA_FILTER = new ColorMatrixColorFilter(new ColorMatrix(new float[]{-0.48f, -0.944f, -0.176f,
                0.0f, 408.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f,
                0.0f}));
    }

    public final void updateColorFilters() {
        ColorMatrixColorFilter colorMatrixColorFilter;
        // True when exactly one of inverted and darkMode is set.
        boolean z = this.inverted != this.darkMode;
        int ordinal = this.mode.ordinal();
        // Mode 0 inverts when exactly one flag is set. Mode 1 inverts unless exactly one flag is
        // set. Mode 2 picks plain or inverted sepia.
        if (ordinal == 0) {
            colorMatrixColorFilter = z ? INVERT_FILTER : null;
        } else if (ordinal == 1) {
            colorMatrixColorFilter = z ? null : INVERT_FILTER;
        } else if (ordinal != 2) {
            // Other modes throw and leave the paints as they were.
            throw new NoWhenBranchMatchedException();
        } else {
            colorMatrixColorFilter = z ? SEPIA_FILTER : INVERTED_SEPIA_FILTER;
        }
        // The same filter, or null to clear it, goes to all three paints.
        this.paint.setColorFilter(colorMatrixColorFilter);
        this.highlightPaint.setColorFilter(colorMatrixColorFilter);
        this.shadowPaint.setColorFilter(colorMatrixColorFilter);
    }

    public final boolean drawTileFromCache(Canvas canvas, Camera cameraState, int tileSize, int levelCount, int tileX, int tileY) {
        RectF rectF = this.destRect;
        // levelCount here is the parameter, not the field; with 0 or less the loop never runs and
        // the method returns false.
        int i = levelCount - 1;
        while (-1 < i) {
            int i2 = 1 << i;
            int i3 = levelCount - i;
            // Example with levelCount 3 and tile (5, 2): level 2 looks up (2, 1), level 1 looks up
            // (1, 0) and level 0 looks up (0, 0).
            int i4 = tileX >> i3;
            int i5 = tileY >> i3;
            // Cache key packs the level and the tile coordinates into one long.
            long j = ((long) i << 48) | ((long) i4 << 24) | i5;
            Bitmap bitmap = (Bitmap) this.tileCache.listener.get(j);
            if (bitmap != null) {
                TileLevel tileLevel = (TileLevel) this.levelSizes.get(i);
                int i6 = tileLevel.width;
                int i7 = tileSize * i4;
                // Edge tiles may be narrower. With tileSize 256, level width 600 and x 2, the tile
                // is 88 pixels wide; at level 1 that halves to 44, placed at 512 / 2 = 256 before
                // zoom.
                float min = Math.min(tileSize, i6 - i7) / ((float) i2);
                int i8 = tileLevel.height;
                int i9 = i5 * tileSize;
                float min2 = Math.min(tileSize, i8 - i9) / ((float) i2);
                float f = i7 / ((float) i2);
                float f2 = i9 / ((float) i2);
                rectF.set(f * cameraState.zoom, f2 * cameraState.zoom, (min + f) * cameraState.zoom, (min2 + f2) * cameraState.zoom);
                RectF clipRect = this.clipBounds;
                int saveCount = canvas.save();
                canvas.clipRect(clipRect);
                // restoreToCount in finally drops the clip even if drawBitmap throws.
                try {
                    // A null source rect draws the whole bitmap into rectF.
                    canvas.drawBitmap(bitmap, null, rectF, this.paint);
                } finally {
                    canvas.restoreToCount(saveCount);
                }
                return true;
            } else {
                i--;
            }
        }
        return false;
    }
}
