/*
 * Turns one page of a document into a pyramid of 512 px JPEG tiles written under an output folder.
 * Input that ComposeKeyFactory.open accepts goes through that object's own per-level renderer,
 * paired with the pool in state. Anything else is opened as a PDF with the platform PdfRenderer,
 * rendered at each level's scale and paired with the pool in context. Both paths call renderTiles
 * once per level; it renders blocks of tiles, slices them, hands each tile to a shared TileSink
 * and waits for the sink's writes before finishing. buildTiles covers every level and writes a
 * manifest; renderPage redoes a single level.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class ImportLog {
    public Object context;
    public final byte kind;
    public Object state;

    /**
     * Leaves context and state null, but the tile methods cast those fields to BufferPool, so they
     * need an instance built by the other constructor with kind 25.
     */
    public ImportLog(byte b, boolean z) {
        this.kind = b;
    }

    public ImportLog(byte b) {
        this.kind = b;
        // Only kind 25 allocates the two pools: context feeds PDF page rendering and state feeds
        // the other renderer, as buildTiles and renderPage show.
        switch (b) {
            default:
                return;
            case 25:
                this.context = new BufferPool(8);
                this.state = new BufferPool(4);
                return;
        }
    }

    /**
     * Returns false when valueProvider reports true before some block, and tiles already written
     * stay in place. Returns true once every block of the level has been sliced and handed to the
     * sink. i2 is only copied into the TileJob sent with each tile.
     */
    public static boolean renderTiles(RegionRenderer regionRenderer, BufferPool bufferPool, MapMetadata pageInfo, int i, int i2, File file, TileSink tileSink, BoundsCallback progressListener, Function0 valueProvider) throws InterruptedException, IOException {
        TileLevel tileLevel = TileFactory.levelOf(pageInfo, i);
        int i3 = tileLevel.cols * tileLevel.rows;
        int i4 = tileLevel.width;
        int i5 = tileLevel.height;
        float f = tileLevel.scale;
        StringBuilder sb = new StringBuilder("level=");
        sb.append(i);
        sb.append(" size=");
        sb.append(i4);
        sb.append("x");
        sb.append(i5);
        sb.append(" scale=");
        sb.append(f);
        sb.append(" tiles=");
        sb.append(i3);
        Log.d("PdfTileBuilder", sb.toString());
        // One job is shared by every tile of this level, with a fresh lock and completion tracker,
        // and total set to the level's tile count.
        Object obj = new Object();
        CompletionTracker completionTracker = new CompletionTracker();
        TileJob tileJob = new TileJob((byte) 1);
        tileJob.lock = obj;
        tileJob.listener = progressListener;
        tileJob.level = i;
        tileJob.pageIndex = i2;
        tileJob.counter = completionTracker;
        tileJob.total = i3;
        // Keeps the job's field stores from being reordered after later stores, so a thread that
        // receives the job through the sink sees them set.
        VarHandle.storeStoreFence();
        // Counts tile columns and rows at 512 px: a 1300 x 600 level gives 3 x 2 tiles.
        int ceil = (int) Math.ceil(i4 / 512.0d);
        int ceil2 = (int) Math.ceil(i5 / 512.0d);
        byte b = bufferPool.step;
        // Block edge in pixels is step times 512; a step of 4 gives 2048.
        int i6 = b << 9;
        boolean completed = true;
        // Each pass renders a block of step x step tiles into one bitmap and then cuts it into 512 px tiles.
        IntProgression progression = RangesKt.step(RangesKt.until(0, ceil2), b);
        int i7 = progression.getFirst();
        int i8 = progression.getLast();
        int i9 = progression.getStep();
        // Walks the progression from first to last inclusive; the check skips the loop entirely
        // when the level has no tile rows.
        if ((i9 > 0 && i7 <= i8) || (i9 < 0 && i8 <= i7)) {
            rows:
            while (true) {
                IntProgression progression2 = RangesKt.step(RangesKt.until(0, ceil), b);
                int i10 = progression2.getFirst();
                int i11 = progression2.getLast();
                int i12 = progression2.getStep();
                if ((i12 > 0 && i10 <= i11) || (i12 < 0 && i11 <= i10)) {
                    int i13 = i10;
                    while (true) {
                        // Cancellation is polled once per block, so a block that has already been
                        // rendered is always sliced completely.
                        if (((Boolean) valueProvider.invoke()).booleanValue()) {
                            completed = false;
                            break rows;
                        }
                        int i14 = i13 << 9;
                        int i15 = i7 << 9;
                        // Clips the block to the level edge: with width 1300 and a 2048 px block
                        // at x 0, the request is 1300 wide.
                        Bitmap bitmap = regionRenderer.renderPage(i14, i15, Math.min(i6, i4 - i14), Math.min(i6, i5 - i15));
                        int i16 = i7 + b;
                        try {
                            int min = Math.min(i16, ceil2);
                            for (int i17 = i7; i17 < min; i17++) {
                                int min2 = Math.min(i13 + b, ceil);
                                for (int i18 = i13; i18 < min2; i18++) {
                                    int i19 = i18 << 9;
                                    int i20 = i17 << 9;
                                    // Offsets are relative to the block origin; in the 1300 px
                                    // example, the last column is 1300 - 1024 = 276 px wide.
                                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, i19 - i14, i20 - i15, Math.min(512, bitmap.getWidth() - (i19 - i14)), Math.min(512, bitmap.getHeight() - (i20 - i15)));
                                    // A whole immutable block comes back as the block itself, which is recycled below.
                                    if (createBitmap == bitmap) createBitmap = bitmap.copy(bitmap.getConfig(), false);
                                    tileSink.write(createBitmap, LayoutUtils.tileFile(file, i, i18, i17, "jpg"), tileJob);
                                }
                            }
                            // The block is recycled both on success and when slicing or writing
                            // throws, so its memory is freed before the next render.
                            bitmap.recycle();
                            if (i13 == i11) {
                                break;
                            }
                            i13 += i12;
                        } catch (Throwable th) {
                            bitmap.recycle();
                            throw th;
                        }
                    }
                }
                if (i7 == i8) {
                    break;
                }
                i7 += i9;
            }
        }
        // Acquiring every permit at once waits until no write still holds one, then gives them all
        // back so the sink stays usable for the next level.
        Semaphore semaphore = tileSink.semaphore;
        int i21 = tileSink.permits;
        semaphore.acquire(i21);
        semaphore.release(i21);
        tileSink.finish();
        return completed;
    }

    /**
     * Returns null when cancelled at any level; otherwise returns a manifest, also written into
     * file2, describing 512 px jpg tiles. file is the source and i the PDF page index. Resources
     * opened here are closed on every exit, including the early return.
     */
    public final TileManifest buildTiles(File file, File file2, String str, String str2, BoundsCallback progressListener, ViewerCommand viewerCommand, int i) throws Exception {
        PdfPageInfo open2 = ComposeKeyFactory.open(file);
        MapMetadata pageInfo;
        if (open2 != null) {
            try (PdfPageInfo picture = open2) {
                int i5 = picture.width;
                int i6 = picture.height;
                int i8;
                // Smallest power-of-two reduction that brings the larger side down to 2048 px.
                for (i8 = 0; i8 < 30 && 1L << i8 << 11 < Math.max(i5, i6); i8++) {
                }
                // For a 5000 x 3000 picture the loop stops at i8 = 2. That gives d = 4, a level 0
                // of 1250 x 750, native level 4, and rendered levels 0 to 2. The cap of 30 keeps
                // the shift within range.
                double d = 1 << i8;
                int cols = (int) Math.ceil(i5 / d);
                // A zero-sized side would give 0 here; it is raised to 1.
                if (cols < 1) {
                    cols = 1;
                }
                int rows = (int) Math.ceil(i6 / d);
                if (rows < 1) {
                    rows = 1;
                }
                int nativeLevel = i8 + 2;
                int maxLevel = Math.min(i8, 3);
                pageInfo = new MapMetadata(i5, i6, nativeLevel, cols, rows, maxLevel, 0);
                Log.d("PdfTileBuilder", "picture " + picture.width + "x" + picture.height + " px: level 0 " + cols + "x" + rows + ", native level " + nativeLevel);
                try (TileSink tileSink = new TileSink()) {
                    for (int level = 0; level <= maxLevel; level++) {
                        if (!renderTiles(picture.rendererFor(level), (BufferPool) this.state, pageInfo, level, pageInfo.maxZoom, file2, tileSink, progressListener, viewerCommand)) {
                            return null;
                        }
                    }
                }
            }
        } else {
            // Mode 268435456 is ParcelFileDescriptor.MODE_READ_ONLY.
            try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
                 TileSink tileSink = new TileSink();
                 PdfRenderer pdfRenderer = new PdfRenderer(descriptor)) {
                // Rejects a bad page index with an IOException before openPage is called.
                if (i < 0 || i >= pdfRenderer.getPageCount()) {
                    throw new IOException("The PDF has no page " + i);
                }
                try (PdfRenderer.Page openPage = pdfRenderer.openPage(i)) {
                    pageInfo = TileFactory.infoOf(openPage.getWidth(), openPage.getHeight());
                    int maxLevel = pageInfo.maxZoom;
                    for (int level = 0; level <= maxLevel; level++) {
                        float scale = TileFactory.levelOf(pageInfo, level).scale;
                        // A new renderer per level binds the one open page to that level's scale;
                        // the fence orders both stores before the renderer is used.
                        PdfPageRenderer pageInfoSource = new PdfPageRenderer();
                        pageInfoSource.page = openPage;
                        pageInfoSource.scale = scale;
                        VarHandle.storeStoreFence();
                        if (!renderTiles(pageInfoSource, (BufferPool) this.context, pageInfo, level, pageInfo.maxZoom, file2, tileSink, progressListener, viewerCommand)) {
                            return null;
                        }
                    }
                }
            }
        }
        // Records the source names (str2 fills two fields), the creation time, 512 px jpg tiles,
        // the level metadata and the page index i.
        TileManifest tileManifest = new TileManifest(str, str2, str2, System.currentTimeMillis(), 512, "jpg", pageInfo, 4, false, null, null, 0, false, i);
        tileManifest.writeManifest(file2);
        return tileManifest;
    }

    /**
     * Re-renders only level i into file2 from existing metadata and returns false if cancelled. i2
     * picks the PDF page, and PdfRenderer.openPage throws for an index outside the document.
     */
    public final boolean renderPage(File file, File file2, MapMetadata pageInfo, int i, BoundsCallback colorTransfer2, Function0 cancelSignal, int i2) throws Exception {
        PdfPageInfo open2 = ComposeKeyFactory.open(file);
        if (open2 != null) {
            try (PdfPageInfo picture = open2;
                 TileSink tileSink = new TileSink()) {
                // i is passed both as the level and as the job's page value.
                return renderTiles(picture.rendererFor(i), (BufferPool) this.state, pageInfo, i, i, file2, tileSink, colorTransfer2, cancelSignal);
            }
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
             TileSink tileSink = new TileSink();
             PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
             PdfRenderer.Page openPage = pdfRenderer.openPage(i2)) {
            float scale = TileFactory.levelOf(pageInfo, i).scale;
            PdfPageRenderer pageInfoSource = new PdfPageRenderer();
            pageInfoSource.page = openPage;
            pageInfoSource.scale = scale;
            VarHandle.storeStoreFence();
            return renderTiles(pageInfoSource, (BufferPool) this.context, pageInfo, i, i, file2, tileSink, colorTransfer2, cancelSignal);
        }
    }
}
