/*
 * Runs document imports as a foreground service. Each start command posts an ongoing notification,
 * reads the URI and extras from an IMPORT intent, and queues an ImportTask on a single-thread
 * executor, so queued work runs one item at a time in arrival order. importPdf checks the name or
 * MIME type and builds a timestamped map id. It copies the document into its own directory under
 * files/maps, then passes a file descriptor to MapImporter along with a progress callback and a
 * reference to isCancelled. Cancellation state is shared through the per-instance cancelRequested
 * flag, set on destroy or timeout, and the static stopRequested flag.
 */
package fr.drarotor.offlinemaptiles;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.b41;
import unnamed.b51;
import unnamed.BoundMethodReference;
import unnamed.ch1;
import unnamed.gc0;
import unnamed.hw1;
import unnamed.ImportCancelledException;
import unnamed.ImportedMap;
import unnamed.ImportFailure;
import unnamed.ImportIdle;
import unnamed.ImportProgressCallback;
import unnamed.ImportServiceLazyInitializer;
import unnamed.ImportTask;
import unnamed.kj1;
import unnamed.l00;
import unnamed.MapImporter;
import unnamed.MapRepository;
import unnamed.rh1;
import unnamed.w1;

public final class ImportService extends Service {

    public static final b51 unsafeFilenamePattern;
    public static final ch1 lazyFactory$delegate;
    public static final b41 lazyValue$delegate;
    /**
     * This flag is static, so every instance sees it; isCancelled checks it together with
     * cancelRequested.
     */
    public static final AtomicBoolean stopRequested;
    public final kj1 notificationManager$delegate;
    public final kj1 pendingIntent$delegate;
    public volatile long lastUpdateTime;
    /**
     * With a single thread, import tasks and the queued stopSelf calls run strictly in submission
     * order.
     */
    public final ExecutorService importExecutor;
    public final AtomicBoolean cancelRequested;

    /**
     * Posts to the "imports" channel, which onCreate creates, so onCreate must have run before a
     * notification built here is shown.
     */
    public final Notification.Builder buildNotification(String message) {
        return new Notification.Builder(this, "imports").setSmallIcon(2130968603).setContentTitle(this.getString(2131296382)).setContentText(message).setContentIntent((PendingIntent) this.pendingIntent$delegate.getValue());
    }

    /**
     * When the exception has no message, its simple class name is used instead; for example, a
     * bare NullPointerException gives "NullPointerException". The result is then formatted into a
     * string resource.
     */
    public final ImportFailure buildFailureResult(Throwable error) {
        Log.w("ImportService", "Import failed", error);
        String message = error.getMessage();
        if (message == null) {
            message = error.getClass().getSimpleName();
        }

        ImportFailure failure = new ImportFailure();
        failure.message = this.getString(2131296300, message);
        VarHandle.storeStoreFence();
        return failure;
    }

