/*
 * Drives the import service from the app side through the shared import store, whose context holds
 * a MutableStateFlow of the import state. State changes use compare-and-set loops, so a concurrent
 * write between read and update makes the loop retry with the newer state. startImport launches
 * the foreground import intent and then marks the import queued; if the launch is refused, the
 * state becomes ImportFailed instead.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppHelper {

    public final byte kind;

    public AppHelper(byte kind) {
        this.kind = kind;
    }

    // Keeps a running import, otherwise marks the import as queued.
    public static void clearImportError() {
        // Retries until no other writer changed the state between getValue and compareAndSet.
        MutableStateFlow listenerRegistry = (MutableStateFlow) ImportService.importStore.context;
        Object currentValue;
        Object valueUpdater;
        do {
            currentValue = listenerRegistry.getValue();
            Object state = currentValue;
            valueUpdater = (state instanceof ImportRunning ? (ImportRunning) state : null);
            if (valueUpdater == null) {
                valueUpdater = ImportQueued.INSTANCE;
            }
        } while (!listenerRegistry.compareAndSet(currentValue, valueUpdater));
    }

    // A queued import goes back to idle.
    public static void resetImportState() {
        MutableStateFlow listenerRegistry = (MutableStateFlow) ImportService.importStore.context;
        Object currentValue;
        Object valueUpdater;
        do {
            currentValue = listenerRegistry.getValue();
            Object state = currentValue;
            ImportIdle fallback = ImportIdle.INSTANCE;
            // Any state other than ImportQueued is written back unchanged.
            valueUpdater = (state instanceof ImportQueued ? fallback : state);
        } while (!listenerRegistry.compareAndSet(currentValue, valueUpdater));
    }

    public static void startImport(Context context, Uri uri, String displayName, String mimeType, String replacedMapId, ImportConflict libraryConflict, Integer sourcePage, int flags) {
        ImportLog importStore = ImportService.importStore;
        // set bits in flags mark arguments left at their defaults
        boolean flag_bit4 = ((flags & 16) != 0);
        if (flag_bit4) {
            replacedMapId = null;
        }
        boolean permissionTaken = false;
        // restore and library are true unless bit 32 or bit 64 is set.
        boolean restore = ((flags & 32) == 0);
        boolean library = ((flags & 64) == 0);
        boolean flag_bit7 = ((flags & 128) != 0);
        if (flag_bit7) {
            libraryConflict = ImportConflict.SKIP;
        }
        boolean flag_bit8 = ((flags & 256) != 0);
        if (flag_bit8) {
            sourcePage = null;
        }
        // context and uri must be non-null, because getClass throws NullPointerException
        // otherwise.
        context.getClass();
        Uri localUri = uri;
        localUri.getClass();
        AtomicBoolean atomicBoolean = (AtomicBoolean) ImportService.importStore.state;
        // Clears the store's shared flag before every start attempt.
        atomicBoolean.set(false);
        try {
            // Mode 1 requests a persistable read grant. Providers that offer none throw
            // SecurityException, which is ignored, and permissionTaken then stays false so no
            // grant is released later.
            context.getContentResolver().takePersistableUriPermission(localUri, 1);
            permissionTaken = true;
        } catch (SecurityException ex) {
        }
        Intent intent = new Intent(context, ImportService.class);
        intent.setAction("fr.drarotor.offlinemaptiles.action.IMPORT");
        intent.setData(localUri);
        // The URI is also put in ClipData so that the read-grant flag added below covers it for
        // the service.
        ClipData clip = ClipData.newRawUri(null, localUri);
        intent.setClipData(clip);
        intent.addFlags(1);
        intent.putExtra("display_name", displayName);
        intent.putExtra("mime_type", mimeType);
        intent.putExtra("replaced_map_id", replacedMapId);
        intent.putExtra("restore", restore);
        intent.putExtra("library", library);
        if (sourcePage != null) {
            int pagePrimitive = sourcePage.intValue();
            intent.putExtra("source_page", pagePrimitive);
        }
        // libraryConflict is sent by its enum name and must be non-null unless bit 128 replaced
        // it.
        String resolverName = libraryConflict.name();
        intent.putExtra("library_conflict", resolverName);
        try {
            // The platform can refuse to start a foreground service from the background, which
            // raises the exception handled below.
            context.startForegroundService(intent);
        } catch (ForegroundServiceStartNotAllowedException ex) {
            Log.w("ImportService", "Import not started", ex);
            if (permissionTaken) {
                try {
                    // Gives back the grant taken above, since no service will use the URI.
                    context.getContentResolver().releasePersistableUriPermission(localUri, 1);
                } catch (SecurityException releaseError) {
                }
            }
            ImportLog importLog = ImportService.importStore;
            String abortReason = ex.getMessage();
            // ImportFailed always gets a non-null detail: the message, or else the exception's
            // simple class name.
            if (abortReason == null) {
                abortReason = ex.getClass().getSimpleName();
            }
            ErrorDetail state = new ErrorDetail();
            state.detail = abortReason;
            importLog.getClass();
            MutableStateFlow listenerRegistry = (MutableStateFlow) importLog.context;
            ImportFailed newState = new ImportFailed();
            newState.reason = state;
            listenerRegistry.getClass();
            // Set directly rather than by compare-and-set, so the failure replaces whatever state
            // was there.
            listenerRegistry.setValue(newState);
            return;
        }
        MutableStateFlow listenerRegistry = (MutableStateFlow) ImportService.importStore.context;
        Object currentValue;
        Object valueUpdater;
        do {
            // Same update as clearImportError: a running import stays, and anything else becomes
            // ImportQueued.
            currentValue = listenerRegistry.getValue();
            Object state = currentValue;
            valueUpdater = (state instanceof ImportRunning ? (ImportRunning) state : null);
            if (valueUpdater == null) {
                valueUpdater = ImportQueued.INSTANCE;
            }
        } while (!listenerRegistry.compareAndSet(currentValue, valueUpdater));
    }
}
