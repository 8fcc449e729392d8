package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

/**
 * A stored source.pdf that only wraps one JPEG (as writePdfImage writes it): the picture is
 * decoded directly, at the sample size of each level, instead of through PdfRenderer.
 */
public final class PdfPageInfo implements AutoCloseable {
    public final int width;
    public final int height;
    private final BitmapRegionDecoder decoder;
    /** Levels below this one are reduced by a power of two, levels above it enlarged; this level's pixels are native. */
    private final int nativeLevel;

    public PdfPageInfo(BitmapRegionDecoder decoder) {
        this.decoder = decoder;
        this.width = decoder.getWidth();
        this.height = decoder.getHeight();
        int reduction = 0;
        // Same rule as ImportLog.buildTiles: level 0 has its larger side at most 2048 px.
        while (reduction < 30 && 1L << reduction << 11 < Math.max(this.width, this.height)) {
            reduction++;
        }
        this.nativeLevel = reduction;
    }

    /** Renders windows of the given level, whose pixels are the picture's reduced 2^(native - level) times (enlarged above it). */
    public final RegionRenderer rendererFor(int level) {
        int shift = this.nativeLevel - level;
        // Above the native level the window comes from a smaller source rectangle (rounded out), scaled up below.
        int down = Math.max(0, shift), up = Math.max(0, -shift);
        return (x, y, w, h) -> {
            Rect source = new Rect(x << down >> up, y << down >> up, Math.min(this.width, ((x + w) << down) + (1 << up) - 1 >> up), Math.min(this.height, ((y + h) << down) + (1 << up) - 1 >> up));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1 << Math.max(0, shift);
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap decoded;
            synchronized (this.decoder) {
                decoded = this.decoder.decodeRegion(source, options);
            }
            if (decoded.getWidth() == w && decoded.getHeight() == h) {
                return decoded;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, w, h, true);
            decoded.recycle();
            return scaled;
        };
    }

    @Override
    public final void close() {
        this.decoder.recycle();
    }
}
