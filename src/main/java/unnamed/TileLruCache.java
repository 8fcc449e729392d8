package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded tiles by key, sized in kilobytes. An evicted tile leaves the scheduler's done set, so it
 * can be loaded again.
 */
public final class TileLruCache extends LruCache<Long, Bitmap> {
    public final FileTaskScheduler owner;

    public TileLruCache(FileTaskScheduler owner, int maxKilobytes) {
        super(maxKilobytes);
        this.owner = owner;
    }

    @Override
    protected final int sizeOf(Long key, Bitmap value) {
        return Math.max(1, value.getByteCount() / 1024);
    }

    @Override
    protected final void entryRemoved(boolean evicted, Long key, Bitmap oldValue, Bitmap newValue) {
        if (newValue == null) {
            owner.done.remove(key);
        }
    }
}
