/*
 * Runnable whose kind byte, fixed at construction, picks one of four deferred actions on target
 * and argument. It can hand a TileRequest and a LongSparseArray to TileLoader.publish, register a
 * new DispatchTask for a MainActivity, pass a ResultValue to a Presenter, or attach a Subscriber
 * to a Dispatcher. Each kind casts both fields, so they must hold the matching types before run is
 * called.
 */
package unnamed;

import android.util.LongSparseArray;

import fr.drarotor.offlinemaptiles.app.MainActivity;

import java.lang.invoke.VarHandle;

public final class TaskRunnable2 implements Runnable {
    public Object target;
    public Object argument;
    public final byte kind;

    public TaskRunnable2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TileLoader.publish((TileRequest) this.target, (LongSparseArray) this.argument);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Pending pending = (Pending) this.argument;
                Dispatcher dispatcher = mainActivity.dispatcher;
                DispatchTask task = new DispatchTask((byte) 0);
                task.pending = pending;
                task.host = mainActivity;
                // Orders the task's field writes before register can see the task.
                VarHandle.storeStoreFence();
                dispatcher.register(task);
                return;
            case 2:
                ((Presenter) this.target).dispatchResult((ResultValue) this.argument);
                return;
            default:
                Subscriber subscriber = (Subscriber) this.target;
                Dispatcher dispatcher2 = (Dispatcher) this.argument;
                // Once a subscriber is done, running this again leaves its dispatcher and
                // registrations unchanged.
                if (!subscriber.done) {
                    subscriber.dispatcher = dispatcher2;
                    dispatcher2.register(subscriber);
                }
                return;
        }
    }
}
