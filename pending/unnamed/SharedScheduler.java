/*
 * Provides one shared scheduler built in the static initializer, with active and paused set and
 * with a ScheduleController and a ScheduleHolder both linked back to it; getController returns
 * that controller.
 */
package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;

public final class SharedScheduler implements SchedulerProvider {
    public static final SharedScheduler INSTANCE;
    public boolean active;
    public boolean paused;
    public int delayMs;
    public int timeoutMs;
    public Handler handler;
    public ScheduleController dispatcher;
    public ScheduleHolder holder;

    static {
        SharedScheduler scheduler = new SharedScheduler();
        scheduler.active = true;
        scheduler.paused = true;
        scheduler.dispatcher = new ScheduleController(scheduler, true);
        ScheduleHolder scheduleHolder = new ScheduleHolder((byte) 11);
        scheduleHolder.owner = scheduler;
        // Each fence orders the earlier writes before the next publication, first of holder and
        // then of INSTANCE.
        VarHandle.storeStoreFence();
        scheduler.holder = scheduleHolder;
        VarHandle.storeStoreFence();
        INSTANCE = scheduler;
    }

    @Override
    public final ScheduleController getController() {
        return this.dispatcher;
    }
}
