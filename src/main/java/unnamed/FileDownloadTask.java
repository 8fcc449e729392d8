package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Kind 0: decodes one tile file on the scheduler's pool, then runs again on the view's thread to
 * hand the bitmap over (or mark the tile failed) and ask for one repaint.
 */
public final class FileDownloadTask implements Runnable {
    public final byte kind;
    public java.io.File file;
    public FileTaskScheduler scheduler;
    public long id;
    public Bitmap bitmap;
    public boolean decoded;

    public FileDownloadTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        FileTaskScheduler scheduler = this.scheduler;
        if (!decoded) {
            bitmap = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
            decoded = true;
            scheduler.handler.post(this);
            return;
        }
        Long key = id;
        scheduler.futures.remove(key);
        // Cancelled meanwhile (another map or level): the result is dropped.
        if (!scheduler.active.remove(key)) {
            return;
        }
        if (bitmap == null) {
            scheduler.failed.add(key);
        } else {
            scheduler.done.add(key);
            scheduler.listener.put(key, bitmap);
        }
        if (!scheduler.running) {
            scheduler.running = true;
            scheduler.handler.post(scheduler.cleanup);
        }
    }
}
