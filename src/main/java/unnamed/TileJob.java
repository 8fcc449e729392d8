package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 1: one tile of the level was written; reports the level's progress to listener. */
public final class TileJob implements Function0 {
    public final byte kind;
    public Object lock;
    public BoundsCallback listener;
    public int level;
    public int pageIndex;
    public CompletionTracker counter;
    public int total;

    public TileJob(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int done;
        synchronized (this.lock) {
            done = ++this.counter.done;
        }
        // pageIndex holds the deepest level tiled; both are reported one-based.
        this.listener.onBoundsChanged(this.level + 1, this.pageIndex + 1, done, this.total);
        return Unit.INSTANCE;
    }
}
