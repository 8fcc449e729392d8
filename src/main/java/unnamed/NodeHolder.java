package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class NodeHolder implements AutoCloseable, CoroutineScope {
    public CoroutineContext node;

    @Override
    public final void close() {
        // Only the Job element is cancelled. When the context has none, close
        // does nothing.
        Job job = (Job) node.get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return node;
    }
}
