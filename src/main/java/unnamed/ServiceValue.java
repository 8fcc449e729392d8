package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import fr.drarotor.offlinemaptiles.app.MainActivity;
import fr.drarotor.offlinemaptiles.importer.ImportService;

import kotlin.jvm.functions.Function0;

/** Lazy values of ImportService, picked by kind. */
public final class ServiceValue implements Function0 {
    public final byte kind;
    public ImportService service;

    public ServiceValue(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ImportService service = this.service;
        switch (this.kind) {
            case 0:
                return service.getSystemService(NotificationManager.class);
            case 1: {
                // Tapping a notification brings the app's task to the front.
                Intent intent = new Intent(service, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                return PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            default: {
                // Sent to this package only: the receiver is registered not exported.
                Intent intent = new Intent("fr.drarotor.offlinemaptiles.action.CANCEL_IMPORT").setPackage(service.getPackageName());
                return PendingIntent.getBroadcast(service, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
    }
}
