/*
 * An event-loop delayed task whose run calls the runnable field, which must be set first; toString
 * appends that runnable.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class DelayedRunnable extends EventLoopImplBase.DelayedTask {
    public Runnable runnable;

    public DelayedRunnable(final long nsDelay) {
        super(nsDelay);
    }

    @Override
    public final void run() {
        runnable.run();
    }

    @Override
    public final String toString() {
        return super.toString() + runnable;
    }
}
