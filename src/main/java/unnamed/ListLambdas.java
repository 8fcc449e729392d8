package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: opens a picked or shared document: asks once for the notification permission (the
 * import reports in a notification), then starts the import service for it.
 */
public final class ListLambdas implements Function1 {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ListLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) this.first;
        ViewerPreferences settings = (ViewerPreferences) this.third;
        if (Build.VERSION.SDK_INT >= 33 && !(Boolean) settings.notificationsDeclined.getValue()
                && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ((ManagedActivityResultLauncher) this.fourth).launch("android.permission.POST_NOTIFICATIONS");
        }
        // Flags 16 | 128 | 256: no replaced map, SKIP on conflicts, no source page.
        AppHelper.startImport(context, (Uri) value, null, null, null, null, null, 400);
        return Unit.INSTANCE;
    }
}
