/*
 * Bound callback on the import service that takes four progress counts and publishes them as an
 * ImportProgress into the import store's state flow. It then refreshes the progress notification.
 * The flow gets every update, but the notification is skipped while the service is cancelled or
 * the store's AtomicBoolean is set.
 */
package unnamed;

import android.app.NotificationManager;
import android.os.SystemClock;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShowProgressNotification extends FunctionReferenceImpl implements Function4 {
    @Override
    public Object invoke(Object current, Object total, Object tilesProcessed, Object totalAll) {
        // The arguments arrive boxed in the order current, total, tilesProcessed, totalAll.
        int current2 = ((Number) current).intValue();
        int total2 = ((Number) total).intValue();
        int tilesProcessed2 = ((Number) tilesProcessed).intValue();
        int totalAll2 = ((Number) totalAll).intValue();
        ImportService importService = (ImportService) this.receiver;
        ImportProgress importProgress = new ImportProgress();
        importProgress.current = current2;
        importProgress.total = total2;
        importProgress.tilesProcessed = tilesProcessed2;
        importProgress.totalAll = totalAll2;
        importService.getClass();
        ImportLog importLog = ImportService.importStore;
        MutableStateFlow listeners = (MutableStateFlow) importLog.context;
        VarHandle.storeStoreFence();
        listeners.getClass();
        listeners.setValue(importProgress);
        // elapsedRealtime is monotonic, so wall clock changes do not upset the gap check.
        long now = SystemClock.elapsedRealtime();
        if (!importService.cancelled.get()) {
            if (!((AtomicBoolean) importLog.state).get()) {
                // Throttled to one update every 500 ms, except for the final one.
                if (tilesProcessed2 >= totalAll2 || now - importService.lastUpdateMillis >= 500) {
                    // The timestamp moves only when a notification is really posted, so skipped
                    // calls do not push back the next one.
                    importService.lastUpdateMillis = now;
                    Object value = importService.notificationManager.getValue();
                    NotificationManager importProgressUpdate = (NotificationManager) value;
                    String message = importService.getString(2131361998, current2, total2, tilesProcessed2, totalAll2);
                    // Reusing the same notification id makes each post replace the earlier
                    // notification instead of adding another.
                    importProgressUpdate.notify(4101, importService.buildProgressNotification(tilesProcessed2, totalAll2, message));
                }
            }
        }
        Unit notificationContent = Unit.INSTANCE;
        return notificationContent;
    }

    public ShowProgressNotification(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
