/*
 * Wraps a Runnable as a coroutine scheduler Task: run delegates to the task field, which must be
 * set before run or toString is called. toString shows the runnable's class and hex address,
 * submissionTime, and Blocking or Non-blocking taken from taskContext.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;

public final class RunnableTask extends Task {
    public RunnableTask(long submitTime, boolean blocking) {
        super(submitTime, blocking);
    }
    public Runnable task;

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Runnable runnable = this.task;
        sb.append("Task[" + runnable.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(runnable) + ", " + this.submissionTime + ", " + (this.taskContext ? "Blocking" : "Non-blocking") + ']');
        return sb.toString();
    }

}
