/*
 * Runs one FileDownloadTask per id on a four-thread pool created on first use. It refuses ids
 * already active, failed or done, and keeps each task's Future by id so that cancelAll can cancel
 * pending work.
 */
package unnamed;

import java.io.File;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class FileTaskScheduler {
    public MapView handler;
    public TileLruCache listener;
    public ExecutorService executor;
    public HashSet active;
    public HashSet failed;
    public HashSet done;
    public HashMap futures;
    public boolean running;
    public Action cleanup;

    public final void cancelAll() {
        this.handler.removeCallbacks(this.cleanup);
        this.running = false;
        AbstractMap futureMap = this.futures;
        Collection values = futureMap.values();
        // cancel(false) does not interrupt tasks that are already running. Only futures and active
        // are cleared, so ids in failed and done stay ineligible, and the executor is kept for
        // later enqueues.
        for (Future future : (Collection<Future>) values) {
            future.cancel(false);
        }
        futureMap.clear();
        this.active.clear();
    }

    public final void enqueue(long j, File file) {
        // A repeated id is dropped here. For example, a second enqueue of 7 while 7 is active
        // returns without submitting anything.
        if (!isEligible(j)) {
            return;
        }
        HashSet hashSet = this.active;
        Long lValueOf = Long.valueOf(j);
        hashSet.add(lValueOf);
        ExecutorService executorService = this.executor;
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(4);
            this.executor = executorService;
        }
        FileDownloadTask fileDownloadTask = new FileDownloadTask((byte) 0);
        fileDownloadTask.file = file;
        fileDownloadTask.scheduler = this;
        fileDownloadTask.id = j;
        this.futures.put(lValueOf, executorService.submit(fileDownloadTask));
    }

    public final boolean isEligible(long j) {
        return (this.active.contains(Long.valueOf(j)) || this.failed.contains(Long.valueOf(j)) || this.done.contains(Long.valueOf(j))) ? false : true;
    }
}