    /**
     * Returns the display name after rh1.C, or "document" when that is null or empty. Every
     * failure or cancel after the map directory is created passes the directory to l00.L before
     * the exception is rethrown.
     */
    public final String importPdf(Uri uri, String displayName, String mimeType, String replacedMapId) throws Exception {
        String displayName1 = displayName != null ? rh1.C(displayName).toString() : null;
        String normalizedName = displayName1 != null && displayName1.length() > 0 ? displayName1 : "document";
        Locale usLocale = Locale.US;
        String nameLower = normalizedName.toLowerCase(usLocale);
        String mimeLower = mimeType != null ? mimeType.toLowerCase(usLocale) : "";
        // Either check is enough. Both values are lower-cased with Locale.US, so "MAP.PDF" with a
        // null MIME type passes, and the result does not depend on the device locale.
        boolean isPdf = nameLower.endsWith(".pdf") || mimeLower.equals("application/pdf");
        if (!isPdf) {
            throw new IOException(this.getString(2131296305, normalizedName));
        } else {
            long timestamp = System.currentTimeMillis();
            b51 pattern = unsafeFilenamePattern;
            // Each run of characters outside letters, digits, dot, underscore and hyphen becomes a
            // single underscore, and the result is cut to 48 characters. For example, "My Map
            // (v2).pdf" at time 1000 gives the id "1000_My_Map_v2_.pdf".
            String replaced = pattern.d.matcher(normalizedName).replaceAll("_");
            int len = replaced.length();
            String safePrefix = replaced.substring(0, 48 <= len ? 48 : len);
            String mapId = timestamp + "_" + safePrefix;
            File mapsRoot = new File(this.getFilesDir(), "maps");
            // A failed mkdirs is only logged here. The result of the later mapDir.mkdirs is not
            // checked either, so a real failure surfaces when the output file is opened.
            if (!mapsRoot.exists() && !mapsRoot.mkdirs()) {
                Log.w("MapRepository", "Could not create maps directory: " + mapsRoot.getAbsolutePath());
            }

            File mapDir = new File(mapsRoot, mapId);
            File pdfFile;
            InputStream input;

            try {
                mapDir.mkdirs();
                pdfFile = new File(mapDir, "source.pdf");
                input = this.getContentResolver().openInputStream(uri);
                // openInputStream may return null; that case gets the same message as a non-PDF
                // document.
                if (input == null) {
                    throw new IOException(this.getString(2131296305, normalizedName));
                }
            } catch (Throwable error) {
                l00.L(mapDir);
                throw error;
            }

            // Copy the picked document into the map directory, checking for cancellation between chunks
            try {
                FileOutputStream output = new FileOutputStream(pdfFile);
                Throwable outputError = null;

                try {
                    byte[] buffer = new byte[8192];

                    while (true) {
                        if (this.isCancelled()) {
                            throw new ImportCancelledException();
                        }

                        // read returns a negative count at end of stream, which ends the loop; a
                        // count of 0 writes nothing and the loop continues.
                        int bytesRead = input.read(buffer);
                        if (bytesRead < 0) {
                            break;
                        }

                        output.write(buffer, 0, bytesRead);
                    }
                } catch (Throwable error) {
                    outputError = error;
                    throw error;
                } finally {
                    // This call sits in a finally block, so it runs with the output stream and
                    // whatever error the loop raised, on success and failure alike.
                    hw1.t(output, outputError);
                }
            } catch (Throwable error) {
                // The input stream is passed to hw1.t only on failure; on success it is closed
                // explicitly just below.
                hw1.t(input, error);
                l00.L(mapDir);
                throw error;
            }

            ParcelFileDescriptor pfd;
            try {
                input.close();
                // The descriptor is opened on the copy inside mapDir, not on the content URI.
                pfd = ParcelFileDescriptor.open(pdfFile, 268435456);
            } catch (Throwable error) {
                l00.L(mapDir);
                throw error;
            }

            ImportedMap processor;
            try {
                Throwable pfdError = null;

                try {
                    // The importer receives a callback bound to this service and a bound reference
                    // to isCancelled, so it polls the same flags as the copy loop.
                    MapImporter importer = new MapImporter(14);
                    ImportProgressCallback progressCallback = new ImportProgressCallback();
                    progressCallback.service = this;
                    VarHandle.storeStoreFence();
                    processor = importer.importMap(pfd, mapDir, mapId, normalizedName, mimeType, progressCallback, new BoundMethodReference(0, this, ImportService.class, "isCancelled", "isCancelled()Z", 0, 0, 4));
                } catch (Throwable error) {
                    pfdError = error;
                    throw error;
                } finally {
                    hw1.t(pfd, pfdError);
                }
            } catch (Throwable error) {
                l00.L(mapDir);
                throw error;
            }

            // A missing result means the import was cancelled
            if (processor == null) {
                l00.L(mapDir);
                throw new ImportCancelledException();
            }

            // The replaced map is deleted only after the new import has returned a result, so a
            // failed or cancelled re-import leaves the old map in place.
            if (replacedMapId != null) {
                MapRepository.deleteMap(this, replacedMapId);
            }

            return normalizedName;
        }
    }

