/*
 * Runs document imports as a foreground service, one after another on a single worker thread. Each
 * start command first enters the foreground with an indeterminate progress notification. It then
 * reads the Uri and extras of an IMPORT intent into an ImportTask and queues it; a start without
 * that data queues a stop request behind the pending imports. A receiver for the cancel action is
 * registered for the life of the service, and onDestroy and onTimeout set the cancelled flag. A
 * static ImportLog and its read-only state flow are shared by every instance in the process.
 */
package fr.drarotor.offlinemaptiles.importer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import fr.drarotor.offlinemaptiles.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.AppHelper;
import unnamed.CancelReceiver;
import unnamed.Dispatcher;
import unnamed.ErrorDetail;
import unnamed.ImportConflict;
import unnamed.ImportDefaults;
import unnamed.ImportLog;
import unnamed.ImportFailed;
import unnamed.ImportTask;
import unnamed.MapImporter;
import unnamed.ServiceValue;
import unnamed.ShowProgressNotification;
import unnamed.ViewerCommand;

public final class ImportService
extends Service {
    /**
     * Volatile, so a write on one thread is seen by reads on any other without locking.
     */
    public volatile long lastUpdateMillis;
    public static final ImportLog importStore;
    public static final StateFlow importStoreFlow;
    /**
     * Each Lazy is computed from its ServiceValue on the first getValue and then reused; Kotlin's
     * default lazy is synchronized, so concurrent first reads compute it once.
     */
    public final Lazy notificationManager;
    public final Lazy contentIntent;
    public final Lazy cancelIntent;
    public final CancelReceiver cancelReceiver;
    /**
     * A single worker thread, so queued imports and stop requests run in submission order and
     * never overlap.
     */
    public final ExecutorService importExecutor = Executors.newSingleThreadExecutor();
    public final CopyOnWriteArrayList listeners;
    /**
     * Set by onDestroy and onTimeout; a new service instance starts at false.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * The importer is wired to this service's onProgress and isCancelled members through the two
     * function references, plus a dispatcher bound to the service.
     */
    public final MapImporter progressReporter;

    static {
        // Built once per process: the flow starts at ImportDefaults.INITIAL, and importStoreFlow
        // is a read-only view of the same MutableStateFlow the log holds, so the state outlives
        // any one service instance.
        ImportLog log = new ImportLog((byte)14, false);
        MutableStateFlow state = StateFlowKt.MutableStateFlow(ImportDefaults.INITIAL);
        log.context = state;
        StateFlow stateFlow = FlowKt.asStateFlow(state);
        log.state = new AtomicBoolean(false);
        VarHandle.storeStoreFence();
        importStore = log;
        importStoreFlow = stateFlow;
    }

    public ImportService() {
        ServiceValue managerValue = new ServiceValue((byte)0);
        managerValue.service = this;
        VarHandle.storeStoreFence();
        this.notificationManager = LazyKt.lazy(managerValue);
        ServiceValue contentValue = new ServiceValue((byte)1);
        contentValue.service = this;
        VarHandle.storeStoreFence();
        this.contentIntent = LazyKt.lazy(contentValue);
        ServiceValue cancelValue = new ServiceValue((byte)2);
        cancelValue.service = this;
        VarHandle.storeStoreFence();
        this.cancelIntent = LazyKt.lazy(cancelValue);
        this.cancelReceiver = new CancelReceiver();
        this.listeners = new CopyOnWriteArrayList();
        ShowProgressNotification progressCallback = new ShowProgressNotification(4, this, ImportService.class, "onProgress", "onProgress(IIII)V", 0);
        ViewerCommand viewerCommand = new ViewerCommand(0, this, ImportService.class, "isCancelled", "isCancelled()Z", 0, (byte)4);
        Dispatcher dispatcher = new Dispatcher((byte)27);
        dispatcher.service = this;
        VarHandle.storeStoreFence();
        MapImporter importer = new MapImporter();
        importer.service = this;
        importer.progress = progressCallback;
        importer.viewerCommand = viewerCommand;
        importer.dispatcher = dispatcher;
        VarHandle.storeStoreFence();
        this.progressReporter = importer;
    }

    // A document import that ended before the service was started: a queued import goes back to idle.
    public static void clearPending() {
        AppHelper.resetImportState();
    }

    // Starts a plain import of a picked document (no replaced map, no restore or library, no page): flags 496.
    public static void startImport(Context context, Uri uri, String displayName, String mimeType) {
        AppHelper.startImport(context, uri, displayName, mimeType, null, null, null, 496);
    }

    public static ImportFailed toImportResult(Throwable t) {
        Log.w("ImportService", "Import failed", t);
        String message = t.getMessage();
        // Uses the exception message when there is one, otherwise the class's simple name: an
        // IOException without a message gives the detail IOException.
        String simpleName = message == null ? t.getClass().getSimpleName() : message;
        ErrorDetail errorDetail = new ErrorDetail();
        errorDetail.detail = simpleName;
        VarHandle.storeStoreFence();
        ImportFailed importResult = new ImportFailed();
        importResult.reason = errorDetail;
        VarHandle.storeStoreFence();
        return importResult;
    }

    public final Notification.Builder buildBaseNotification(String string) {
        // Posts to the imports channel that onCreate creates; onCreate runs before any
        // onStartCommand, so the channel exists by the first notification.
        Notification.Builder builder = new Notification.Builder(this, "imports").setSmallIcon(R.drawable.ic_stat_import).setContentTitle(this.getString(R.string.import_in_progress)).setContentText(string).setContentIntent((PendingIntent)this.contentIntent.getValue());
        return builder;
    }

    public final Notification buildProgressNotification(int progress, int max, String string) {
        Icon icon = Icon.createWithResource(this, R.drawable.ic_menu_close);
        int cancelLabel = R.string.cancel_import;
        PendingIntent pendingIntent = (PendingIntent)this.cancelIntent.getValue();
        // A max of 0 means the progress is not known yet.
        Notification notification = this.buildBaseNotification(string).setOngoing(true).setOnlyAlertOnce(true).setProgress(max, progress, max == 0).addAction(new Notification.Action.Builder(icon, this.getString(cancelLabel), pendingIntent).build()).build();
        return notification;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is refused, so the service is driven by start commands.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("fr.drarotor.offlinemaptiles.action.CANCEL_IMPORT");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and onDestroy undoes the
        // registration; low importance lets the imports channel show without sound.
        registerReceiver(this.cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        ((NotificationManager)this.notificationManager.getValue())
                .createNotificationChannel(new NotificationChannel("imports", getString(2131361987), NotificationManager.IMPORTANCE_LOW));
    }

    @Override
    public final void onDestroy() {
        // The flag is set first so a running import that checks it can stop; shutdown then refuses
        // new tasks but still lets tasks already queued run.
        this.cancelled.set(true);
        unregisterReceiver(this.cancelReceiver);
        this.importExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String string = getString(2131361997);
        // Entered on every start, before any other work, with an indeterminate bar (max 0);
        // reusing the same id means later posts replace this notification rather than add another.
        startForeground(4101, this.buildProgressNotification(0, 0, string), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        Uri data;
        if (intent != null) {
            Intent importIntent = "fr.drarotor.offlinemaptiles.action.IMPORT".equals(intent.getAction()) ? intent : null;
            data = importIntent != null ? importIntent.getData() : null;
        } else {
            data = null;
        }
        if (data == null) {
            // Queued behind earlier imports, so they finish first; stopSelf(startId) then stops the
            // service only if this is still the latest start.
            this.importExecutor.execute(() -> stopSelf(startId));
            // With START_NOT_STICKY, the system does not recreate the service after a process kill
            // just to redeliver this start.
            return START_NOT_STICKY;
        }
        // Reached only with non-null data, which requires a non-null IMPORT intent, so intent
        // cannot be null here.
        String displayName = intent.getStringExtra("display_name");
        String mimeType = intent.getStringExtra("mime_type");
        String replacedMapId = intent.getStringExtra("replaced_map_id");
        boolean restore = intent.getBooleanExtra("restore", false);
        boolean library = intent.getBooleanExtra("library", false);
        int sourcePageExtra = intent.getIntExtra("source_page", -1);
        Integer sourcePage = sourcePageExtra;
        // The default -1 marks a missing page: a missing extra becomes null, while page 0 stays 0.
        if (sourcePageExtra < 0) {
            sourcePage = null;
        }
        // Unknown or missing conflict modes fall back to SKIP.
        String conflictName = intent.getStringExtra("library_conflict");
        ImportConflict conflict;
        if (conflictName != null) {
            ImportConflict match = null;
            EnumEntries entries = ImportConflict.ENTRIES;
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                // Matching is exact and case-sensitive on the constant name, so a lower-case skip
                // does not match and ends as SKIP.
                if (((ImportConflict)candidate).name().equals(conflictName)) {
                    match = (ImportConflict)candidate;
                    break;
                }
            }
            conflict = match != null ? match : ImportConflict.SKIP;
        } else {
            conflict = ImportConflict.SKIP;
        }
        ImportTask task = new ImportTask();
        task.library = library;
        task.service = this;
        task.uri = data;
        task.conflict = conflict;
        task.restore = restore;
        task.replacedMapId = replacedMapId;
        task.displayName = displayName;
        task.mimeType = mimeType;
        task.sourcePage = sourcePage;
        task.startId = startId;
        VarHandle.storeStoreFence();
        this.importExecutor.execute(task);
        return START_NOT_STICKY;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        // Unlike stopSelf(startId), stopSelf() with no id stops the service even if newer starts
        // are queued; the flag is set first so the running import can see the cancellation.
        this.cancelled.set(true);
        stopSelf();
    }
}
