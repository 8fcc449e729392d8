package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * Writes tiles as JPEG on background threads. At most permits writes are outstanding; write blocks
 * until one is free. finish() rethrows the first write failure.
 */
public final class TileSink implements AutoCloseable {
    public final int permits = 2 * Math.max(1, Math.min(4, Runtime.getRuntime().availableProcessors()));
    public final Semaphore semaphore = new Semaphore(this.permits);
    private final ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, Math.min(4, Runtime.getRuntime().availableProcessors())));
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    /** Compresses the tile into file (quality 90), recycles it, then runs onWritten. */
    public final void write(Bitmap tile, File file, Function0 onWritten) throws InterruptedException {
        this.semaphore.acquire();
        try {
            this.executor.execute(() -> {
                try {
                    if (this.failure.get() == null) {
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                            if (!tile.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                                throw new IOException("Could not encode " + file);
                            }
                        }
                        onWritten.invoke();
                    }
                } catch (Throwable t) {
                    this.failure.compareAndSet(null, t);
                } finally {
                    tile.recycle();
                    this.semaphore.release();
                }
            });
        } catch (RuntimeException e) {
            this.semaphore.release();
            tile.recycle();
            throw e;
        }
    }

    /** Throws the first failed write, if any. Call once every write has ended. */
    public final void finish() throws IOException {
        Throwable t = this.failure.get();
        if (t instanceof IOException) {
            throw (IOException) t;
        }
        if (t != null) {
            throw new IOException("Tile write failed", t);
        }
    }

    @Override
    public final void close() {
        this.executor.shutdown();
    }
}
