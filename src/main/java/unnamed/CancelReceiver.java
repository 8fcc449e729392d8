package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.drarotor.offlinemaptiles.importer.ImportService;

import java.util.concurrent.atomic.AtomicBoolean;

/** Receives CANCEL_IMPORT: requests the running import to stop (its isCancelled check turns true). */
public final class CancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ((AtomicBoolean) ImportService.importStore.state).set(true);
    }
}