    /**
     * True once onDestroy or onTimeout has run for this instance, or whenever the static
     * stopRequested flag is set.
     */
    public final boolean isCancelled() {
        return this.cancelRequested.get() || ImportService.stopRequested.get();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The "imports" channel must exist before onStartCommand posts the foreground notification
        // on it.
        NotificationManager manager = (NotificationManager) this.notificationManager$delegate.getValue();
        NotificationChannel channel = new NotificationChannel("imports", this.getString(2131296298), 2);
        manager.createNotificationChannel(channel);
    }

    @Override
    public final void onDestroy() {
        // The flag is set first so a running import stops at its next check; shutdown still runs
        // tasks already queued but accepts no new ones.
        this.cancelRequested.set(true);
        this.importExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground runs on every start, including starts that carry no usable URI, before
        // any work is queued.
        Notification notification = this.buildNotification(this.getString(2131296306)).setOngoing(true).setOnlyAlertOnce(true).setProgress(0, 0, true).build();

        this.startForeground(4101, notification, 1);

        Uri uri = null;
        if (intent != null) {
            // Only intents with the IMPORT action are used; any other action is handled like a
            // missing URI.
            Intent importIntent = intent != null && gc0.i(intent.getAction(), "fr.drarotor.offlinemaptiles.action.IMPORT") ? intent : null;
            if (importIntent != null) {
                uri = importIntent.getData();
            }
        }

        // Covers a null intent, a different action or no data URI. Queued behind earlier imports,
        // so they finish first; stopSelf(startId) then stops the service only if no later start
        // has arrived.
        if (uri == null) {
            this.importExecutor.execute(() -> this.stopSelf(startId));
            return 2;
        } else {
            String displayName = intent.getStringExtra("display_name");
            String mimeType = intent.getStringExtra("mime_type");
            String replacedMapId = intent.getStringExtra("replaced_map_id");
            // All intent values are copied into the task before it is queued, because the executor
            // runs it later on its own thread.
            ImportTask cb = new ImportTask();
            cb.service = this;
            cb.uri = uri;
            cb.displayName = displayName;
            cb.mimeType = mimeType;
            cb.replacedMapId = replacedMapId;
            cb.startId = startId;
            VarHandle.storeStoreFence();
            this.importExecutor.execute(cb);
            return 2;
        }
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        // Sets the same flag as onDestroy. stopSelf without a start id stops the service even if
        // later starts are still queued.
        this.cancelRequested.set(true);
        this.stopSelf();
    }


    /**
     * Only fields are set up here; the two kj1 fields wrap initializers 0 and 1 bound to this
     * service and are read through getValue(). Each fence orders the initializer's service write
     * before the object is handed on.
     */
    public ImportService() {
        super();
        ImportServiceLazyInitializer notificationManagerInit = new ImportServiceLazyInitializer(0);

        notificationManagerInit.service = this;
        VarHandle.storeStoreFence();
        kj1 notificationManagerLazy = new kj1(notificationManagerInit);
        this.notificationManager$delegate = notificationManagerLazy;
        ImportServiceLazyInitializer pendingIntentInit = new ImportServiceLazyInitializer(1);

        pendingIntentInit.service = this;
        VarHandle.storeStoreFence();
        kj1 pendingIntentLazy = new kj1(pendingIntentInit);
        this.pendingIntent$delegate = pendingIntentLazy;
        this.lastUpdateTime = 0L;
        this.importExecutor = Executors.newSingleThreadExecutor();
        this.cancelRequested = new AtomicBoolean(false);
    }

    static {
        // Matches one or more characters outside the filename-safe set; importPdf uses it to build
        // map ids.
        unsafeFilenamePattern = new b51("[^A-Za-z0-9._-]+");
        lazyFactory$delegate = w1.j(ImportIdle.INSTANCE);
        lazyValue$delegate = new b41(lazyFactory$delegate);
        stopRequested = new AtomicBoolean(false);
    }
}
