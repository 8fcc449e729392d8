/*
 * Posts a new NotifyTask of kind 2 to each Observable in Observable.INSTANCES, holding the list's
 * monitor for the whole loop so size and array are read under one lock.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class NotifyAllRunnable implements Runnable {
    @Override
    public final void run() {
        ObserverList observableArray = Observable.INSTANCES;
        synchronized (observableArray) {
            Object[] objArr = observableArray.objects;
            int i = observableArray.size;
            for (int i2 = 0; i2 < i; i2++) {
                Observable observable = (Observable) objArr[i2];
                NotifyTask notifyRunnable = new NotifyTask((byte) 2);
                notifyRunnable.observable = observable;
                // Orders the write of the observable field before the task is handed to post.
                VarHandle.storeStoreFence();
                observable.post(notifyRunnable);
            }
        }
    }
}
