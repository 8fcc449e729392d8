/*
 * The import runs on whatever thread calls run. It marks the shared result flow as running, blocks
 * until storage startup finishes, and then has the service's progress reporter import tiles,
 * restore a map or import a PDF. Each caught throwable becomes a cancelled or failed result. The
 * URI read grant is then released, a message is built from the result, and the result is published
 * before the service is stopped for this start. All fields must be set before run, because run
 * only reads them.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.util.List;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one import for {@link ImportService}, publishes its result, posts a
 * notification when nobody observes the result and then stops the service start.
 */
public final class ImportTask implements Runnable {

    /**
     * When true, only uri and conflict are used; restore, replacedMapId, mimeType, displayName and
     * sourcePage matter only when false.
     */
    public boolean library;
    public ImportService service;
    public Uri uri;
    public ImportConflict conflict;
    /**
     * Chooses restore over PDF import in the file path; replacedMapId goes to both calls.
     */
    public boolean restore;
    public String replacedMapId;
    public String mimeType;
    public String displayName;
    public Integer sourcePage;
    /**
     * stopSelf(int) stops the service only if this is its most recent start id, so a newer start
     * keeps it running.
     */
    public int startId;

    @Override
    public void run() {
        boolean isTileImport = this.library;
        ImportService service = this.service;
        Lazy notificationManager = service.notificationManager;
        CopyOnWriteArrayList listeners = service.listeners;
        Uri uri = this.uri;
        ImportConflict conflict = this.conflict;
        boolean restore = this.restore;
        String replacedMapId = this.replacedMapId;
        String mimeType = this.mimeType;
        String displayName = this.displayName;
        Integer sourcePage = this.sourcePage;
        int startId = this.startId;
        ImportLog importStore = ImportService.importStore;
        // importStore.context holds the shared result flow, and importStore.state holds the flag
        // that tells a requested stop from an interruption.
        MutableStateFlow results = (MutableStateFlow) importStore.context;
        // Set before any work so that collectors see the running state while startup maintenance
        // blocks.
        results.setValue(ImportRunning.INSTANCE);
        Object result;
        Object resultData;
        try {
            // The startup maintenance drops map directories without manifest: it must be done before
            // this import makes one.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> StorageStartup.ensureLoaded(service, continuation));
            if (isTileImport) {
                // Cleared first so that the snapshot taken afterwards holds only entries added
                // during this import.
                listeners.clear();
                ImportResult range = service.progressReporter.importWithProgress(uri, conflict);
                // toList copies the list, so the result keeps its entries when a later import
                // clears listeners.
                List listeners2 = CollectionsKt.toList(listeners);
                resultData = new TilesImported(range.imported, range.skipped, range.failed, listeners2);
            } else {
                listeners.clear();
                String outputPath;
                if (restore) {
                    outputPath = service.progressReporter.restore(uri, replacedMapId);
                } else {
                    outputPath = service.progressReporter.importPdf(uri, displayName, mimeType, replacedMapId, sourcePage);
                }
                List listeners3 = CollectionsKt.toList(listeners);
                resultData = new FileImported(outputPath, listeners3);
            }
            result = resultData;
        } catch (CancelledException e) {
            // A stop requested on purpose counts as cancelled, anything else as a failure.
            if (((AtomicBoolean) importStore.state).get()) {
				result = ImportCancelled.INSTANCE;
			} else {
				ImportFailed r = new ImportFailed();
                r.reason = ImportInterrupted.INSTANCE;
				result = r;
			}
        } catch (ImportException e) {
			ImportFailed r = new ImportFailed();
			r.reason = e.error;
			result = r;
		} catch (Exception e) {
            result = ImportService.toImportResult(e);
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to become
            // a failed result instead of ending run early.
            result = ImportService.toImportResult(e);
        }
        try {
            // The grant is released whatever the outcome, and a SecurityException from this call
            // is ignored so that the result is still published.
            service.getContentResolver().releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
        }
        // Any other result type, such as ImportCancelled, gives null and so no notification.
        String message = result instanceof FileImported ?
                service.getString(2131361988, ((FileImported) result).path) :
                result instanceof TilesImported ?
                CoroutineUtil.tileImportMessage((TilesImported) result, service) :
                result instanceof ImportFailed ?
                CoroutineUtil.failureMessage(((ImportFailed) result).reason, service) :
                null;
        // Only notify when no one is currently collecting the results.
        if (message != null && ((Number) results.getSubscriptionCount().getValue()).intValue() <= 0
                && !service.getSharedPreferences("viewer_state", Context.MODE_PRIVATE)
                .getBoolean("notifications_declined", false)) {
            ((NotificationManager) notificationManager.getValue()).notify(4102, service.buildBaseNotification(message).setAutoCancel(true).build());
        }
        // Set only after the notification step, so collectors keep seeing the running state until
        // then.
        results.setValue(result);
        // Removes the notification with id 4101 when the service was cancelled; the result
        // notification uses 4102 and stays.
        if (service.cancelled.get()) {
            ((NotificationManager) notificationManager.getValue()).cancel(4101);
        }
        service.stopSelf(startId);
    }


}
