package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.activity.compose.ManagedActivityResultLauncher;

/**
 * Told by MapImportCoroutine once a picked document has been read and sorted (before a dialog or
 * import follows). Kind 5: the import reports in a notification, so the permission is asked once.
 */
public final class ImportCallback {
    public final byte kind;
    public Object captured0;
    public Object captured1;
    public Object captured2;

    public ImportCallback(byte kind) {
        this.kind = kind;
    }

    public void onDocumentResolved() {
        ViewerPreferences settings = (ViewerPreferences) this.captured0;
        Context context = (Context) this.captured1;
        if (Build.VERSION.SDK_INT >= 33 && !(Boolean) settings.notificationsDeclined.getValue()
                && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ((ManagedActivityResultLauncher) this.captured2).launch("android.permission.POST_NOTIFICATIONS");
        }
    }
}
