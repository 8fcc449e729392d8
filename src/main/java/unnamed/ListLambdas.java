package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: opens a picked or shared document: once it is sorted, asks once for the notification
 * permission (the import reports in a notification).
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
        LibraryTreeViewModel viewModel = (LibraryTreeViewModel) this.second;
        ViewerPreferences settings = (ViewerPreferences) this.third;
        ImportCallback callback = () -> {
            if (Build.VERSION.SDK_INT >= 33 && !(Boolean) settings.notificationsDeclined.getValue()
                    && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                ((ManagedActivityResultLauncher) this.fourth).launch("android.permission.POST_NOTIFICATIONS");
            }
        };
        // MapImportCoroutine sorts the document (map, archive, library, annotations, pages) and
        // starts what it needs; the job is kept on the view model, where a later one replaces it.
        viewModel.importJob = CoroutineUtil.launch(ViewModels.scopeOf(viewModel), null, new MapImportCoroutine(viewModel.application, viewModel, callback, (Uri) value), 3);
        return Unit.INSTANCE;
    }
}
